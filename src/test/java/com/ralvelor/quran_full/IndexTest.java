/*
 * Robolectric tests of the index activity MainActivityslide, reached the way the launcher reaches
 * it through the Launch helpers. Each test selects one of the four tabs (suras, ayas, pages,
 * flags) and reads Cursor rows from that tab's list. It then checks the intents that a tap, a
 * context menu or an options item starts. The flag test first marks a page through the MainQuran
 * reader, so the index and the reader share the flag database.
 */
package com.ralvelor.quran_full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    @Test
    public void suraTabListsAllSurasAndOpensTheStartPage() {
        MainActivityslide main = Launch.index();
        ListView suras = Launch.tab(main, 0);
        // The sura tab has one row for each of the 114 suras, and position 1 is the second sura.
        assertEquals(114, suras.getAdapter().getCount());
        Cursor row = (Cursor) suras.getItemAtPosition(1);
        assertEquals("Al-Baqarah", row.getString(row.getColumnIndexOrThrow("sura")));
        assertEquals("البقرة", row.getString(row.getColumnIndexOrThrow("sura_down")));

        // Position 2 is the third sura, Ali 'Imran. Its row is expected to open the reader at page
        // 50 and to pass along the 604 page titles, one for each page.
        Launch.click(suras, 2);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MainQuran.class.getName(), open.getComponent().getClassName());
        assertEquals(50, open.getIntExtra("PageNumberId", 0));
        assertEquals(604, open.getStringArrayListExtra("PageSuraStrings").size());
    }

    @Test
    public void ayaTabSharesTheLongPressedAya() {
        MainActivityslide main = Launch.index();
        ListView ayas = Launch.tab(main, 1);
        Cursor row = (Cursor) ayas.getItemAtPosition(1);
        // Row 1 is the second aya of the first sura, shown in the plain form held in nass_safy,
        // with its page as an int.
        assertEquals("الحمد لله رب العلمين", row.getString(row.getColumnIndexOrThrow("nass_safy")));
        assertEquals(1, row.getInt(row.getColumnIndexOrThrow("page_sura")));

        Fragment fragment = Launch.fragmentOf(main, 1);
        ContextMenuBuilder menu = new ContextMenuBuilder(main);
        // The menu info gives no view, position 1 and id 2. The shared text is expected to hold
        // the aya, its sura name and the number 2.
        fragment.onCreateContextMenu(menu, ayas, new AdapterView.AdapterContextMenuInfo(null, 1, 2));
        // The fragment adds one menu item for each entry of the menu_aya string array, and item 0
        // is the one that shares.
        assertEquals(main.getResources().getStringArray(R.array.menu_aya).length, menu.size());
        fragment.onContextItemSelected(menu.getItem(0));

        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("الحمد لله رب العلمين") && text.contains("Al-Fatihah") && text.contains("2"));
    }

    @Test
    public void pageTabGivesEachPageItsSuraAndOpensIt() {
        MainActivityslide main = Launch.index();
        ListView pages = Launch.tab(main, 2);
        // The page tab has at least one row for each of the 604 pages.
        assertTrue(pages.getAdapter().getCount() >= 604);
        Cursor row = (Cursor) pages.getItemAtPosition(1);
        assertEquals(2, row.getInt(row.getColumnIndexOrThrow("page_sura")));
        assertEquals("Al-Baqarah", row.getString(row.getColumnIndexOrThrow("sura")));

        Launch.click(pages, 1);
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("PageNumberId", 0));
    }

    @Test
    public void flagTabShowsMarkedPagesOpensAndRemovesThem() {
        // Marking page 604 from the reader writes one flag row. Launch.flags prints it as
        // page:sura:flag_f_on, with the page's suras joined by " - ".
        Intent index = Launch.fromLauncher();
        MainQuran reader = Reader.open(index, 604);
        reader.GoViewFa(null);
        assertEquals("604:An-Nas - Al-Ikhlas - Al-Falaq:1", Launch.flags());

        // Reusing the launcher intent here keeps StartQuran from running again, which Launch.index
        // would do.
        MainActivityslide main = org.robolectric.Robolectric.buildActivity(MainActivityslide.class, index).setup().get();
        ListView flags = Launch.tab(main, 3);
        assertEquals(1, flags.getAdapter().getCount());
        Launch.click(flags, 0);
        assertEquals(604, shadowOf(main).getNextStartedActivity().getIntExtra("PageNumberId", 0));

        Fragment fragment = Launch.fragmentOf(main, 3);
        ContextMenuBuilder menu = new ContextMenuBuilder(main);
        // For the flag tab the context menu has a single item, which removes the mark.
        fragment.onCreateContextMenu(menu, flags, new AdapterView.AdapterContextMenuInfo(null, 0, 0));
        assertEquals(1, menu.size());
        fragment.onContextItemSelected(menu.getItem(0));
        // Removing the mark keeps the row and sets flag_f_on to 0, so the count of rows does not
        // change.
        assertEquals("604:An-Nas - Al-Ikhlas - Al-Falaq:0", Launch.flags());
        assertEquals(main.getString(R.string.removed_the_mark_string),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToUseOpensOnFirstRunAndFromTheMenu() {
        MainActivityslide main = Launch.index();
        // A second of looper time lets the first-run launch of HowTOUseActivity happen, and IntRun
        // is then expected to be 1.
        Launch.idle(1);
        assertEquals(HowTOUseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, main.getSharedPreferences("SettingQruan", 0).getInt("IntRun", 0));

        // On this second start IntRun is already 1, so nothing opens by itself. The how-to screen
        // comes only from the menu item.
        MainActivityslide again = Launch.index();
        Launch.idle(1);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_how_to_use));
        Intent how = shadowOf(main).getNextStartedActivity();
        assertEquals(HowTOUseActivity.class.getName(), how.getComponent().getClassName());
        assertEquals(null, shadowOf(again).getNextStartedActivity());

        HowTOUseActivity slides = org.robolectric.Robolectric.buildActivity(HowTOUseActivity.class, how).setup().get();
        androidx.viewpager.widget.ViewPager pager = slides.findViewById(R.id.pager);
        // The how-to screen has five pages, and its circle indicator snaps between them.
        assertEquals(5, pager.getAdapter().getCount());
        com.viewpagerindicator.CirclePageIndicator indicator = slides.findViewById(R.id.indicator);
        assertTrue(indicator.isSnap());
    }

    @Test
    public void shareMenuSendsTheAppText() {
        MainActivityslide main = Launch.index();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_share));
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Quran Full"));
    }
}
