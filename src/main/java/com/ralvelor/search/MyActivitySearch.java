/*
 * Search screen whose mode comes from the "CurrentPage" extra: 0 searches suras, 1 ayas, 2 pages
 * and 3 flagged entries. onCreate shows the unfiltered list for that mode. Each query change or
 * submit calls displayResults, which swaps in a new filtered cursor adapter. Tapping a result
 * opens MainQuran at that row's page and forwards the reader settings received from the caller. In
 * aya mode, a long press opens a context menu whose items share the selected aya as plain text.
 */
package com.ralvelor.search;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvelor.adapter.FlagAdapter;
import com.ralvelor.adapter.QuranAdapter;
import com.ralvelor.quran_full.MainQuran;
import com.ralvelor.quran_full.R;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class MyActivitySearch extends AppCompatActivity 
		implements SearchView.OnQueryTextListener,
		SearchView.OnCloseListener {
	// adapter for the auto complete list in the search box
	private MySearchAdapter defaultAdapter;
	// simple cursor adapter of the list of result
	private SimpleCursorAdapter cursorAdapter;
	/**
	 * Adapter for the unfiltered list built in onCreate. cursorAdapter holds the latest filtered
	 * results, and displayResults replaces this one in the list.
	 */
	private SimpleCursorAdapter cursorAdapter2;


	// search view instance
	private SearchView searchView;

	// parent view to display the result
	private ListView myList;
	// column header for the result view
	private TextView columnHeader1;
	private TextView columnHeader2;

	/**
	 * mDbHelper serves modes 0 to 2 and all filtered queries. mDbHelperAya is created only in mode
	 * 1 for the initial aya list.
	 */
	private QuranAdapter mDbHelper,mDbHelper2,mDbHelperAya;
    FlagAdapter mDbHelper_flag;
	/**
	 * Set by onCreateContextMenu from the long-pressed row and read by onContextItemSelected, so
	 * the shared text matches the row that opened the menu.
	 */
	String Sura_Selection,nass_safy_Selection,aya_Selection,text_Selection;

    /**
     * Cursor behind the initial unfiltered list; it is closed in onDestroy.
     */
    private  Cursor cursor2 = null;
	private String []from2;
	/**
	 * Search mode 0 to 3. It is static, so it is shared by every instance of this activity.
	 */
	private static int currentPage;
	//------------------
	private ArrayList<String> nameList;
	/**
	 * Received from the caller and forwarded unchanged to MainQuran when a result is tapped.
	 */
	private static ArrayList<String> PageSuraStrings;
	/**
	 * Reader settings copied from the launching intent and passed on in each MainQuran intent.
	 */
	public static String reader_name,name_page,type_memory;
	private static String TAG = "MyActivitySearch";
	public static int audio_continue;


	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
			Fabric.with(this, new Crashlytics(),new CrashlyticsNdk(),new Answers());
		try {

		// set the layout of the activity
		
		setContentView(R.layout.res_layout_main);
		ActionBar ab = getSupportActionBar();
		// Tab navigation plus the Up arrow; the arrow is handled as Back in onOptionsItemSelected.
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ab.setDisplayHomeAsUpEnabled(true);
		Bundle bundleObject = getIntent().getExtras();
		PageSuraStrings=bundleObject.getStringArrayList("PageSuraStrings");
		// Bundle.getInt returns 0 when the key is absent, so a missing extra selects sura mode.
		currentPage = bundleObject.getInt("CurrentPage");
		reader_name=bundleObject.getString("reader_name");
		name_page=bundleObject.getString("name_page");
		type_memory=bundleObject.getString("type_memory");

		audio_continue=bundleObject.getInt("audio_continue");

		Log.i(TAG, "page selected " + currentPage);


		// parent view to view our searching result has set its id to list_item
		myList = findViewById(R.id.list_serach2);

		// text views for column headers
		columnHeader1 = findViewById(R.id.sura_page_header2);
		columnHeader2 = findViewById(R.id.sura_name_header2);



			mDbHelper = new QuranAdapter(this);
			mDbHelper_flag = new FlagAdapter(this);
			cursor2 = null;
		cursorAdapter2 = null;
		from2=null;


			mDbHelper.open();
			try {
            // Each mode sets the column headers, the nameList used to locate a tapped row, the
            // initial cursor, and the source columns from2.
            if (currentPage ==0) {

				columnHeader1.setText(getString(R.string.page_string));
				columnHeader2.setText(getString(R.string.Sura_string));
				nameList = mDbHelper.getAllNameSuraLimited();
				cursor2 = mDbHelper.searchSura();

				from2 = new String[]{"sura", "page_sura"};


			} else

            if (currentPage ==1) {

				// Aya mode uses its own adapter instance; onDestroy closes it when it was created.
				mDbHelperAya = new QuranAdapter(this);
				mDbHelperAya.open();
				columnHeader1.setText(getString(R.string.page_string));
				columnHeader2.setText(getString(R.string.Aya_string));
				nameList = mDbHelperAya.getAllNameAya();
				cursor2 = mDbHelperAya.searchAya();

                from2 = new String[]{"nass_safy", "page_sura"};


            }else
			if (currentPage ==2) {
				//----search by page-------------
				columnHeader1.setText(getString(R.string.page_string));
				columnHeader2.setText(getString(R.string.Sura_string));
				nameList = mDbHelper.getAllNameSuraByPage();
				cursor2 = mDbHelper.searchPage();
				from2 = new String[]{"sura", "page_sura"};
			}
			else
			if (currentPage ==3) {
				//----search by flag-------------
				mDbHelper_flag.open();

				columnHeader1.setText(getString(R.string.page_string));
				columnHeader2.setText(getString(R.string.Sura_string));
				nameList = mDbHelper_flag.getAllNameSuraByflag();
				cursor2 = mDbHelper_flag.readData_f2();
				mDbHelper_flag.close();
				from2 = new String[]{"sura", "page_sura"};
			}
			} catch (Exception e) {
				e.printStackTrace();
				// the list and search view are still set up below
			}




			// Pairs with from2 by position: the first column goes to the result text view and
			// page_sura goes to the page view.
			int[] to2 = new int[]{R.id.search_result_text_view, R.id.sura_page_view2};

					cursorAdapter2 = new SimpleCursorAdapter(
					this, R.layout.result_search_item, cursor2, from2, to2);

			myList.setAdapter(cursorAdapter2);

		// search view
		searchView = findViewById(R.id.search);
		// Keeps the search field expanded instead of collapsing it to an icon.
		searchView.setIconifiedByDefault(false);

		// listening to search query text change
		searchView.setOnQueryTextListener(this);
		// closing event
		searchView.setOnCloseListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		try {
        switch (item.getItemId()) {
            //------------------
            case android.R.id.home:
                // The Up arrow behaves exactly like the Back button.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }} catch (Exception e) {
	e.printStackTrace();
	return super.onOptionsItemSelected(item);
}

    }
	@Override
	protected void onDestroy() {
		try {
		super.onDestroy();
		// Closes every adapter that was created and the initial cursor. cursorAdapter's cursor is
		// the most recent filtered result, since earlier ones were closed in displayResults.
		if (mDbHelper != null) {
			mDbHelper.close();
		}

        if (mDbHelper_flag != null) {
            mDbHelper_flag.close();

        }


	    if(mDbHelperAya!= null){
			mDbHelperAya.close();
		}
		if (cursor2 != null) {
			cursor2.close();
		}
		if (cursorAdapter != null) {
			cursorAdapter.getCursor().close();
		}

		} catch (Exception e) {
	e.printStackTrace();
}

	}

	/** {@inheritDoc} 
	 * on closing of search view */
	@Override
	public boolean onClose() {
		try {
		// show all the items
		displayResults("%");
		return false;
		} catch (Exception e) {
	e.printStackTrace();
	return false;
}

	}

	/** {@inheritDoc} */
	@Override
	public boolean onQueryTextSubmit(String query) {
		try {
		// filter the result by entered query
		displayResults(query + '%');
		return false;
		} catch (Exception e) {
	e.printStackTrace();
	return false;
}

	}

	/** {@inheritDoc} 
	 * event on change of search text query */
	@Override
	public boolean onQueryTextChange(String query) {

		try {
		// A non-empty query gets "%" appended, so "al" becomes "al%". An empty one becomes just
		// "%".
		if (!query.isEmpty()) {
			// filter the result by entered query
			displayResults(query + '%');
		} else {
			// show all the items on empty entry
			displayResults("%");
		}
		return false;
		} catch (Exception e) {
	e.printStackTrace();
	return false;
}

	}

	/**
	 * method to display the result in list view for given query
	 * 
	 * @param query
	 *            text to search
	 */
	private void displayResults(final String query) {
		try {
		// The helper is reopened on every call, before the mode-specific query runs.
		mDbHelper.open();
		Cursor cursor =null;
		String[]	from ;
		int to[] ;
		// Any mode other than 0, 1 or 2 falls through to the flag search.
		if (currentPage ==0) {
			// A null query is replaced by the fixed placeholder "@@@@" before reaching the
			// adapter.
			cursor = mDbHelper.searchByInputSura(query != null ? query : "@@@@");
		from = new String[] {"sura", "page_sura"};
		}else
		if (currentPage ==1) {
		cursor = mDbHelper.searchByInputAya(query != null ? query : "@@@@");
			from = new String[] {"nass_safy", "page_sura"};
		}
		else
		if (currentPage ==2) {
		cursor = mDbHelper.searchByInputSuraByPage(query != null ? query : "@@@@");
		from = new String[] {"sura", "page_sura"};
		}
		else {
			mDbHelper_flag.open();
		cursor = mDbHelper_flag.searchByInputFlag(query != null ? query : "@@@@");
			mDbHelper_flag.close();
		from = new String[] {"sura", "page_sura"};
		}

		// If the query returns no cursor, the list keeps showing the previous results.
		if (cursor != null) {
			// set the layout to textView of appears result
			to = new int[] { R.id.search_result_text_view, R.id.sura_page_view2 };

			// the cursor of the previous results is no longer shown
			if (cursorAdapter != null) {
				// The previous filtered cursor is closed before it is replaced. The initial
				// cursor2 is not touched here and stays open until onDestroy.
				cursorAdapter.getCursor().close();
			}
			// create the adapter using the cursor pointing to the desired
			// data as well as the layout information
			cursorAdapter = new SimpleCursorAdapter(this, R.layout.result_search_item,
					cursor, from, to );

			// show the results in the list
			myList.setAdapter(cursorAdapter);

			myList.setLongClickable(true);
			// Registration repeats on every search, but onCreateContextMenu adds items only in aya
			// mode.
			registerForContextMenu(myList);

			myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> listView, View view,
										int position, long id) {
					// get the cursor, positioned to the corresponding row in
					// the
					// result set
					Cursor cursor = (Cursor) listView
							.getItemAtPosition(position);

					// get the page of the selected row
					final String page_text = cursor.getString(cursor
							.getColumnIndexOrThrow("page_sura"));
					// page_sura is read twice: the int becomes MainQuran's PageNumberId, and the
					// text is matched against nameList below.
					final int  page_num = cursor.getInt(cursor
							.getColumnIndexOrThrow("page_sura"));

					// Logs the filter that produced the tapped result, not the text of the row.
					Answers.getInstance().logContentView(new ContentViewEvent()
							.putContentName("Search")
							.putContentType("Search")
							.putContentId("query= "+ query));
					Intent myIntent = new Intent(MyActivitySearch.this,
							MainQuran.class);
					myIntent.putExtra("PageNumberId", page_num);
					myIntent.putExtra("PageSuraStrings", PageSuraStrings);
					myIntent.putExtra("reader_name",reader_name);
					myIntent.putExtra("name_page", name_page);
					myIntent.putExtra("type_memory", type_memory);
					myIntent.putExtra("audio_continue", audio_continue);
					MyActivitySearch.this.startActivity(myIntent);
					myList.setAdapter(cursorAdapter);
					// Looks up the first nameList entry equal to the page text and uses its index
					// as the new position. For example, text "5" stored at index 4 gives 4. With
					// no match, the tapped position is kept.
					for(int i=0;i<nameList.size();i++) {
						if(nameList.get(i).equals(page_text)) {
							position=i;

							break;
						}

					}
					final int finalPosition = position;
					// Posted to the main looper so the selection runs after the click handling and
					// the adapter reset above.
					new Handler().post(new Runnable() {

						@Override
						public void run() {
							myList.setSelection(finalPosition);
						}
					});
				}



			});
		}
		} catch (Exception e) {
	e.printStackTrace();
}

	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		try {
		// The menu is built only in aya mode and only for the results list.
		if (currentPage == 1 && v.getId() == R.id.list_serach2) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;




			// get the cursor, positioned to the corresponding row in
			// the
			// result set
			Cursor cursor = (Cursor) myList
					.getItemAtPosition(info.position);
			final int page_num = cursor.getInt(cursor
					.getColumnIndexOrThrow("page_sura"));
			nass_safy_Selection = cursor.getString(cursor.getColumnIndexOrThrow("nass_safy"));
			// getColumnIndexOrThrow needs nass_safy, text, sura and aya in the cursor. If one is
			// missing, the exception is printed and no items are added.
			text_Selection = cursor.getString(cursor.getColumnIndexOrThrow("text"));
			Sura_Selection = cursor.getString(cursor.getColumnIndexOrThrow("sura"));
			aya_Selection = cursor.getString(cursor.getColumnIndexOrThrow("aya"));





			menu.setHeaderTitle("من سورة " + Sura_Selection + "- آية ( " + aya_Selection + " )");
			Log.v("long clicked", "Page_number_first: " + page_num);
			String[] menuItems = getResources().getStringArray(R.array.menu_aya);
			// Each item id equals its index in menu_aya, which lets onContextItemSelected map the
			// id back to the array.
			for (int i = 0; i<menuItems.length; i++) {
				menu.add(Menu.NONE, i, i, menuItems[i]);
			}
		}
		} catch (Exception e) {
	e.printStackTrace();
}

	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
		int menuItemIndex = item.getItemId();
		String[] menuItems = getResources().getStringArray(R.array.menu_aya);
		String menuItemName = menuItems[menuItemIndex];
		//----------
		switch(menuItemIndex) {
			// Item 0 shares nass_safy and item 1 shares the text column. Both use the same
			// template, which adds the sura and aya stored when the menu opened.
			case 0:
			{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "{ " + nass_safy_Selection + " }  سورة "+Sura_Selection+ "- آية  " + aya_Selection +" .");
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				break;
			}
			case 1:
			{
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "{ " + text_Selection + " }  سورة "+Sura_Selection+ "- آية  " + aya_Selection +" .");
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				break;
			}
			default:
				break;
		}

		// Returns true for every item, including unknown ones, so the selection is always reported
		// as handled.
		return true;
		} catch (Exception e) {
	e.printStackTrace();
	return true;
}

	}

}
