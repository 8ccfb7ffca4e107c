/*
 * Splash screen that prepares local data, registers for push messaging, and then hands off to
 * MainActivityslide after one second. Setting_DB runs first: it loads the saved reader and page
 * settings into fields, or writes defaults, and it seeds the reader table. The Quran database is
 * then created, and GetPageSuraTit fills PageSuraStrings. The delayed Runnable reads those fields
 * to build the intent extras. Because of that, the setup calls must finish before the handoff
 * fires.
 */
package com.ralvelor.quran_full;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ralvelor.adapter.FlagAdapter;
import com.ralvelor.adapter.QuranAdapter;
import com.ralvelor.adapter.Utility;
import com.ralvelor.service.MyFirebaseMessagingService;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

public class StartQuran extends Activity {

    // Splash screen timer
    private static int SPLASH_TIME_OUT = 1000;
    /**
     * Static and public, so other classes can read the page labels "1" to "604" directly; they are
     * also sent as an intent extra.
     */
    public static String[] DownloadPageStrings;
    private ArrayList<String> PageSuraStrings;
    private String FilePathStrings2;
    /**
     * Filled by Setting_DB, either from the stored settings row or from defaults, and read later
     * when the handoff extras are built.
     */
    String reader_name, name_page,type_memory;
    int audio_continue;

    private FirebaseAnalytics mFirebaseAnalytics;
    private static String TAG = "Start_quran";
    @Override

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Crash reporting kits are registered first, ahead of the notification, messaging and
        // database setup below.
        Fabric.with(this, new Crashlytics(),new CrashlyticsNdk(),new Answers());
        setContentView(R.layout.start_layout);

        try{
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists leaves it in place, so running this on every launch is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = getString(R.string.default_notification_channel_id);
                String channelName = "Aya";
                NotificationManager notificationManager =
                        getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                        channelName, NotificationManager.IMPORTANCE_LOW));
            }
            // The subscription result is only logged, and startup continues whether it succeeded
            // or failed.
            FirebaseMessaging.getInstance().subscribeToTopic("quran_full")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            String msg = (task.isSuccessful()) ? "msg_subscribed" : "msg_subscribe_failed";
                            Log.d(TAG, msg);
                        }
                    });
            // The token is requested only to log whether it arrived; its value is never read here.
            FirebaseInstanceId.getInstance().getInstanceId()
                   .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        String msg = "InstanceID Token received";
                        Log.d(TAG, msg);

                    }
                  });
            startService(new Intent(this, MyFirebaseMessagingService.class));

                // Must run before the delayed Runnable so that reader_name, name_page, type_memory
                // and audio_continue hold values when the extras are built.
                Setting_DB();

        // The database is created and closed here, and GetPageSuraTit then opens its own adapter
        // to read the sura and page list.
        QuranAdapter mDbHelper= new QuranAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.close();
        GetPageSuraTit();
            // Handler() binds to the main looper in onCreate. finish() after startActivity removes
            // the splash, so Back does not return to it.
            new Handler().postDelayed(new Runnable() {


                @Override
                public void run() {
                    try{
                    // This method will be executed once the timer is over
                    // Start your app main activity
                    DownloadPageStrings= new String[604];

                    // Each entry is its one-based page number as text: i = 0 gives "1" and i = 603
                    // gives "604".
                    for(int i = 0; i< 604; i++) {
                        DownloadPageStrings[i] = String.valueOf(i + 1);
                    }
                    Intent i = new Intent(StartQuran.this, MainActivityslide.class);
                    i.putExtra("PageSuraStrings", PageSuraStrings);
                    i.putExtra("reader_name", reader_name);
                    i.putExtra("name_page", name_page);
                    i.putExtra("type_memory", type_memory);
                    i.putExtra("DownloadPageStrings", DownloadPageStrings);
                    i.putExtra("FilePathStrings2",FilePathStrings2);
                    i.putExtra("audio_continue", audio_continue);


                    startActivity(i);

                    // close this activity
                    finish();
                }catch (Exception e){

                }
                }


            }, SPLASH_TIME_OUT);
    }catch (Exception e){
        // An exception thrown above is printed, and every step after the failing one is skipped,
        // including scheduling the handoff.
        e.printStackTrace();
    }}

    private boolean canMakeSmores(){
        return(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1);

    }
    /**
     * Opens a QuranAdapter, stores its sura and page name list in PageSuraStrings, and closes it.
     * If an exception occurs, the field keeps its previous value.
     */
    public void GetPageSuraTit() {
        try {
            QuranAdapter mDbHelper = new QuranAdapter(this);
            mDbHelper.open();

            PageSuraStrings = mDbHelper.getAllNameSuraandPage();

            mDbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //--------------------------------
    public void Setting_DB() {
        // Reads the single settings row into the four setting fields, or writes defaults when no
        // reader is stored. It then reopens the adapter to seed the reader list.
        try {

            FlagAdapter  mDbHelper2 =new FlagAdapter(this);
            mDbHelper2.open();
            Cursor cursor=mDbHelper2.searchBySetting();

            if (cursor != null) {
                reader_name= Utility.GetColumnValue(cursor, "reader_name");
            }

                // TextUtils.isEmpty is true for both null and "", so an absent cursor or a blank
                // reader_name column both lead to the default branch.
                if(!TextUtils.isEmpty(reader_name)){
                    name_page=Utility.GetColumnValue(cursor,"name_page");
                    type_memory=Utility.GetColumnValue(cursor,"type_memory");
                    audio_continue = Utility.GetColumnValueInt(cursor, "audio_continue");
                }else{
                    // Defaults are a fixed reader key, the "images_n" page set, an empty
                    // type_memory and audio_continue 1. They are also persisted so later launches
                    // take the first branch.
                    reader_name="Maher_AlMuaiqly";
                    name_page="images_n";
                    type_memory="";
                    audio_continue=1;
                    mDbHelper2.insertDataSetting(reader_name,name_page,audio_continue,type_memory);
                }
            if (cursor != null) {
                cursor.close();
            }
            mDbHelper2.close();

            mDbHelper2.open();
            Cursor readers = mDbHelper2.DataByReaderName();
            // The nine reader rows are seeded only when the table is empty, so repeated launches
            // do not duplicate them. Each row is inserted with "0" as its third value.
            if (readers.getCount() == 0) {
                mDbHelper2.insertDataReaderName("الشيخ ماهر المعيقلي", "Maher_AlMuaiqly", "0");
                mDbHelper2.insertDataReaderName("الشيخ أبوبكر الشاطري", "Abu_Bakr_Ash-Shaatree", "0");
                mDbHelper2.insertDataReaderName("الشيخ عبد الرحمن السديس", "Abdurrahmaan_As-Sudais", "0");
                mDbHelper2.insertDataReaderName("الشيخ مشاري العفاسي", "Alafasy", "0");
                mDbHelper2.insertDataReaderName("الشيخ سعود الشريم", "Saood_ash-Shuraym", "0");
                mDbHelper2.insertDataReaderName("الشيخ عبدالله علي بصفر", "basefr", "0");
                mDbHelper2.insertDataReaderName("الشيخ خالد بن سليمان المهنا", "almhanna", "0");
                mDbHelper2.insertDataReaderName("الشيخ خليفة الطنيجي", "khaleefa", "0");
                mDbHelper2.insertDataReaderName("الشيخ سعد الغامدي", "ghamadi", "0");

            }
            readers.close();
            mDbHelper2.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
