/*
 * Turns verse searches from QuranDataBase into the four columns the Android search framework reads
 * for suggestions. onCreate only builds the QuranDataBase. Each query searches the Arabic search
 * table first and falls back to the transliteration table only when that finds nothing. It then
 * copies every row into a MatrixCursor and closes the database cursor. insert, delete and update
 * all throw UnsupportedOperationException.
 */
package com.utils.dekr.database;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.utils.dekr.utils.Constants;

/**
 * Search suggestions of the sura list: the verses whose Arabic text, or else transliteration,
 * holds the query (the selection argument). Picking one opens the verse: its extra data is
 * "sura-aya".
 */
public class QuranSuggestionsProvider extends ContentProvider {

    /**
     * The order of these columns must match the order of the values passed to addRow below.
     */
    private static final String[] COLUMNS = {BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA};

    private QuranDataBase quranDataBase;

    @Override
    public boolean onCreate() {
        quranDataBase = new QuranDataBase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor suggestions = new MatrixCursor(COLUMNS);
        // The selection arguments are passed through unchanged, and the search takes the first one
        // as the text to look for.
        Cursor verses = quranDataBase.getAyasByTextArabic(selectionArgs);
        if (verses == null) {
            // The transliteration is searched only when the Arabic search returns null, meaning it
            // matched no row.
            verses = quranDataBase.getAyasByTextTransliteration(selectionArgs);
        }
        if (verses != null) {
            // A do-while fits here because search returns its cursor already on the first row.
            do {
                int sura = verses.getInt(verses.getColumnIndexOrThrow(Constants.QuranSearch.COL_SURA));
                int aya = verses.getInt(verses.getColumnIndexOrThrow(Constants.QuranSearch.COL_AYA));
                // For sura 2, aya 255, the first line is the transliterated sura name followed by
                // " 2:255", and the extra data is "2-255".
                suggestions.addRow(new Object[]{verses.getLong(verses.getColumnIndexOrThrow(Constants.QuranSearch.COL_ID)),
                        verses.getString(verses.getColumnIndexOrThrow(Constants.QuranSearch.COL_SURA_SUG)) + " " + sura + ":" + aya,
                        verses.getString(verses.getColumnIndexOrThrow(Constants.QuranSearch.COL_TEXT)),
                        sura + "-" + aya});
            } while (verses.moveToNext());
            // The cursor can be closed here because the MatrixCursor now holds its own copies of
            // the values.
            verses.close();
        }
        // When nothing matches, an empty cursor is returned rather than null.
        return suggestions;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gets the suggestion MIME type.
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
