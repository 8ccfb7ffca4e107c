/*
 * Shows a four-tab index for the Quran text, with action-bar tabs and a ViewPager kept on the same
 * position, each page being a PlaceholderFragment that fills one ListView from a database cursor.
 * The launching intent supplies the page-to-sura list and reader settings, which are kept in
 * static fields so the nested fragment, the search screen and the reading screen can all reach
 * them. Tapping a row opens the reading screen at that row's page. Long-pressing rows on the
 * second or fourth tab offers sharing an aya or removing a page mark. A preferences value shows
 * the how-to-use screen once on first run, and a background thread loads the reader-name list.
 */
package com.ralvelor.quran_full;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.ralvelor.adapter.FlagAdapter;
import com.ralvelor.adapter.QuranAdapter;
import com.ralvelor.adapter.Utility;
import com.ralvelor.search.MyActivitySearch;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements ActionBar.TabListener so tab taps can move the pager; the pager's own listener moves
 * the tabs back, keeping both on one position.
 */
public class MainActivityslide extends AppCompatActivity implements
        ActionBar.TabListener  {
    private static final String TAG = "MainActivityslide";

	private static String[] DownloadPageStrings;
    /**
     * PREFS_NAME and PREFERENCE_MODE name the private preferences file that holds the first-run
     * value "IntRun".
     */
    public static final int PREFERENCE_MODE = Context.MODE_PRIVATE;
    public static final String PREFS_NAME = "SettingQruan";
    /**
     * Holds the loaded "IntRun" value; 0 means the how-to-use screen has not been shown yet.
     */
    public int ReInt =0;

    private Context mContext;
    /**
     * Delay in milliseconds before the first-run how-to-use screen is started.
     */
    private static int SPLASH_TIME_OUT = 1000;
    public static Button Reader_name_view;

    private static final int REQUEST_PATH = 1;
	/**
	 * Copied from the launching intent in onCreate and forwarded unchanged to the search screen;
	 * static so the nested fragment can read name_page.
	 */
	public static String reader_name, name_page, type_memory;
	public static String reader_name_A, reader_name_A2;
	public static int audio_continue;
	public static ArrayList<String> ReaderNameListArStrings;

	/**
	 * Indexed by page number minus one, as the mark-removal code in the fragment shows.
	 */
	private static ArrayList<String> PageSuraStrings;
    public static Button Page_name_view;

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Resolved once when the class loads, from the external storage root with a trailing slash.
	 */
	private static String Image_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	private static String file_url = "http://media.example/images/tajweed/";
	private static String FilePathStrings2;
	String curFileName;
	File file;

    public static Button audio_continue_view;
    public static Button type_memory_view;
    /**
     * Zero-based pager position, updated by the page listener; the fragment's context menus branch
     * on it, so it must match the visible tab.
     */
    private static int currentPage;

	public static FlagAdapter mDbHelper_flag_Setting, mDbHelper_flag_Setting2, mDbHelper_flag_ReaderName;

	public static QuranAdapter mDbHelper_New;
	public static Cursor SettingData_Cursor;

    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mPrefsEdite;

    /**
     * True only on API level 23 and above, since LOLLIPOP_MR1 is level 22.
     */
    private boolean canMakeSmores(){return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);}

	ShareActionProvider mShareActionProvider;

	SectionsPagerAdapter mSectionsPagerAdapter;
	/**
	 * Set when a context menu opens on the aya list and read when a share item is chosen, carrying
	 * the long-pressed row between the two callbacks.
	 */
	public static String nass_safy_Selection, text_Selection, Sura_Selection,aya_Selection;

	public static ArrayList<String> menuItems_reader;
	public static Cursor cursor_4_mark;
	/**
	 * Section number of the most recently created fragment; every fragment overwrites it in
	 * onCreateView.
	 */
	public static int IntPage;

	ViewPager mViewPager;

    /**
     * Page number of the mark row long-pressed on the marks tab, kept for onContextItemSelected.
     */
    private static int selectedFlagPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fabric is started before the layout so Crashlytics, its NDK kit and Answers are ready
        // for the events logged later in this activity.
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk(), new Answers());
        setContentView(R.layout.activity_main_activityslide);

        try {
            final ActionBar actionBar = getSupportActionBar();
            // Tab navigation mode has to be set before the tabs are added below.
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

            try {
                // A failure reading the preference leaves ReInt at 0, which counts as a first run.
                ReInt = LoadSetting(mContext);
            } catch (Exception ex) {
            }

            // getExtras returns null when the intent has no extras; any exception from here on
            // goes to the outer catch, which prints it and leaves the remaining setup undone.
            Bundle bundle = getIntent().getExtras();
            PageSuraStrings = bundle.getStringArrayList("PageSuraStrings");
            reader_name = bundle.getString("reader_name");
            name_page = bundle.getString("name_page");
            type_memory = bundle.getString("type_memory");
            audio_continue = bundle.getInt("audio_continue");


            mDbHelper_New = new QuranAdapter(this);
            mDbHelper_flag_Setting = new FlagAdapter(this);

            mSectionsPagerAdapter = new SectionsPagerAdapter(
                    getSupportFragmentManager());

            mViewPager = findViewById(R.id.pager);
            mViewPager.setAdapter(mSectionsPagerAdapter);
            // A swipe records the new position in currentPage and moves the tab highlight, the
            // reverse of onTabSelected.
            mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    Log.i(TAG, "page selected " + position);
                    currentPage = position;
                    actionBar.setSelectedNavigationItem(position);
                }
            });

            // One tab per adapter page, titled by getPageTitle, so tab index i matches pager
            // position i for all four pages.
            for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
                actionBar.addTab(actionBar.newTab()
                                .setText(mSectionsPagerAdapter.getPageTitle(i))
                                .setTabListener(this));
            }

            // First run: show the how-to-use screen once
            if (ReInt == 0)
            {
                Handler handler = new Handler();

                // The value 1 is saved before the screen starts, so the next launch reads IntRun 1
                // and skips it; errors here are swallowed.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            saveSetting(mContext, 1);
                            Intent ourSplash2 = new Intent(MainActivityslide.this, HowTOUseActivity.class);
                            startActivity(ourSplash2);
                        } catch (Exception ex) {
                        }
                    }
                }, SPLASH_TIME_OUT);
            }


            // Load the reader names in the background
            Thread th = new Thread() {
                // Fills the static ReaderNameListArStrings off the main thread; until the thread
                // finishes, the list keeps whatever value it had before.
                public void run() {
                    Log.i(TAG, "Thread run() method executed.");
                    try {
                        mDbHelper_flag_ReaderName = new FlagAdapter(MainActivityslide.this);
                        mDbHelper_flag_ReaderName.open();
                        ReaderNameListArStrings = mDbHelper_flag_ReaderName.getAllReaderName();
                        mDbHelper_flag_ReaderName.close();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            th.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_activity_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Does nothing while mShareActionProvider is null.
	 */
	private void setShareIntent(Intent shareIntent) {
		if (mShareActionProvider != null) {
			mShareActionProvider.setShareIntent(shareIntent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        try {
              // Each handled item returns true to consume the event; unhandled items go to the
              // superclass.
              switch (item.getItemId()) {
              case R.id.action_settings:
                  // Asks the pager for position 4.
                  mViewPager.setCurrentItem(4);
                  return true;
              case R.id.action_how_to_use:
                  Intent i = new Intent(this, HowTOUseActivity.class);
                  startActivity(i);
                  return true;
              case R.id.action_search2:
                // Logs an Answers view event tagged with the current tab, then opens search with
                // the launch settings and the current tab position passed through.
                if (currentPage != 4) {
                    Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentName("PageSearch")
                            .putContentType("PageSearch")
                            .putContentId("PageSearch= " + currentPage));


                    Intent intent = new Intent(MainActivityslide.this,
                            MyActivitySearch.class);

                    intent.putExtra("reader_name", reader_name);
                    intent.putExtra("name_page", name_page);
                    intent.putExtra("type_memory", type_memory);
                    intent.putExtra("audio_continue", audio_continue);
                    intent.putExtra("PageSuraStrings", PageSuraStrings);
                    intent.putExtra("CurrentPage", currentPage);

                    startActivity(intent);
                }
                return true;


         case R.id.menu_item_share:
                //                      Part Answers ------------------------
                Answers.getInstance().logShare(new ShareEvent()
                        .putMethod("App_share")
                        .putContentName("App_share")
                        .putContentType("App_share")
                        .putContentId("App_share"));

                // A plain-text ACTION_SEND lets the user pick any app to send the share text.
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                intent2.putExtra(
                        Intent.EXTRA_TEXT,
                        "Download Quran Full in Google Play - "
                                + "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                intent2.setType("text/plain");
                startActivity(intent2);

                return true;


              default:
                  return super.onOptionsItemSelected(item);
              }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when a case threw, reporting the item as not handled.
        return false;
	}

    /**
     * Reads "IntRun" from the activity's private preferences, returning 0 when it has never been
     * written.
     */
    public int LoadSetting(Context context) {
        mPrefs = getSharedPreferences(
                PREFS_NAME, PREFERENCE_MODE);
        return mPrefs.getInt("IntRun", 0);
    }

    /**
     * commit writes synchronously, so the value is stored before the how-to-use screen is started.
     */
    public void saveSetting(Context context, int NewRun) {

        mPrefs = getSharedPreferences(PREFS_NAME, PREFERENCE_MODE);

        mPrefsEdite = mPrefs.edit();
        mPrefsEdite.putInt("IntRun", NewRun);
        mPrefsEdite.commit();
    }

	@Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
		// Moves the pager to the tapped tab; the page listener then updates currentPage.
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction fragmentTransaction) {
	}

	/**
	 * Supplies the four index pages; getItem is called only when a page's fragment does not exist
	 * yet.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Section numbers are one-based: position 0 becomes section 1 and position 3 section
			// 4, matching the branches in displayAllPageSuraList.
			return PlaceholderFragment.newInstance(position + 1);
		}

		@Override
		public int getCount() {
            return 4;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
			case 0:
				return getString(R.string.Suras_string);
			case 1:
				return getString(R.string.Ayas_string);
			case 2:
				return getString(R.string.pages_string);
			case 3:
				return getString(R.string.name_flags);
			}
			// Any position outside 0 to 3 has no title.
			return null;
		}
	}

	/**
	 * A fragment showing one of the index lists.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * Key under which newInstance stores the section number in the fragment arguments.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";
		ListView lv;
        String[] columns;
		TextView columnHeader1, columnHeader2;
        FlagAdapter mDbHelper_flag;

		/**
		 * Passing the number through arguments lets the framework restore it when it recreates the
		 * fragment.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
	
			return fragment;
		}

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        View rootView = null;
        try {
            // Writes the shared static IntPage, then builds this fragment's list for its own
            // section.
            IntPage = getArguments().getInt(ARG_SECTION_NUMBER);
            rootView = inflater.inflate(R.layout.fragment_main_activityslide,
                    container, false);


            lv = rootView.findViewById(R.id.list22);
            columnHeader1 = rootView.findViewById(R.id.sura_page_header);
            columnHeader2 = rootView.findViewById(R.id.sura_name_header);

            displayAllPageSuraList(IntPage);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

		/**
		 * Picks query, row layout and column-to-view mapping by section: 1 lists pages with sura
		 * names, 2 lists nass_safy text with pages, 3 lists pages with suras from another query, 4
		 * lists saved marks. Each columns array lines up with its to array by index, so in section
		 * 3 "sura" goes to sura_name_view_2. Every query supplies page_sura, which the row click
		 * reads.
		 */
		private void displayAllPageSuraList(int sectionNumber) {
        try {
            // Stays null if loading the list fails
            SimpleCursorAdapter cursorAdapter = null;
            if (sectionNumber == 1) {
                try {
                    QuranAdapter mDbHelper = new QuranAdapter(getActivity());
                    mDbHelper.open();
                    columnHeader1.setText(getString(R.string.page_string));
                    columnHeader2.setText(getString(R.string.Sura_string));

                    Cursor fetchPageSuraDataDown = mDbHelper.getAllPageANDSuraDataDown();
                    columns = new String[] { "_id", "sura", "sura_down",
                            "page_sura" };
                    int[] to = new int[] { R.id.sura_id_view_1,
                            R.id.sura_name_view_1, R.id.sura_name_view_Down,
                            R.id.sura_page_view_1 };

                    // Flags 0 means the adapter neither requeries nor observes the cursor.
                    cursorAdapter = new SimpleCursorAdapter(getActivity(), R.layout.view_sura_entry,
                           fetchPageSuraDataDown, columns, to, 0);

                    try {
                        // The helper is closed once the adapter holds the cursor; a failing close
                        // is ignored.
                        mDbHelper.close();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (sectionNumber == 2) {
                try {
                    QuranAdapter mDbHelper = new QuranAdapter(getActivity());
                    mDbHelper.open();

                    Cursor fetchjosaDataDown = mDbHelper.getAllPageANDjosaData();
                    columns = new String[] { "_id", "nass_safy", "page_sura" };
                    int[] to = new int[] { R.id.sura_id_view, R.id.sura_name_view, R.id.sura_page_view };

                    cursorAdapter = new SimpleCursorAdapter(getActivity(), R.layout.view_member_entry,
                            fetchjosaDataDown, columns, to, 0);

                    try {
                        mDbHelper.close();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (sectionNumber == 3) {
                try {
                    QuranAdapter mDbHelper = new QuranAdapter(getActivity());
                    mDbHelper.open();

                    Cursor fetchPageSuraDataNew = mDbHelper.getAllPageANDSuraDataNew();
                    columns = new String[] { "_id", "sura", "page_sura" };
                    int[] to = new int[] { R.id.sura_id_view_2, R.id.sura_name_view_2, R.id.sura_page_view_2 };

                    cursorAdapter = new SimpleCursorAdapter(getActivity(),
                            R.layout.view_page_sura_entry,
                            fetchPageSuraDataNew, columns, to, 0);

                    try {
                        mDbHelper.close();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (sectionNumber == 4) {
                try {
                    columns = new String[] { "_id", "sura", "page_sura" };
                    int[] to = new int[] { R.id.sura_id_view_1, R.id.sura_name_view_1, R.id.sura_page_view_1 };

                    mDbHelper_flag = new FlagAdapter(getActivity());
                    mDbHelper_flag.open();
                    // The marks cursor is kept in static cursor_4_mark so it outlives this call.
                    cursor_4_mark = mDbHelper_flag.readData_f();
                    mDbHelper_flag.close();

                    cursorAdapter = new SimpleCursorAdapter(getActivity(),
                            R.layout.view_flag_entry, cursor_4_mark, columns, to, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // If a branch threw or the section is outside 1 to 4, the adapter is null and the list
            // shows nothing.
            lv.setAdapter(cursorAdapter);
            lv.setLongClickable(true);

            // Long presses on the list now reach onCreateContextMenu below.
            registerForContextMenu(lv);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                try {
                    // The adapter returns its cursor moved to the clicked row, so the column read
                    // here comes from that row.
                    Cursor cursor = (Cursor) parent
                            .getItemAtPosition(position);

                    int Page_number_id = cursor.getInt(cursor
                            .getColumnIndexOrThrow("page_sura"));

                    Answers.getInstance().logContentView(new ContentViewEvent()
                            .putContentName("page_sura")
                            .putContentType("page_sura")
                            .putContentId("Page_number_id: " + Page_number_id));

                    // Opens the reader at the row's page, passing the page-to-sura list and
                    // name_page along.
                    Intent resultIntent = new Intent(getActivity(), MainQuran.class);
                    resultIntent.putExtra("PageNumberId", Page_number_id);
                    resultIntent.putExtra("PageSuraStrings", PageSuraStrings);
                    resultIntent.putExtra("name_page", name_page);
                    startActivity(resultIntent);


                } catch (Exception e) {
                    e.printStackTrace();
                }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        }// Method de displayAllPageSuraList

        /**
         * Registers the view only for this call so a plain click can open a context menu, then
         * unregisters so later long presses on it bring none.
         */
        public void onButtonClickEvent(View v) {
        registerForContextMenu(v);
        getActivity().openContextMenu(v);
        unregisterForContextMenu(v);
        }// Method de onButtonClickEvent

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v,
        ContextMenu.ContextMenuInfo menuInfo) 
        {
        try {
            // Branches on the activity's zero-based currentPage, not this fragment's section: 1 is
            // the second tab (section 2, aya list) and 3 is the fourth (section 4, marks). Other
            // tabs get no menu items.
            if (currentPage == 1) {
                if (v.getId() == R.id.list22) {
                    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                    Cursor cursor = (Cursor) lv.getItemAtPosition(info.position);

                    // getColumnIndexOrThrow throws if the row lacks a column; the catch below
                    // prints it and the menu keeps only what was added before.
                    int Page_number_id = cursor.getInt(cursor.getColumnIndexOrThrow("page_sura"));
                    nass_safy_Selection = cursor.getString(cursor.getColumnIndexOrThrow("nass_safy"));
                    text_Selection = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                    Sura_Selection = cursor.getString(cursor.getColumnIndexOrThrow("sura"));
                    aya_Selection = cursor.getString(cursor.getColumnIndexOrThrow("aya"));

                    // Header built from the selected sura and aya values.
                    menu.setHeaderTitle("من سورة "+Sura_Selection+"- آية  ' " +aya_Selection+" ' ");
                    Log.v("long clicked", "Page_number_first: " + Page_number_id);
                    String[] menuItems = getResources().getStringArray(
                            R.array.menu_aya);

                    // Each item's id is its index in the array, which onContextItemSelected
                    // switches on.
                    for (int i = 0; i < menuItems.length; i++) {
                        menu.add(Menu.NONE, i, i, menuItems[i]);
                    }// Loop for

                }

            } else if (currentPage == 3) {
                if (v.getId() == R.id.list22) {
                // Info on the selected menu-item
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
                Cursor cursor = (Cursor) lv.getItemAtPosition(info.position);
                int Page_number_id = cursor.getInt(cursor
                        .getColumnIndexOrThrow("page_sura"));
                String nass_sura_Selection = cursor.getString(cursor
                        .getColumnIndexOrThrow("sura"));

                // Saved statically because onContextItemSelected receives only the menu item, not
                // this row's values.
                selectedFlagPage = Page_number_id;

                // Flag
                menu.setHeaderTitle("خصائص العلامة ");
                String[] menuItems = getResources().getStringArray(
                        R.array.menu_flag);

                for (int i = 0; i < menuItems.length; i++) {
                    menu.add(Menu.NONE, i, i, menuItems[i]);
                }// Loop for
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        }// Method de onCreateContextMenu

        @Override
        public boolean onContextItemSelected(MenuItem item) {
        try {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                    .getMenuInfo();

            int menuItemIndex = item.getItemId();
            String[] menuItems = getResources().getStringArray(R.array.menu);

            // Ids are array indices set in onCreateContextMenu; id 0 means share on the aya tab
            // and remove on the marks tab, so currentPage picks the meaning.
            switch (menuItemIndex) {
            case 0:
                if (currentPage == 1) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares the nass_safy text captured when the menu opened, followed by its sura
                // and aya.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        " ' "
                                + nass_safy_Selection
                                + " '  سورة "
                                + Sura_Selection
                                + "- آية  "
                                + aya_Selection
                                + " .");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            } else if (currentPage == 3) {
                    // Remove the mark of the selected page
                    mDbHelper_flag = new FlagAdapter(getActivity());
                    mDbHelper_flag.open();
                    // Looks up the mark row for the saved page and reads its page, on-state and id
                    // through Utility before closing the cursor.
                    Cursor SelectedFlag = mDbHelper_flag.searchByInputSura_f(selectedFlagPage);

                    String AyaValue =  Utility.GetColumnValue(SelectedFlag, "page_sura");
                    int FlagOnValue = Utility.GetColumnValueInt(SelectedFlag, "flag_f_on");
                    long _id_flag = Utility.GetColumnValueInt(SelectedFlag, "_id");

                    SelectedFlag.close();
                    // Only when page_sura comes back non-empty and flag_f_on is 1 is the row
                    // rewritten with state 0; the page-to-sura entry is taken at page minus one,
                    // so page 5 uses element 4.
                    if ((!"".equals(AyaValue)) && (FlagOnValue == 1)) {
                        mDbHelper_flag.updateData(_id_flag, selectedFlagPage + "", PageSuraStrings.get(selectedFlagPage - 1), 0);
                        Utility.ShowMessageBox(getActivity(), getString(R.string.removed_the_mark_string));
                    }
                    mDbHelper_flag.close();
                }
                break;
            case 1:

                // Item 1 shares the full text column instead of nass_safy.
                if (currentPage == 1) {
                    Intent sendIntent2 = new Intent();
                    sendIntent2.setAction(Intent.ACTION_SEND);
                    sendIntent2.putExtra(Intent.EXTRA_TEXT,
                            " ' " + text_Selection + " '  سورة "
                                    + Sura_Selection + "- آية  "
                                    + aya_Selection + " .");
                    sendIntent2.setType("text/plain");
                    startActivity(sendIntent2);

                }
                    break;
            }// switch main

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Ids other than 0 and 1 are still reported as handled; only an exception returns false.
        return true;
    }// Method de onContextItemSelected
}//END fragment----------------------------------------



}// END CLASS
