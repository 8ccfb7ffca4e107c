/*
 * Static helpers that read one named column from a cursor's current row, and show a short toast
 * centred on screen.
 */
package com.ralvelor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

public class Utility {
	
	public static String GetColumnValue(Cursor cursor,String ColumnName)
	{
		String value="";
		try {
			// Any exception, such as the one from passing getColumnIndex's -1 for an unknown
			// column, is swallowed and the initial value is returned.
			value=cursor.getString(cursor.getColumnIndex(ColumnName));			
		} catch (Exception e) {

		}
		
		return value;
	}
	public static int GetColumnValueInt(Cursor cursor,String ColumnName)
	{
		int value=0;
		try {
			// Errors give 0, and SQL NULL also reads as 0, so the two cannot be told apart.
			value=cursor.getInt(cursor.getColumnIndex(ColumnName));			
		} catch (Exception e) {

		}
		
		return value;
	}
	
	public static void ShowMessageBox(Context context,String message)
	{
		Toast login_message = Toast.makeText(context,message, Toast.LENGTH_SHORT);
		login_message.setGravity(Gravity.CENTER, 0, 0);
		login_message.show();
	}

}
