/*
 * Robolectric tests of MyActivitySearch, opened from the index's search menu item while a given
 * tab is shown. The results depend on that tab: sura names, aya text, page numbers or flagged
 * pages. searchFrom fills the two fields. type and column then drive the SearchView and read the
 * result cursor, and taps and context menus are checked through the intents they start.
 */
package com.ralvelor.quran_full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.SearchView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.ralvelor.search.MyActivitySearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Both fields are set by searchFrom and are only valid after it has run.
     */
    private MyActivitySearch search;
    private ListView results;

    // The search opened from the index's menu while the given tab is shown.
    private MainActivityslide searchFrom(int tab) {
        MainActivityslide main = Launch.index();
        // Selecting another tab first, (tab + 1) % 4, makes the next call a real change of tab,
        // even when the wanted tab is the one already shown.
        Launch.tab(main, (tab + 1) % 4);
        Launch.tab(main, tab);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_search2));
        Intent open = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(MyActivitySearch.class, open).setup().get();
        results = search.findViewById(R.id.list_serach2);
        return main;
    }

    /**
     * Submit is false, so only the query text changes, as it does while a user types.
     */
    private void type(String text) {
        ((SearchView) search.findViewById(R.id.search)).setQuery(text, false);
    }

    private String column(int row, String name) {
        Cursor c = (Cursor) results.getItemAtPosition(row);
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    @Test
    public void suraNameFoundAndOpensItsPage() {
        searchFrom(0);
        type("Baq");
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("Al-Baqarah", column(0, "sura"));
        Launch.click(results, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(MainQuran.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("PageNumberId", 0));

        // Clearing the query puts a new cursor in the list and closes the one shown before. The
        // empty query then lists 50 rows.
        Cursor shown = (Cursor) results.getItemAtPosition(0);
        type("");
        assertTrue(shown.isClosed());
        assertEquals(50, results.getAdapter().getCount());
    }

    @Test
    public void ayaTextFoundWithoutMarksAndShared() {
        searchFrom(1);
        type("الحمد لله رب");
        assertTrue(results.getAdapter().getCount() >= 1);
        assertEquals("الحمد لله رب العلمين", column(0, "nass_safy"));
        // page_sura is read here as a string, so page 1 gives "1".
        assertEquals("1", column(0, "page_sura"));

        ContextMenuBuilder menu = new ContextMenuBuilder(search);
        search.onCreateContextMenu(menu, results, new android.widget.AdapterView.AdapterContextMenuInfo(null, 0, 0));
        // In the search context menu, item 1 is the share item.
        search.onContextItemSelected(menu.getItem(1));
        Intent send = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Al-Fatihah"));
    }

    @Test
    public void pageNumberFound() {
        searchFrom(2);
        // On the page tab the query matches the page number itself.
        type("604");
        assertEquals("604", column(0, "page_sura"));
        Launch.click(results, 0);
        assertEquals(604, shadowOf(search).getNextStartedActivity().getIntExtra("PageNumberId", 0));
    }

    @Test
    public void bookmarkFoundBySuraName() {
        // Marking page 50 first leaves exactly one flag row to search. "Imran" matches that row's
        // sura name, and "Nas" matches nothing.
        Reader.open(Launch.fromLauncher(), 50).GoViewFa(null);
        searchFrom(3);
        assertEquals(1, results.getAdapter().getCount());
        type("Imran");
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("50", column(0, "page_sura"));
        type("Nas");
        assertEquals(0, results.getAdapter().getCount());
    }
}
