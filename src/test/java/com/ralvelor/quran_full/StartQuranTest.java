/*
 * Robolectric tests of StartQuran, the launcher activity. They check that it opens the index with
 * the 604 page titles and the page image set, and that it finishes itself. They also check that it
 * copies the Quran database into place, seeds the flag database's settings and reader tables, and
 * replaces an older database file.
 */
package com.ralvelor.quran_full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvelor.adapter.FlagAdapter;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartQuranTest {

    @Test
    public void startSeedsSettingsCopiesDataAndOpensTheIndex() {
        Intent next = Launch.fromLauncher();
        StartQuran start = Launch.start;
        assertEquals(MainActivityslide.class.getName(), next.getComponent().getClassName());
        ArrayList<String> titles = next.getStringArrayListExtra("PageSuraStrings");
        assertEquals(604, titles.size());
        // "images_n" is the page image set passed on to the index as name_page.
        assertEquals("images_n", next.getStringExtra("name_page"));
        assertTrue(start.isFinishing());

        File copied = RuntimeEnvironment.getApplication().getDatabasePath("quranbasw2");
        assertTrue(copied.exists());
        SQLiteDatabase flagdb = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("flagdb").getPath(), null, 0);
        Cursor setting = flagdb.rawQuery("SELECT reader_name FROM tb_setting", null);
        // tb_setting is expected to hold a single row, and tb_reader_name nine reader rows.
        assertEquals(1, setting.getCount());
        setting.close();
        Cursor readers = flagdb.rawQuery("SELECT * FROM tb_reader_name", null);
        assertEquals(9, readers.getCount());
        readers.close();
        flagdb.close();

        // a blank reader name in the settings is replaced by the default one
        FlagAdapter settings = new FlagAdapter(start).open();
        // This writes a blank reader name into settings row 1, so the next start shows which
        // default it falls back to.
        settings.updateDataSetting_reader(1, "");
        settings.close();
        assertEquals("Maher_AlMuaiqly", Launch.fromLauncher().getStringExtra("reader_name"));
    }

    @Test
    public void startReplacesTheDatabaseOfAnOlderVersion() {
        File old = RuntimeEnvironment.getApplication().getDatabasePath("quranbasw2");
        old.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(old, null);
        db.execSQL("CREATE TABLE quran_name_sura (_id INTEGER PRIMARY KEY, sura TEXT, sura_en TEXT, page_sura INTEGER)");
        db.execSQL("CREATE TABLE quran_ex (_id INTEGER PRIMARY KEY, sura INTEGER, aya INTEGER, text TEXT, nass_safy TEXT, page_sura INTEGER)");
        db.execSQL("INSERT INTO quran_name_sura VALUES (1, 'old', 'old', 1)");
        db.execSQL("INSERT INTO quran_ex VALUES (1, 1, 1, 'old', 'old', 1)");
        // setVersion stores 2 in the file's version header. That marks it as the older database
        // this test expects StartQuran to replace.
        db.setVersion(2);
        db.close();

        ArrayList<String> titles = Launch.fromLauncher().getStringArrayListExtra("PageSuraStrings");
        assertEquals(604, titles.size());
        // A first title of Al-Fatihah, and not 'old', shows that the file was replaced and not
        // reused.
        assertEquals("Al-Fatihah", titles.get(0));
    }
}
