package com.ralvelor.quran_full;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
	 
	Context mContext = getActivity();
	
	@Override 
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    // Use the Builder class for convenient dialog construction
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())

	        .setTitle(" ddfd d")
	        .setMessage("vdrgvd dfdf df d")
	        .setPositiveButton("Yes", null)
	        .setNegativeButton("No", null);
	    // Create the AlertDialog object and return it
	     return    builder.create();
	}
	 
}
