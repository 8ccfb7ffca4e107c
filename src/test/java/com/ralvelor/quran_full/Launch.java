package com.ralvelor.quran_full;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Test helper: starts the app the way a user does and reaches its parts.
final class Launch {

    static StartQuran start;

    // StartQuran started from the launcher, its timer let run; returns the intent it opened.
    static Intent fromLauncher() {
        start = Robolectric.buildActivity(StartQuran.class).setup().get();
        idle(1);
        return shadowOf(start).getNextStartedActivity();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static MainActivityslide index() {
        return Robolectric.buildActivity(MainActivityslide.class, fromLauncher()).setup().get();
    }

    // Selects a tab of the index and returns the list that its fragment shows.
    static ListView tab(MainActivityslide main, int position) {
        main.getSupportActionBar().setSelectedNavigationItem(position);
        idle(0);
        return fragmentOf(main, position).getView().findViewById(R.id.list22);
    }

    static Fragment fragmentOf(MainActivityslide main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("section_number") == position + 1) {
                return f;
            }
        }
        throw new AssertionError("no fragment for tab " + position);
    }

    static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
    }

    // The rows of table flag as "page:sura:flag_f_on".
    static String flags() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("flagdb").getPath(), null, 0);
        Cursor c = db.rawQuery("SELECT page_sura, sura, flag_f_on FROM flag ORDER BY _id", null);
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            rows.append(c.getString(0)).append(':').append(c.getString(1)).append(':').append(c.getInt(2)).append(' ');
        }
        c.close();
        db.close();
        return rows.toString().trim();
    }

    private Launch() {
    }
}
