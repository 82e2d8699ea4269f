/*
 * Drives the Quran screens under Robolectric: the sura list, the reading screen, search and its
 * suggestions, the reading history, the translation settings, and the quarter numbering in
 * JuzzEnum. Small helpers chain the navigation so that each test starts from the home screen.
 * suras() opens the list, read() opens a sura from it, and search() submits a query and follows
 * the activities started after it. The "position" preferences are the shared state most tests
 * check, since opening a verse writes its 0-based sura and verse there.
 */
package com.utils.dekr;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.activities.HistoryListActivity;
import com.utils.dekr.activities.LanguageTranslationSettingsActivity;
import com.utils.dekr.activities.SourateContentActivity;
import com.utils.dekr.activities.SourateListActivity;
import com.utils.dekr.activities.SourateSearchResultActivity;
import com.utils.dekr.database.HistoryDataBase;
import com.utils.dekr.database.QuranDataBase;
import com.utils.dekr.utils.JuzzEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    /**
     * The app's "position" preferences, read back after navigating to see which 0-based sura
     * ("sourate_number") and verse ("verset_number") the app recorded as opened.
     */
    private final SharedPreferences position = App.context().getSharedPreferences("position", Context.MODE_PRIVATE);

    /** The sura list, from the home screen's Quran cell. */
    private static Activity suras() throws Exception {
        return App.menu(1);
    }

    /** The reading screen of a sura (0-based), opened from the list. */
    private static Activity read(int sura) throws Exception {
        return App.open(suras(), sura);
    }

    /** The verse rows of the reading screen. */
    private static ListView verses(Activity reading) {
        // A ListView only creates its child rows during layout, so callers can use getChildAt on
        // the result only because of this layout.
        App.layout(reading);
        return (ListView) reading.findViewById(R.id.sourate_content);
    }

    /** The search box of the sura list, opened from its action bar. */
    private static AutoCompleteTextView searchBox(Activity list) {
        App.layout(list);
        // The search field only exists once the search action is clicked, so the activity is laid
        // out again before search_src_text is looked up.
        list.findViewById(R.id.action_search).performClick();
        App.layout(list);
        return (AutoCompleteTextView) list.findViewById(R.id.search_src_text);
    }

    /** Types the query into the sura list's search box and submits it. */
    private static Activity search(String query) throws Exception {
        Activity list = suras();
        TextView box = searchBox(list);
        box.setText(query);
        // Submitting through the editor action works as the keyboard's search key does. The result
        // screen is the second activity started after the list, hence the two App.next calls.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return App.next(App.next(list));
    }

    @Test
    public void suraListShowsTheSurasAndOpensOne() throws Exception {
        Activity list = suras();
        assertTrue(list instanceof SourateListActivity);
        ListView suras = (ListView) list.findViewById(android.R.id.list);
        // The adapter holds all 114 suras but only visible rows are laid out, so rows far down
        // (index 13, 109) are built directly with getView instead of getChildAt.
        assertEquals(114, suras.getAdapter().getCount());
        App.layout(list);
        // Row texts in order: number, transliterated name, English name, revelation place with
        // verse count, Arabic name.
        assertEquals(List.of("1", "Al-Fatiha", "The Opening", "Meccan - verses 7", "الفاتحة"), App.texts(suras.getChildAt(0)));
        assertEquals("Medinan - verses 286", App.texts(suras.getChildAt(1)).get(3));
        assertEquals("Meccan - verses 52", App.texts(suras.getAdapter().getView(13, null, suras)).get(3));
        assertEquals("Medinan - verses 3", App.texts(suras.getAdapter().getView(109, null, suras)).get(3));
        assertTrue(suras.isItemChecked(0));

        // Opening list index 1 stores sourate_number 1 and verset_number 0: both values are
        // 0-based, so this is the second sura at its first verse.
        Activity reading = App.open(list, 1);
        assertTrue(reading instanceof SourateContentActivity);
        assertEquals(1, position.getInt("sourate_number", -1));
        assertEquals(0, position.getInt("verset_number", -1));
    }

    @Test
    public void readingShowsTheVersesAndMovesBetweenSuras() throws Exception {
        Activity reading = read(0);
        ListView list = verses(reading);
        assertEquals(7, list.getAdapter().getCount());
        // Each verse row shows its 1-based number in ornate brackets, the Arabic text, a
        // transliteration and a translation.
        assertEquals(List.of("﴾1﴿", "نص الآية 1:1", "aya text 1:1", "Traduction du verset 1:1"), App.texts(list.getChildAt(0)));
        View title = ((SourateContentActivity) reading).getSupportActionBar().getCustomView();
        assertEquals(List.of("الفاتحة - Al-Fatiha", "( 1 ) The Opening"), App.texts(title));
        // On the first sura the next arrow is hidden. The prev_action_surat click further down is
        // what moves forward to sura index 1.
        assertEquals(View.INVISIBLE, title.findViewById(R.id.next_action_surat).getVisibility());

        // The player bar hides after 3 s; a verse tap brings it back.
        View player = reading.findViewById(R.id.playerContainer);
        // 3500 ms of idle time passes the 3 s hide delay.
        App.idle(3500);
        assertEquals(View.GONE, player.getVisibility());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(View.VISIBLE, player.getVisibility());

        // The next sura opens at its first verse; the history keeps where this one was left.
        App.layout(reading, 300);
        // The layouts on both sides of setSelection(2) make verse index 2 the list's position when
        // the sura is left. The history row checked below expects sura 0, aya 2.
        list.setSelection(2);
        App.layout(reading, 300);
        title.findViewById(R.id.prev_action_surat).performClick();
        assertTrue(App.next(reading) instanceof SourateContentActivity);
        assertEquals(1, position.getInt("sourate_number", -1));
        assertEquals(0, position.getInt("verset_number", -1));
        // The cursor is read without being moved, so this relies on getAllHistoricalData returning
        // it already on its first row.
        Cursor history = new HistoryDataBase(App.context()).getAllHistoricalData();
        assertEquals(List.of(0, 2), List.of(history.getInt(history.getColumnIndex("sura")), history.getInt(history.getColumnIndex("aya"))));
    }

    @Test
    public void aQuarterStartToastsWhereTheSavedVerseOpens() throws Exception {
        Activity list = suras();
        // The saved position is written after the list opens, so the book action opens sura index
        // 1 at verse index 25. The toast announces the quarter of hizb that starts there.
        position.edit().putInt("sourate_number", 1).putInt("verset_number", 25).commit();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_book));
        App.next(list);
        assertEquals("Quarter of hizb 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFallsBackFromArabicToTransliterationToTranslation() throws Exception {
        // Search tries the Arabic text first. This query matches the 4 verses of sura 112, whose
        // hit rows show the transliterated name with the 1-based reference.
        Activity arabic = search("نص الآية 112");
        assertTrue(arabic instanceof SourateSearchResultActivity);
        ListView hits = (ListView) arabic.findViewById(android.R.id.list);
        assertEquals(4, hits.getAdapter().getCount());
        App.layout(arabic);
        assertTrue(App.texts(hits.getChildAt(0)).contains("Al-Ikhlas 112:1"));

        // No Arabic text matches this query, so the transliteration is searched and matches the 5
        // verses of sura 113.
        ListView transliterated = (ListView) search("aya text 113:").findViewById(android.R.id.list);
        assertEquals(5, transliterated.getAdapter().getCount());
        // Drawn again, a hit is highlighted once.
        transliterated.getAdapter().getView(0, null, transliterated);
        Spanned hit = (Spanned) ((TextView) transliterated.getAdapter().getView(0, null, transliterated).findViewById(R.id.transliterVerse)).getText();
        assertEquals(1, hit.getSpans(0, hit.length(), StyleSpan.class).length);
        // With neither Arabic nor transliteration matching, the translation is searched, here down
        // to the single verse 114:6.
        ListView translated = (ListView) search("Traduction du verset 114:6").findViewById(android.R.id.list);
        assertEquals(1, translated.getAdapter().getCount());

        Activity none = search("zzz");
        assertEquals(View.VISIBLE, none.findViewById(R.id.noResult).getVisibility());
        assertEquals(View.GONE, none.findViewById(android.R.id.list).getVisibility());
        // The database returns null, not an empty cursor, when an Arabic query matches nothing.
        assertNull(new QuranDataBase(App.context()).getAyasByTextArabic(new String[]{"zzz"}));

        // A hit opens its verse.
        Activity reading = App.open(arabic, 2);
        assertTrue(reading instanceof SourateContentActivity);
        assertEquals(111, position.getInt("sourate_number", -1));
        assertEquals(2, position.getInt("verset_number", -1));
    }

    /** Robolectric marks the windows visible, as Android does those it shows, in its native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSuggestionOpensItsVerse() throws Exception {
        Activity list = suras();
        AutoCompleteTextView box = searchBox(list);
        box.setText("aya text 113:4");
        // The suggestions are filtered on a worker thread.
        for (int i = 0; i < 50 && (box.getAdapter() == null || box.getAdapter().getCount() == 0); i++) {
            Thread.sleep(100);
            App.idle(0);
        }
        Cursor suggestions = (Cursor) box.getAdapter().getItem(0);
        assertEquals("Al-Falaq 113:4", suggestions.getString(suggestions.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));

        // The listener is called directly with null views, since only position 0 matters. The
        // suggestion 113:4 then opens through two activities and is saved 0-based as 112 and 3.
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertTrue(App.next(App.next(list)) instanceof SourateContentActivity);
        assertEquals(112, position.getInt("sourate_number", -1));
        assertEquals(3, position.getInt("verset_number", -1));
    }

    @Test
    public void historyListsTheReadingsNewestFirstAndClears() throws Exception {
        Activity reading = read(112);
        // The back key goes through the activity's own onKeyDown, which starts the list again
        // rather than only finishing.
        reading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity list = App.next(reading);
        // Idling lets work posted while leaving the first reading finish before the next sura is
        // opened.
        App.idle(0);
        reading = App.open(list, 0);
        reading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        list = App.next(reading);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_history));
        Activity history = App.next(list);
        assertTrue(history instanceof HistoryListActivity);
        ListView lines = (ListView) history.findViewById(android.R.id.list);
        // The check allows for rows beyond the two readings made here. Only the first two rows are
        // checked below.
        assertTrue(lines.getAdapter().getCount() >= 2);
        App.layout(history);
        // Newest first: sura 1, read last, heads the list, as "English name sura:verse" followed
        // by the transliterated name.
        assertEquals(List.of("The Opening 1:1", "Al-Fatiha"), App.texts(lines.getChildAt(0)).subList(0, 2));
        assertEquals(List.of("The Daybreak 113:1", "Al-Falaq"), App.texts(lines.getChildAt(1)).subList(0, 2));

        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_history));
        // Clearing leads to a fresh history screen whose empty-state view is shown.
        Activity cleared = App.next(history);
        assertEquals(View.VISIBLE, cleared.findViewById(R.id.histEmpty).getVisibility());
    }

    @Test
    public void chosenTranslationAndTransliterationShowInTheReading() throws Exception {
        Activity reading = read(0);
        reading.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Activity settings = App.next(reading);
        assertTrue(settings instanceof LanguageTranslationSettingsActivity);
        ((ListView) settings.findViewById(android.R.id.list)).performItemClick(null, 4, 4);
        settings.findViewById(R.id.transliteration_layout).performClick();
        settings.findViewById(R.id.saveBack).performClick();
        reading = App.next(settings);
        // The row now has three texts: the transliteration is gone and the translation is the
        // chosen one.
        assertEquals(List.of("﴾1﴿", "نص الآية 1:1", "Translation of verse 1:1"), App.texts(verses(reading).getChildAt(0)));

        // Cancel drops a pick.
        reading.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        settings = App.next(reading);
        ((ListView) settings.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // Cancel after picking row 0 leaves the saved "uk" translation and the transliteration
        // setting untouched.
        settings.findViewById(R.id.cancelBack).performClick();
        assertEquals("uk", App.context().getSharedPreferences("LanguageTrans", Context.MODE_PRIVATE).getString("translation", null));
        assertFalse("Y".equals(App.context().getSharedPreferences("LanguageTrans", Context.MODE_PRIVATE).getString("translateration", null)));
    }

    @Test
    public void quartersReachedCountFromTheFirstToTheLastVerse() {
        // getPartByOrder maps a verse's 1-based order across the whole Quran to its quarter
        // number. Orders 1 to 32 fall in quarter 1, 33 starts quarter 2, and the last verse, 6236,
        // is in quarter 240.
        assertEquals(1, JuzzEnum.getPartByOrder(1));
        assertEquals(1, JuzzEnum.getPartByOrder(32));
        assertEquals(2, JuzzEnum.getPartByOrder(33));
        assertEquals(111, JuzzEnum.getPartByOrder(2000));
        assertEquals(240, JuzzEnum.getPartByOrder(6236));
    }
}
