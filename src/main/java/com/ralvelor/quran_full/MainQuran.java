/*
 * Shows a 604-page book as a horizontal pager of page images read from the assets folder images_n,
 * one fragment per page. Pager positions run in reverse, so position p shows page 604 - p and the
 * sura name at index 603 - p of the PageSuraStrings list passed in the intent. The current
 * position lives in the static currentPage field. Each page change updates the page button, the
 * title and the bookmark icon, and reloads sura and aya numbers through QuranAdapter. Tapping the
 * content shows or hides the action bar and controls, and a Handler later replays that tap to hide
 * them again.
 */
package com.ralvelor.quran_full;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvelor.adapter.FlagAdapter;
import com.ralvelor.adapter.QuranAdapter;
import com.ralvelor.adapter.Utility;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainQuran extends AppCompatActivity {

	public final static int progress_bar_type = 0;

	/**
	 * Tells onContextItemSelected how to read the chosen item id: 0 means a page number, 1 means
	 * an index into PageSuraInt; onCreateContextMenu sets it to 0 before listing pages.
	 */
	private static int MainMunuNow;
	/**
	 * Pager position, not a page number: the page is 604 - currentPage and the sura-name index is
	 * 603 - currentPage, e.g. position 600 is page 4, index 3.
	 */
	private static int currentPage;
	private static int IntPageSura;
	private static String PageSuraString_now;
	private static String FilePathStrings2;
	private static String FilePathStrings2_Audio;
	/**
	 * Static and shared by every fragment: onCreateView writes it from the fragment's arguments
	 * just before DownloadedPageSura reads it, so the two steps must stay together.
	 */
	private static int IntPath;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null once the activity is gone.
	 */
	public static Context mContext;
	/**
	 * Sura numbers for the current page as returned by getAllNumberSuraAndPage; its first element
	 * becomes PageSuraString_now.
	 */
	private static ArrayList<String> PageSuraInt = new ArrayList<String>();
	private static ArrayList<String> PageAyaInt = new ArrayList<String>();
	
	/**
	 * Placeholder labels that onCreate replaces with the localized strings.
	 */
	public static String Sura_name_string = "Sura";
	public static String Aya_name_string = "Aya";
	public static String name_page;

	/**
	 * True while the action bar and controls are shown, false while fullscreen; each content click
	 * flips it, and being static it keeps its value across activity instances.
	 */
	private static boolean TOGGLE_ON_CLICK = false;

	File file;
	/**
	 * Opened before each query and closed right after, rather than held open.
	 */
	public static QuranAdapter mDbHelper;
	private ArrayList<String> PageSuraStrings;
	private static String TAG = "FullscreenActivity";

	private static final boolean AUTO_HIDE = true;

	/**
	 * The number of milliseconds to wait after user interaction before
	 * hiding the UI.
	 */
	private static final int AUTO_HIDE_DELAY_MILLIS = 4000;

	static ViewPager mViewPager;
	/**
	 * One fragment per page, with the page number (1 to 604) as its section number, which the
	 * pager adapter supplies.
	 */
	public static class PlaceholderFragment extends Fragment {
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * Set only when attached to a MainQuran; the image click listener calls HideUI through it.
		 */
		private MainQuran mActivity; 

		public PlaceholderFragment() {
		}

		/**
		 * Keeps the page number in the arguments Bundle so a fragment rebuilt by the fragment
		 * manager still knows its page.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}
		@Override
		public void onAttach(Activity activity) {
			if(activity instanceof MainQuran){
				this.mActivity = (MainQuran) activity;
			}
			super.onAttach(activity);
		}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the ViewPager adds the returned view itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			try
			{
				// Both lookups use the same id, so ImageView1 and imageviewInside are one view;
				// imageviewInside ends up pointing at the most recently created page.
				ImageButton ImageView1 = rootView.findViewById(R.id.full_image_view);
				imageviewInside = rootView.findViewById(R.id.full_image_view);
				Bundle args = getArguments();
				// Missing arguments throw here, the catch prints the error, and the blank inflated
				// view is still returned.
				IntPath = args.getInt(ARG_SECTION_NUMBER);
				Bitmap bmImg = DownloadedPageSura(rootView);
				ImageView1.setImageBitmap(bmImg);
				imageviewInside.setImageBitmap(bmImg);
				// A tap on the page image goes through HideUI, which replays the content click
				// after 10 ms and so toggles the bars.
				ImageView1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v){
						mActivity.HideUI(v);
					}
				});
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{
			}
			return rootView;
		}
		/**
		 * Builds the asset name from IntPath, e.g. page 12 gives "12.qbj", and returns null if
		 * loading fails.
		 */
		public Bitmap DownloadedPageSura(View rootView)
		{
			Bitmap bmImg = null;
			try
			{
				bmImg = getBitmapFromAssets(IntPath + ".qbj", rootView);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{

			}
			return bmImg;
		}
	}
	/**
	 * Reads images_n/fileName through the view's context; returns null on IOException, and the
	 * bitmap is also null when the stream cannot be decoded.
	 */
	public static Bitmap getBitmapFromAssets(String fileName, View view)
	{
		AssetManager assetManager = view.getContext().getAssets();
		Bitmap bitmap = null;
		try {
			InputStream stream = assetManager.open("images_n/"+fileName);
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (IOException e) {
			return null;
		}

		return bitmap;
	}
	/**
	 * Closes both database helpers; any error while closing is only printed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mContext = null;
		try
		{
			if (mDbHelper != null) 
			{
				mDbHelper.close();
			} 
			if (mDbHelper_flag != null) 
			{
				mDbHelper_flag.close();
			} 
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Order matters: layout first, then intent extras, pager adapter, start position, labels and
	 * database lookups. If the extras are missing the exception is caught and the rest of the
	 * setup, including the click listeners, is skipped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs outside the try block, so it runs even when the setup below fails.
		Fabric.with(this, new Crashlytics(), new CrashlyticsNdk(), new Answers());
		try
		{
			mContext = this;
			setContentView(R.layout.activity_fullscreen);
			SuraPageViewMain = this.findViewById(R.id.sura_page_view_main);
			final Bundle bundle = getIntent().getExtras();
			PageSuraStrings = bundle.getStringArrayList("PageSuraStrings");
			name_page = bundle.getString("name_page");
			Sura_name_string = getString(R.string.Sura_string);
			Aya_name_string = getString(R.string.Aya_string);
			mSectionsPagerAdapter = new SectionsPagerAdapter(
					getSupportFragmentManager());
			mViewPager = findViewById(R.id.pager);
			mViewPager.setAdapter(mSectionsPagerAdapter);
			int PageNumberId = bundle.getInt("PageNumberId");
			// PageNumberId 1 becomes position 603 and PageNumberId 604 becomes position 0.
			mViewPager.setCurrentItem(604-PageNumberId);
			currentPage = 604-PageNumberId;
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

			// Shows 604 - currentPage, which equals PageNumberId.
			SuraPageViewMain.setText("    "+getString(R.string.page_string)+": "+ (604-(currentPage)));
			setTitle(getString(R.string.Sura_string)+":"+PageSuraStrings.get((603-(currentPage))));

			mDbHelper_flag = new FlagAdapter(this);
			m2DbHelper_flag = new FlagAdapter(this);
			mDbHelper = new QuranAdapter(this);
			mDbHelper.open();
			// An empty result makes get(0) throw, which the outer catch absorbs.
			PageSuraInt = mDbHelper.getAllNumberSuraAndPage(604-currentPage);
			PageSuraString_now = PageSuraInt.get(0);
			mDbHelper.close();

			imageView1 = findViewById(R.id.imageView1);
			imageView1.setClickable(true);
			// Keeps the static page state in step with the pager, then refreshes the labels, the
			// bookmark icon and the sura and aya lists for the new page.
			mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					Log.i(TAG, "page selected " + position);
					currentPage = position;
					try
					{
						SuraPageViewMain.setText("   "+getString(R.string.page_string)+": "+ (604-(currentPage)));
						setTitle(getString(R.string.Sura_string)+":"+PageSuraStrings.get((603-(currentPage))));
					}
					catch (Exception ex)
					{

					}
					finally
					{

					}
					GoViewFa_ch();
					// When fullscreen, the replayed click shows the bars, and that click then
					// schedules a hide after AUTO_HIDE_DELAY_MILLIS, so a swipe reveals them for
					// about four seconds.
					if (! TOGGLE_ON_CLICK) {
						delayedHide(10);
					}

					mDbHelper.open();
					PageSuraInt = mDbHelper.getAllNumberSuraAndPage(604-currentPage);
					PageSuraString_now = PageSuraInt.get(0);
					PageAyaInt = mDbHelper.getAllNumberAyaAndPage(604-currentPage, PageSuraString_now);
					mDbHelper.close();
				}
			});
			GoViewFa_ch();
			SuraPageViewMain.setClickable(true);

			contentView = findViewById(R.id.fullscreen_content);
			controlsView = findViewById(R.id.fullscreen_content_controls);
			contentView.setOnClickListener(new View.OnClickListener() {
				// Cached on first use; zero means not read yet, so a height of 0 read before
				// layout is tried again on the next click.
				int mControlsHeight;
				int mShortAnimTime;
				@Override
				public void onClick(View view) {
					try
					{
						if (TOGGLE_ON_CLICK) {
							getSupportActionBar().hide();
							MainQuran.this.getWindow().setFlags(
									WindowManager.LayoutParams.FLAG_FULLSCREEN,
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
							TOGGLE_ON_CLICK = false;
						} else {
							getSupportActionBar().show();
							MainQuran.this.getWindow().setFlags(
									0,
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
							TOGGLE_ON_CLICK = true;
						}
						if (mControlsHeight == 0) {
							mControlsHeight = controlsView.getHeight();
						}
						if (mShortAnimTime == 0) {
							mShortAnimTime = getResources().getInteger(
									android.R.integer.config_shortAnimTime);
						}
						// Slides the controls down by their own height when hiding and back to 0
						// when showing.
						controlsView.animate()
						.translationY(TOGGLE_ON_CLICK ? 0 : mControlsHeight)
						.setDuration(mShortAnimTime);

						if (TOGGLE_ON_CLICK) {
							delayedHide(AUTO_HIDE_DELAY_MILLIS);
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
	}

	/**
	 * Registers only for the call, so the view gets no long-press context menu at other times.
	 */
	public void onButtonClickEvent(View v)

	{

		registerForContextMenu(v);

		openContextMenu(v);

		unregisterForContextMenu(v);

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		try
		{
			// Only the page button gets a menu: 604 items whose id and order are the page number.
			if (v.getId()==R.id.sura_page_view_main)
			{

				menu.setHeaderTitle(R.string.Select_page_number_string);
				MainMunuNow = 0;
				for(int i=1; i<=604; i++){
					menu.add(Menu.NONE, i, i,""+i);
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
	} 
	@Override
	public boolean onContextItemSelected(MenuItem menuItem) { 
		try
		{
			// Case 0 maps page id n to position 604 - n; case 1 uses the id as an index into
			// PageSuraInt and reloads the aya list for that sura.
			switch (MainMunuNow) { 
			case 0: // page selection
				mViewPager.setCurrentItem(604-menuItem.getItemId());
				break; 
			case 1: 
				PageSuraString_now = PageSuraInt.get(menuItem.getItemId());
				mDbHelper.open();
				PageAyaInt = mDbHelper.getAllNumberAyaAndPage(604-currentPage, PageSuraString_now);
				mDbHelper.close();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}

		// Always reports the item as handled, even after a caught error.
		return true;
	} 

	/**
	 * Only the Up button is handled, and it acts like Back.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		super.onBackPressed();
		return true;
	}
	
	/**
	 * Touch listener that delays hiding the UI while controls are touched.
	 */
	View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Restarts the hide timer; returning false lets the touch reach the view.
			delayedHide(AUTO_HIDE_DELAY_MILLIS);
			return false;
		}
	};
	Handler mHideHandler = new Handler();
	/**
	 * Replays a content click, so its effect depends on TOGGLE_ON_CLICK: it hides when shown and
	 * shows when hidden.
	 */
	Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			try
			{
				contentView.callOnClick();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{

			}
		}
	};
	/**
	 * Schedules mHideRunnable in [delayMillis] milliseconds, canceling any
	 * previously scheduled run.
	 */
	public void delayedHide(int delayMillis) {
		try {
			// Removing first leaves at most one pending run, so repeated calls push the hide
			// later.
			mHideHandler.removeCallbacks(mHideRunnable);
			mHideHandler.postDelayed(mHideRunnable, delayMillis);
		} catch (Exception e) {
		} finally {
		}
	}
	/**
	 * Refreshes the title and toggles the bars after 10 ms, the same steps as HideUI.
	 */
	public void onClick(View v){
		try
		{
			setTitle(getString(R.string.Sura_string)+":"+PageSuraStrings.get((603-(currentPage))));
			delayedHide(10);
		}
		catch (Exception ex)
		{
		}
		finally
		{
		}
	}
	public void HideUI(View v)
	{
		try
		{
			setTitle(getString(R.string.Sura_string)+":"+PageSuraStrings.get((603-(currentPage))));
			delayedHide(10);
		}
		catch (Exception ex)
		{
		}
		finally
		{
		}
	}
	/**
	 * Closes the text database helper before going back.
	 */
	public void GoViewList(View v_in){
		try
		{
			mDbHelper.close();
			super.onBackPressed();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
	}
	/**
	 * Toggles the bookmark for the current page. An existing row has flag_f_on flipped and the
	 * icon and message changed to match; with no row, a new one is inserted with flag 1. The row
	 * stores the page number as text and the sura name, e.g. position 600 stores "4" and
	 * PageSuraStrings index 3.
	 */
	public void GoViewFa(View v_in){
		try
		{
			mDbHelper_flag.open();
			Cursor c=mDbHelper_flag.searchByInputSura_f(604-currentPage);
			String InToText = Utility.GetColumnValue(c,"page_sura");
			int InToText_f_on = Utility.GetColumnValueInt(c,"flag_f_on");
			long _id = Utility.GetColumnValueInt(c,"_id");
			Bitmap bmImg = null;
			if(InToText!="")
			{
				if (InToText_f_on==1) {
					bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_not_flag);
					imageView1.setImageBitmap(bmImg);
					mDbHelper_flag.updateData(_id,""+(604-currentPage), PageSuraStrings.get((603-(currentPage))), 0);
					Utility.ShowMessageBox(this, getString(R.string.removed_the_mark_string));


				} else {
					bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_flag);
					imageView1.setImageBitmap(bmImg);
					mDbHelper_flag.updateData(_id,""+(604-currentPage), PageSuraStrings.get((603-(currentPage))), 1);
					Utility.ShowMessageBox(this, getString(R.string.Added_the_mark_string));
				}
			}
			else 
			{
				bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_flag);
				imageView1.setImageBitmap(bmImg);
				mDbHelper_flag.insertData(""+(604-currentPage), PageSuraStrings.get((603-(currentPage))), 1);
				Utility.ShowMessageBox(this, getString(R.string.Added_the_mark_string));
			}
			c.close();
			mDbHelper_flag.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
	}
	/**
	 * Same steps as GoViewFa, callable without a view.
	 */
	public void GoViewFa_new(){
		try
		{
			mDbHelper_flag.open();
			Cursor c=mDbHelper_flag.searchByInputSura_f(604-currentPage);
			String InToText = Utility.GetColumnValue(c,"page_sura");
			int InToText_f_on = Utility.GetColumnValueInt(c,"flag_f_on");
			long _id = Utility.GetColumnValueInt(c,"_id");
			Bitmap bmImg = null;
			if(InToText!="")
			{
				if (InToText_f_on==1) {
					bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_not_flag);
					imageView1.setImageBitmap(bmImg);
					mDbHelper_flag.updateData(_id,""+(604-currentPage), PageSuraStrings.get((603-(currentPage))), 0);
					Utility.ShowMessageBox(this, getString(R.string.removed_the_mark_string));


				} else {
					bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_flag);
					imageView1.setImageBitmap(bmImg);
					mDbHelper_flag.updateData(_id,""+(604-currentPage), PageSuraStrings.get((603-(currentPage))), 1);
					Utility.ShowMessageBox(this, getString(R.string.Added_the_mark_string));
				}
			}
			else
			{
				bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_flag);
				imageView1.setImageBitmap(bmImg);
				mDbHelper_flag.insertData(""+(604-currentPage), PageSuraStrings.get((603-(currentPage))), 1);
				Utility.ShowMessageBox(this, getString(R.string.Added_the_mark_string));
			}
			c.close();
			mDbHelper_flag.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
	}
	/**
	 * Only reads: shows the flagged icon when a row exists with flag_f_on 1, and the unflagged
	 * icon otherwise. Called at startup and on each page change.
	 */
	public void GoViewFa_ch(){
		try
		{
			mDbHelper_flag.open();
			Cursor c=mDbHelper_flag.searchByInputSura_f_ch(604-currentPage);
			String InToText = Utility.GetColumnValue(c,"page_sura");
			int InToText_f_on = Utility.GetColumnValueInt(c,"flag_f_on");
			Bitmap bmImg = null;
			if(InToText!="")
			{
				if (InToText_f_on==1) {
					bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_flag);
					imageView1.setImageBitmap(bmImg);
				} else {
					bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_not_flag);
					imageView1.setImageBitmap(bmImg);
				}
			}
			else 
			{
				bmImg = BitmapFactory.decodeResource(getResources(),R.drawable.ic_action_not_flag);
				imageView1.setImageBitmap(bmImg);
			}
			c.close();
			mDbHelper_flag.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
	}
	/**
	 * Starts MainActivityslide on top of this activity without finishing it.
	 */
	public void returnHome(){
		try
		{
			Intent intent = new Intent(this, MainActivityslide.class);
			startActivity(intent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
	}
	/**
	 * Left-pads numbers to three digits: "7" gives "007", "42" gives "042", and "114" or empty
	 * strings are unchanged. A null element stops the loop and returns the items padded so far.
	 */
	public static ArrayList<String> number_ayaWhit00(ArrayList<String> NumberAyaInt){
		ArrayList<String> paddedNumbers = new ArrayList<String>();
		try
		{
			String number;
			for(int i=0; i<NumberAyaInt.size(); i++){
				number = NumberAyaInt.get(i);
				if(number.length()==1){
					number = "00"+number;		
				}
				else if(number.length()==2){
					number = "0"+number;		
				}
				paddedNumbers.add(i, number);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{

		}
		return paddedNumbers;
	}
	/**
	 * Bookmark icon updated by the GoViewFa methods.
	 */
	ImageView imageView1;
	View contentView;
	View controlsView;
	/**
	 * Page-number button; its id is what onCreateContextMenu checks before listing pages.
	 */
	Button SuraPageViewMain;
	public static ImageView imageviewInside;
	FlagAdapter mDbHelper_flag;
	FlagAdapter m2DbHelper_flag;

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// The replayed click flips TOGGLE_ON_CLICK, so with it false at start the bars are shown
		// first and hidden AUTO_HIDE_DELAY_MILLIS later.
		super.onPostCreate(savedInstanceState);
		// Trigger the initial hide shortly after the activity has been
		// created.
		delayedHide(200);
	}
	SectionsPagerAdapter mSectionsPagerAdapter;
	/**
	 * Maps 604 positions to fragments for pages 604 down to 1. FragmentPagerAdapter keeps the
	 * fragments it creates and calls getItem only for a position that has none yet.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return PlaceholderFragment.newInstance(604-position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Records the page for that position and returns null, so no title is shown.
			IntPageSura = 604-position;
			return null;
		}

		@Override
		public int getCount() {
			return 604;
		}
	}

}
