/*
 * Robolectric tests of the MainQuran page reader, opened through Reader.open with the page titles
 * that StartQuran passes on. They check the page images, the pager position for a page, and the
 * title and page button as the pager moves. They also cover the page chooser, the action bar's
 * hide and show timing, leaving the reader, and the flag button's writes to the flag table.
 */
package com.ralvelor.quran_full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainQuranTest {

    /**
     * This finds the fragment whose section_number equals the page number and returns its image.
     * It returns null if no fragment for that page is attached yet.
     */
    private static BitmapDrawable pageImage(MainQuran reader, int page) {
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("section_number") == page) {
                ImageView image = f.getView().findViewById(R.id.full_image_view);
                return (BitmapDrawable) image.getDrawable();
            }
        }
        return null;
    }

    @Test
    public void readerShowsPagesSwipesChoosesAndGoesBack() {
        Intent index = Launch.fromLauncher();
        MainQuran reader = Reader.open(index, 2);
        ViewPager pager = reader.findViewById(R.id.pager);
        // Pages run backwards in the pager, with item equal to 604 minus the page. Page 2 is item
        // 602, page 3 is item 601 and page 50 is item 554.
        assertEquals(602, pager.getCurrentItem());
        assertNotNull(pageImage(reader, 2).getBitmap());
        assertEquals("Sura:Al-Baqarah", reader.getTitle().toString());
        Button pageButton = reader.findViewById(R.id.sura_page_view_main);
        assertTrue(pageButton.getText().toString().trim().equals("Page: 2"));

        pager.setCurrentItem(601);
        assertEquals("Page: 3", pageButton.getText().toString().trim());
        assertNotNull(pageImage(reader, 3).getBitmap());

        ContextMenuBuilder chooser = new ContextMenuBuilder(reader);
        // The chooser has one item for each page, with the page as its item id. Picking id 50
        // moves the pager to item 554 and sets the title to that page's sura.
        reader.onCreateContextMenu(chooser, pageButton, null);
        assertEquals(604, chooser.size());
        reader.onContextItemSelected(chooser.findItem(50));
        assertEquals(554, pager.getCurrentItem());
        assertEquals("Sura:Ali 'Imran", reader.getTitle().toString());

        // After five idle seconds the action bar is hidden. Each tap on the content then toggles
        // it, and every toggle is checked after one second.
        Launch.idle(5);
        assertFalse(reader.getSupportActionBar().isShowing());
        reader.findViewById(R.id.fullscreen_content).performClick();
        Launch.idle(1);
        assertTrue(reader.getSupportActionBar().isShowing());
        reader.findViewById(R.id.fullscreen_content).performClick();
        Launch.idle(1);
        assertFalse(reader.getSupportActionBar().isShowing());
        reader.findViewById(R.id.fullscreen_content).performClick();
        Launch.idle(1);
        assertTrue(reader.getSupportActionBar().isShowing());

        assertTrue(reader.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(reader.isFinishing());
        MainQuran other = Reader.open(index, 1);
        // Both the home item and GoViewList finish the reader rather than start a new index.
        other.GoViewList(null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void firstAndLastPagesHaveImages() {
        Intent index = Launch.fromLauncher();
        // Page 1 and page 604 are the two ends of the range, so their images are checked.
        assertNotNull(pageImage(Reader.open(index, 1), 1).getBitmap());
        assertNotNull(pageImage(Reader.open(index, 604), 604).getBitmap());
    }

    @Test
    public void flagButtonMarksAndUnmarksThePage() {
        MainQuran reader = Reader.open(Launch.fromLauncher(), 50);
        ImageView flag = reader.findViewById(R.id.imageView1);
        flag.performClick();
        assertEquals("50:Ali 'Imran:1", Launch.flags());
        assertEquals(reader.getString(R.string.Added_the_mark_string), ShadowToast.getTextOfLatestToast());
        // A pixel of the flag icon is kept so that the unmarked icon can be shown to differ from
        // the marked one.
        int marked = ((BitmapDrawable) flag.getDrawable()).getBitmap().getPixel(24, 24);

        flag.performClick();
        assertEquals("50:Ali 'Imran:0", Launch.flags());
        assertEquals(reader.getString(R.string.removed_the_mark_string), ShadowToast.getTextOfLatestToast());
        assertFalse(marked == ((BitmapDrawable) flag.getDrawable()).getBitmap().getPixel(24, 24));

        // A third click marks the page again by updating the same row. Launch.flags still shows
        // one row and no second entry.
        flag.performClick();
        assertEquals("50:Ali 'Imran:1", Launch.flags());
    }
}
