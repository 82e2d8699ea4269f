package com.utils.dekr.database;

import static com.utils.dekr.utils.Constants.History.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The reading history: one line per visit of the reading screen, with the sura and the first
 * visible verse (both 0-based) and the date.
 */
public class HistoryDataBase {

	private final DatabaseOpenHelper mDatabaseOpenHelper;

	public HistoryDataBase(Context context) {
		mDatabaseOpenHelper = new DatabaseOpenHelper(context);
	}

	public void insertHistoryLine(int sura, int aya, String date) {
		ContentValues values = new ContentValues();
		values.put(COL_SURA, sura);
		values.put(COL_AYA, aya);
		values.put(COL_DATE, date);
		mDatabaseOpenHelper.getWritableDatabase().insert(TABLE_HISTORY, null, values);
	}

	/**
	 * Every line, newest first, or null when there is none.
	 */
	public Cursor getAllHistoricalData() {
		Cursor cursor = mDatabaseOpenHelper.getReadableDatabase().query(TABLE_HISTORY, COLS,
				null, null, null, null, COL_ID + " DESC");
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		return cursor;
	}

	public void clearHistory() {
		mDatabaseOpenHelper.getWritableDatabase().delete(TABLE_HISTORY, null, null);
	}

	private static class DatabaseOpenHelper extends SQLiteOpenHelper {

		DatabaseOpenHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ COL_SURA + " INTEGER, " + COL_AYA + " INTEGER, " + COL_DATE + " TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
