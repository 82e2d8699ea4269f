/*
 * Checks the hadith and Citadelle readers, opened from home menu cells 3 and 4 as chapter lists
 * that open content screens. row() lays out an activity and returns the texts of one visible list
 * row. back() sends a back key so the activity's own handling starts the screen it returns to. The
 * Citadelle helper writes the app language into "LanguagePref" between opening the chapter list
 * and opening a chapter, so the content screen picks its texts from that preference.
 */
package com.utils.dekr;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.utils.dekr.activities.CitadelleContentActivity;
import com.utils.dekr.activities.CitadelleListActivity;
import com.utils.dekr.activities.HadithSelectContentActivity;
import com.utils.dekr.activities.HadithSelectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReadersTest {

    /**
     * Positions count laid-out children, not adapter items, so they are only valid for rows
     * currently on screen.
     */
    private static List<String> row(Activity activity, int position) {
        App.layout(activity);
        return App.texts(((ListView) activity.findViewById(android.R.id.list)).getChildAt(position));
    }

    private static void back(Activity activity) {
        // The key goes to onKeyDown rather than finish(), so the activity's own back handling
        // decides the next screen, which App.next then returns.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void hadithChaptersOpenTheirHadithsAndMarkTheLastOne() throws Exception {
        Activity chapters = App.menu(3);
        assertTrue(chapters instanceof HadithSelectListActivity);
        assertEquals(23, ((ListView) chapters.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(List.of("1 - Forty hadiths of an-Nawawi"), row(chapters, 0));

        Activity hadiths = App.open(chapters, 1);
        assertTrue(hadiths instanceof HadithSelectContentActivity);
        assertEquals("Faith", App.text(hadiths, R.id.titre_hadith_select));
        // Chapter index 1 ("Faith") holds 10 hadiths, each row showing narrator, text and source.
        assertEquals(10, ((ListView) hadiths.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(List.of("Narrator of hadith_foi 1", "Text of hadith_foi 1", "Source of hadith_foi 1"), row(hadiths, 0));

        back(hadiths);
        chapters = App.next(hadiths);
        App.layout(chapters);
        ListView list = (ListView) chapters.findViewById(android.R.id.list);
        // Back on the chapters, the one just read (index 1) shows its mark. The child index is
        // offset by getFirstVisiblePosition in case the list is scrolled.
        assertEquals(View.VISIBLE, list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.mark).getVisibility());
    }

    /** The invocations of the second chapter, with the app language set. */
    private static Activity citadelle(String language) throws Exception {
        Activity chapters = App.menu(4);
        assertTrue(chapters instanceof CitadelleListActivity);
        assertEquals(133, ((ListView) chapters.findViewById(android.R.id.list)).getAdapter().getCount());
        // The language is committed before the chapter opens, because the content screen reads it
        // as it opens.
        App.context().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit().putString("langue", language).commit();
        return App.open(chapters, 1);
    }

    @Test
    public void citadelleChaptersShowTheirInvocationsInTheAppLanguage() throws Exception {
        Activity english = citadelle("en");
        assertTrue(english instanceof CitadelleContentActivity);
        assertEquals("Chapter reveil", App.text(english, R.id.titre_citadelle));
        assertEquals(4, ((ListView) english.findViewById(android.R.id.list)).getAdapter().getCount());
        // In English a row shows the Arabic text, its transliteration and the English text.
        assertEquals(List.of("نص reveil 1", "Transliteration of reveil 1", "English text of reveil 1"), row(english, 0));

        back(english);
        assertEquals(List.of("نص reveil 2", "Transliteration of reveil 2", "Texte français de reveil 2"),
                row(citadelle("fr"), 1));
        // In Arabic only the Arabic text is shown.
        assertEquals(List.of("نص reveil 1"), row(citadelle("ar"), 0));
    }
}
