/*
 * Starts the app from its launcher activity and prints where it goes. It prints the index's tab
 * labels and the name and page of up to five rows of the first list.
 */
package com.ralvelor.quran_full;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// The README's start command: the app started from its launcher in Robolectric,
// and what it opens printed. Run with: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity start = Robolectric.buildActivity(StartQuran.class).setup().get();
        // One second of main-looper time lets StartQuran's timer start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("StartQuran opened " + next.getComponent().getClassName());
        AppCompatActivity main = Robolectric.buildActivity(MainActivityslide.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActionBar bar = main.getSupportActionBar();
        for (int i = 0; i < bar.getTabCount(); i++) {
            System.out.println("tab " + bar.getTabAt(i).getText());
        }
        // findViewById returns the first list22 in the view tree, which is the list the printout
        // reads.
        ListView list = main.findViewById(R.id.list22);
        // Math.min caps the printout at five rows, or fewer if the list is shorter.
        for (int i = 0; i < Math.min(5, list.getAdapter().getCount()); i++) {
            TextView name = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.sura_name_view_1);
            TextView page = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.sura_page_view_1);
            System.out.println("  " + (i + 1) + ". " + name.getText() + ", page " + page.getText());
        }
    }
}
