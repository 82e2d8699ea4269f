package com.utils.dekr.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.Constants.Chapters;
import com.utils.dekr.utils.Constants.QuranDB;
import com.utils.dekr.utils.Constants.QuranSearch;
import com.utils.dekr.utils.TranslationsEnum;

/**
 * The Quran of quran.ar.db: the chapters, the verses with their transliteration and
 * translations, and the search in them.
 */
public class QuranDataBase {

    private static final String CHAPTER_COLUMNS = Chapters.COL_SURA + ", " + Chapters.COL_AYAS_COUNT + ", "
            + Chapters.COL_FIRST_AYA_ID + ", " + Chapters.COL_NAME_ARABIC + ", " + Chapters.COL_TYPE + ", "
            + Chapters.COL_REVELATION_ORDER + ", " + Chapters.COL_RUKUS + ", " + Chapters.COL_NAME_TRANSLITERATION;

    private final AssetDatabaseOpenHelper helper;

    public QuranDataBase(Context context) {
        helper = new AssetDatabaseOpenHelper(context, QuranDB.DB_NAME_QURAN);
    }

    private SQLiteDatabase db() {
        return helper.getReadableDatabase();
    }

    /**
     * Closes the database, once its cursors are read.
     */
    public void close() {
        helper.close();
    }

    /**
     * The 114 chapters, in order.
     */
    public Cursor getChapters() {
        return db().rawQuery("SELECT " + CHAPTER_COLUMNS + " FROM " + Chapters.TABLE_CHAPTERS
                + " ORDER BY " + Chapters.COL_SURA, null);
    }

    /**
     * The chapter of the 1-based sura number.
     */
    public Cursor getChapterById(int sura) {
        return db().rawQuery("SELECT " + CHAPTER_COLUMNS + " FROM " + Chapters.TABLE_CHAPTERS
                + " WHERE " + Chapters.COL_SURA + " = ?", new String[]{String.valueOf(sura)});
    }

    /**
     * The Arabic (sNameAr) and transliterated (sNameTr) names of the 1-based sura number.
     */
    public Cursor getTransName(int sura) {
        return db().rawQuery("SELECT " + Chapters.COL_NAME_ARABIC + " AS " + QuranSearch.COL_SURA_AR + ", "
                + Chapters.COL_NAME_TRANSLITERATION + " AS " + QuranSearch.COL_SURA_TR + " FROM "
                + Chapters.TABLE_CHAPTERS + " WHERE " + Chapters.COL_SURA + " = ?", new String[]{String.valueOf(sura)});
    }

    /**
     * The verses of the 1-based sura number in order: the Arabic text (textAr), the
     * transliteration (textPh) when asked and the translation of the code (textTr), both null
     * otherwise.
     */
    public Cursor getSura(int sura, boolean transliteration, String translation) {
        String table = TranslationsEnum.getTable(translation);
        boolean translated = table != null && !table.isEmpty();
        return db().rawQuery("SELECT u.id AS " + Constants.QuranColumns.COL_ID + ", u.sura AS " + Constants.QuranColumns.COL_SURA
                + ", u.aya AS " + Constants.QuranColumns.COL_AYA + ", u.text AS " + Constants.QuranColumns.COL_TEXT_AR
                + ", " + (transliteration ? "t.text" : "NULL") + " AS " + Constants.QuranColumns.COL_TEXT_PH
                + ", " + (translated ? "x.text" : "NULL") + " AS " + Constants.QuranColumns.COL_TEXT_TR
                + " FROM " + QuranDB.TABLE_QURAN_ARABIC + " u LEFT JOIN " + QuranDB.TABLE_QURAN_TRANSLITERATION
                + " t ON t.id = u.id" + (translated ? " LEFT JOIN " + table + " x ON x.id = u.id" : "")
                + " WHERE u.sura = ? ORDER BY u.aya", new String[]{String.valueOf(sura)});
    }

    public Cursor getAyasByTextArabic(String[] selectionArgs) {
        return search(QuranDB.TABLE_QURAN_ARABIC_FOR_SEARCH, selectionArgs);
    }

    public Cursor getAyasByTextTransliteration(String[] selectionArgs) {
        return search(QuranDB.TABLE_QURAN_TRANSLITERATION, selectionArgs);
    }

    /**
     * Searches a translation table, as TranslationsEnum names it.
     */
    public Cursor getAyasByTextTraduction(String[] selectionArgs, String table) {
        return search(table, selectionArgs);
    }

    /**
     * The verses of the table whose text holds the first argument, with the sura names, or null
     * when none does.
     */
    private Cursor search(String table, String[] selectionArgs) {
        Cursor cursor = db().rawQuery("SELECT s.id AS " + QuranSearch.COL_ID + ", s.sura AS " + QuranSearch.COL_SURA
                + ", s.aya AS " + QuranSearch.COL_AYA + ", s.text AS " + QuranSearch.COL_TEXT
                + ", c." + Chapters.COL_NAME_ARABIC + " AS " + QuranSearch.COL_SURA_AR
                + ", c." + Chapters.COL_NAME_TRANSLITERATION + " AS " + QuranSearch.COL_SURA_TR
                + ", c." + Chapters.COL_NAME_TRANSLITERATION + " AS " + QuranSearch.COL_SURA_SUG
                + " FROM " + table + " s JOIN " + Chapters.TABLE_CHAPTERS + " c ON c." + Chapters.COL_SURA + " = s.sura"
                + " WHERE s.text LIKE '%' || ? || '%' ORDER BY s.id", selectionArgs);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }
}
