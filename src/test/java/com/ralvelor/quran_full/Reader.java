package com.ralvelor.quran_full;

import android.content.Intent;

import org.robolectric.Robolectric;

// Test helper: opens MainQuran at a page as the index does on a tap.
final class Reader {

    static MainQuran open(Intent index, int page) {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainQuran.class);
        open.putExtra("PageNumberId", page);
        open.putExtra("PageSuraStrings", index.getStringArrayListExtra("PageSuraStrings"));
        open.putExtra("name_page", index.getStringExtra("name_page"));
        MainQuran reader = Robolectric.buildActivity(MainQuran.class, open).setup().get();
        Launch.idle(0);
        return reader;
    }

    private Reader() {
    }
}
