package com.utils.dekr.database;

import static com.utils.dekr.utils.Constants.MatinSoir.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

/**
 * This creates/opens the database.
 */
public class MatinSoirDataBase {

	private final DatabaseOpenHelper mDatabaseOpenHelper;

	public MatinSoirDataBase(Context context) {
		mDatabaseOpenHelper = new DatabaseOpenHelper(context);
	}

	private SQLiteDatabase db;
	private SQLiteQueryBuilder builder; 
	private static final String TAG = "SoirDatabase";
	/**
	 * Raising this triggers onUpgrade, which drops both tables and loses every stored row.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * INSERT LINE MATIN 
	 * @param date date de la ligne
	 */
	public void insertDekrMatinLine(String date){
		// Inserts only when no row exists for this date, so inserts made here keep at most one
		// matin row per date. The check closes its own connection, and a writable one is opened
		// below.
		if (checkValueMatin(date) == 0) {
			db = mDatabaseOpenHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// The date must be a decimal string within int range, or parseInt throws and nothing
			// is inserted. Because the column is INTEGER, later queries that bind the date as text
			// still compare it numerically.
			values.put(COL_KEY_DATE, Integer.parseInt(date));
			db.insert(TABLE_MATIN, null, values);
			db.close();
		}
	}

	/**
	 * INSERT LINE SOIR
	 * @param date date de la ligne
	 */
	public void insertDekrSoirLine(String date){
		// Inserts only when no soir row exists for this date, so inserts made here keep one row
		// per date.
		if (checkValueSoir(date) == 0) {
			db = mDatabaseOpenHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(COL_KEY_DATE, Integer.parseInt(date));
			db.insert(TABLE_SOIR, null, values);
			db.close();
		}
	}

	/**
	 * DATA MATIN SELON DATE
	 * @param date date de la ligne
	 * @param position index de la colonne du dekr
	 * @return String
	 */
	public String getDekrMatinData(String date, int position){
		// Stays null when no row matches the date.
		String data = null;
		db = mDatabaseOpenHelper.getReadableDatabase();
		String[] columns = COLS_MATIN;
		String selection = COL_KEY_DATE + " = ?";
		String[] selectionArgs = new String[]{date};
		if (builder == null) {
			builder = new SQLiteQueryBuilder();
		}
		// The builder is shared by every query method, so its table must be set again before each
		// query.
		builder.setTables(TABLE_MATIN);
		Cursor cursor = builder.query(db, columns, selection, selectionArgs,null, null, null);
		if(cursor != null){
			if (!cursor.moveToFirst()) {
				cursor.close();
			}else{
				cursor.moveToFirst();
				// The position must index COLS_MATIN. The counter is read as an int and returned
				// as text.
				data = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(COLS_MATIN[position])));
				cursor.close();
			}
		}

		return data;
	}

	/**
	 * DATA SOIR SELON DATE
	 * @param date date de la ligne
	 * @param position index de la colonne du dekr
	 * @return String
	 */
	public String getDekrSoirData(String date, int position){
		// Stays null when no soir row matches the date.
		String data = null;
		db = mDatabaseOpenHelper.getReadableDatabase();
		String[] columns = COLS_SOIR;
		String selection = COL_KEY_DATE + " = ?";
		String[] selectionArgs = new String[]{date};
		if (builder == null) {
			builder = new SQLiteQueryBuilder();
		}
		builder.setTables(TABLE_SOIR);
		Cursor cursor = builder.query(db, columns, selection, selectionArgs,null, null, null);
		if(cursor != null){
			if (!cursor.moveToFirst()) {
				cursor.close();
			}else{
				cursor.moveToFirst();
				data = String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(COLS_SOIR[position])));
				cursor.close();
			}
		}

		return data;
	}

	/**
	 * REQUETE DES 7 DERNIERES LIGNES DU SOIR
	 */
	private static final String QUERY_DEKR_SOIR_7 = "select * from " + TABLE_SOIR +
			" order by _id desc limit 7;";

	/**
	 * RECUPERE LES 7 DERNIERES LIGNES DU SOIR, NULL SI AUCUNE
	 */
	public Cursor getSoirStats() {
		db = mDatabaseOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(QUERY_DEKR_SOIR_7, null);
		// A non-null result is already on its first row, the newest by _id. The caller reads that
		// row before calling moveToNext and must close the cursor.
		if (cursor == null) {
			return null;
		} else if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		return cursor;
	}


	/**
	 * UPDATE LE FAIT DU DEKR SELON ORDRE
	 * @param order index de la colonne du dekr
	 * @param date date de la ligne
	 */
	public void updateDekrSoir(int order, String date){
		db = mDatabaseOpenHelper.getWritableDatabase();
		// Adds one to the counter in place, so repeated calls accumulate. The order must index
		// COLS_SOIR, or an ArrayIndexOutOfBoundsException is thrown. When no row has this date,
		// nothing changes.
		db.execSQL("UPDATE "+ TABLE_SOIR+
				" SET "+ COLS_SOIR[order] + " = " +  COLS_SOIR[order] +" +1" +
				"  WHERE "+ COL_KEY_DATE + " = ?", new Object[]{date});
		db.close();
	}

	/**
	 * SUPPRIME LA LIGNE DU MATIN SELON DATE
	 * @param date date de la ligne
	 */
	public void deleteDekrMatin(String date){
		db = mDatabaseOpenHelper.getWritableDatabase();
		db.execSQL("DELETE FROM " + TABLE_MATIN +
				" WHERE "+ COL_KEY_DATE + " = ?", new Object[]{date});
		db.close();
	}

	/**
	 * SUPPRIME LA LIGNE DU SOIR SELON DATE
	 * @param date date de la ligne
	 */
	public void deleteDekrSoir(String date){
		db = mDatabaseOpenHelper.getWritableDatabase();
		db.execSQL("DELETE FROM " + TABLE_SOIR+
				" WHERE "+ COL_KEY_DATE + " = ?", new Object[]{date});
		db.close();
	}

	/**
	 * VERIFIE SI UNE VALEUR EST DEJA RENSEIGNEE SELON DATE
	 * @param date date de la ligne
	 * @return int
	 */
	private int checkValueSoir(String date){
		Cursor c = null;
		int res = 0;
		try{
			db = mDatabaseOpenHelper.getReadableDatabase();
			String queryRowCount = "select count(*) from " + TABLE_SOIR + " where " + COL_KEY_DATE + " = " + "?";
			c = db.rawQuery(queryRowCount, new String[] { date });
			if (c.moveToFirst()){
				// count(*) always yields one row, which holds the number of rows stored for this
				// date.
				res = c.getInt(0);
			}
			return res;

		}finally{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
	}

	/**
	 * @param date date de la ligne
	 * @return pourcentage des dekr du matin accomplis
	 */
	public float getStatDataMatin(String date){

		//STATISTIQUE MATIN
		db = mDatabaseOpenHelper.getReadableDatabase();
		String[] columns = COLS_MATIN;
		String selection = COL_KEY_DATE + " = ?";
		String[] selectionArgs = new String[]{date};
		if (builder == null) {
			builder = new SQLiteQueryBuilder();
		}
		builder.setTables(TABLE_MATIN);
		Cursor cursor = builder.query(db, columns, selection, selectionArgs,null, null, null);
		if(cursor == null){
			return 0.f;
		} else if (!cursor.moveToFirst()) {
			cursor.close();
			return 0.f;
		}else{
			int total = 0;
			cursor.moveToFirst();
			for(int idx = 0; idx < COLS_MATIN.length; idx++){
				int val = cursor.getInt(cursor.getColumnIndexOrThrow(COLS_MATIN[idx]));
				// A column counts only when its counter equals the expected value exactly. Each
				// entry of COLS_MATIN_VALS must parse as an int, and the array must be at least as
				// long as COLS_MATIN.
				if(val == Integer.parseInt(COLS_MATIN_VALS[idx]))total++;
			}
			cursor.close();
			// Divides by 28, the number of dekr columns created for TABLE_MATIN, so a row where
			// every column matches gives 100. For example, 14 matching columns give 14*100/28 =
			// 50.0.
			return total*100.f/28.f;
		}

	}

	/**
	 * @param date date de la ligne
	 * @return pourcentage des dekr du soir accomplis
	 */
	public float getStatDataSoir(String date){

		//STATISTIQUE SOIR
		db = mDatabaseOpenHelper.getReadableDatabase();
		String[] columns = COLS_SOIR;
		String selection = COL_KEY_DATE + " = ?";
		String[] selectionArgs = new String[]{date};
		if (builder == null) {
			builder = new SQLiteQueryBuilder();
		}
		builder.setTables(TABLE_SOIR);
		Cursor cursor = builder.query(db, columns, selection, selectionArgs,null, null, null);
		if(cursor == null){
			return 0.f;
		} else if (!cursor.moveToFirst()) {
			cursor.close();
			return 0.f;
		}else{
			int total = 0;
			cursor.moveToFirst();
			for(int idx = 0; idx < COLS_SOIR.length; idx++){
				int val = cursor.getInt(cursor.getColumnIndexOrThrow(COLS_SOIR[idx]));
				// The same exact-match rule applies here. COLS_SOIR_VALS must hold int strings and
				// be at least as long as COLS_SOIR.
				if(val == Integer.parseInt(COLS_SOIR_VALS[idx]))total++;
			}
			cursor.close();
			// Divides by 29, the number of dekr columns created for TABLE_SOIR. For example, 29
			// matching columns give 100.0 and 10 give about 34.5.
			return total*100.f/29.f;
		}

	}


	/**
	 * VERIFIE SI UNE VALEUR EST DEJA RENSEIGNEE SELON DATE POUR MATIN
	 * @param date date de la ligne
	 * @return int
	 */
	private int checkValueMatin(String date){
		Cursor c = null;
		int res = 0;
		try{
			db = mDatabaseOpenHelper.getReadableDatabase();
			String queryRowCount = "select count(*) from " + TABLE_MATIN + " where " + COL_KEY_DATE + " = " + "?";
			c = db.rawQuery(queryRowCount, new String[] { date });
			if (c.moveToFirst()){
				res = c.getInt(0);
			}
			return res;

		}finally{
			if (c != null)
				c.close();
			if (db != null)
				db.close();
		}
	}

	/**
	 * REQUETE DES 7 DERNIERES LIGNES DU MATIN
	 */
	private static final String QUERY_DEKR_MATIN_7 = "select * from " + TABLE_MATIN +
			" order by _id desc limit 7;";

	/**
	 * RECUPERE LES 7 DERNIERES LIGNES DU MATIN, NULL SI AUCUNE
	 */
	public Cursor getStatsMatin() {
		db = mDatabaseOpenHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(QUERY_DEKR_MATIN_7, null);
		// Same contract as getSoirStats: null when the table is empty, otherwise positioned on the
		// newest row.
		if (cursor == null) {
			return null;
		} else if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		return cursor;
	}

	/**
	 * UPDATE LE FAIT DU DEKR SELON ORDRE
	 * @param order index de la colonne du dekr
	 * @param date date de la ligne
	 */
	public void updateDekrMatin(int order, String date){
		db = mDatabaseOpenHelper.getWritableDatabase();
		// Increments the matin counter at the order index. It has no effect when no row matches
		// the date.
		db.execSQL("UPDATE "+ TABLE_MATIN+
				" SET "+ COLS_MATIN[order] + " = " +  COLS_MATIN[order] +" +1" +
				"  WHERE "+ COL_KEY_DATE + " = ?", new Object[]{date});
		db.close();
	}


	/**
	 * CREE ET MET A JOUR LES TABLES MATIN ET SOIR
	 */
	private static class DatabaseOpenHelper extends SQLiteOpenHelper{

		//declaration de la bdd
		private SQLiteDatabase mDatabase;
		//declaration de la table creation matin
		private static final String TABLE_CREATE_MATIN =	
				"CREATE TABLE "+ TABLE_MATIN +" ("+
						COL_ID +" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "+
						COL_KEY_DATE + " INTEGER, "+
						COL_DEKR_1 + " INTEGER DEFAULT 0, "+
						COL_DEKR_2 + " INTEGER DEFAULT 0, "+
						COL_DEKR_3 + " INTEGER DEFAULT 0, "+
						COL_DEKR_4 + " INTEGER DEFAULT 0, "+
						COL_DEKR_5 + " INTEGER DEFAULT 0, "+
						COL_DEKR_6 + " INTEGER DEFAULT 0, "+
						COL_DEKR_7 + " INTEGER DEFAULT 0, "+
						COL_DEKR_8 + " INTEGER DEFAULT 0, "+
						COL_DEKR_9 + " INTEGER DEFAULT 0, "+
						COL_DEKR_10 + " INTEGER DEFAULT 0, "+
						COL_DEKR_11 + " INTEGER DEFAULT 0, "+
						COL_DEKR_12 + " INTEGER DEFAULT 0, "+
						COL_DEKR_13 + " INTEGER DEFAULT 0, "+
						COL_DEKR_14 + " INTEGER DEFAULT 0, "+
						COL_DEKR_15 + " INTEGER DEFAULT 0, "+
						COL_DEKR_16 + " INTEGER DEFAULT 0, "+
						COL_DEKR_17 + " INTEGER DEFAULT 0, "+
						COL_DEKR_18 + " INTEGER DEFAULT 0, "+
						COL_DEKR_19 + " INTEGER DEFAULT 0, "+
						COL_DEKR_20 + " INTEGER DEFAULT 0, "+
						COL_DEKR_21 + " INTEGER DEFAULT 0, "+
						COL_DEKR_22 + " INTEGER DEFAULT 0, "+
						COL_DEKR_23 + " INTEGER DEFAULT 0, "+
						COL_DEKR_24 + " INTEGER DEFAULT 0, "+
						COL_DEKR_25 + " INTEGER DEFAULT 0, "+
						COL_DEKR_26 + " INTEGER DEFAULT 0, "+
						COL_DEKR_27 + " INTEGER DEFAULT 0, "+
						COL_DEKR_28 + " INTEGER DEFAULT 0"+
						")";

		//declaration de la table creation soir
		private static final String TABLE_CREATE_SOIR =	
				"CREATE TABLE "+ TABLE_SOIR +" ("+
						COL_ID +" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "+
						COL_KEY_DATE + " INTEGER, "+
						COL_DEKR_1 + " INTEGER DEFAULT 0, "+
						COL_DEKR_2 + " INTEGER DEFAULT 0, "+
						COL_DEKR_3 + " INTEGER DEFAULT 0, "+
						COL_DEKR_4 + " INTEGER DEFAULT 0, "+
						COL_DEKR_5 + " INTEGER DEFAULT 0, "+
						COL_DEKR_6 + " INTEGER DEFAULT 0, "+
						COL_DEKR_7 + " INTEGER DEFAULT 0, "+
						COL_DEKR_8 + " INTEGER DEFAULT 0, "+
						COL_DEKR_9 + " INTEGER DEFAULT 0, "+
						COL_DEKR_10 + " INTEGER DEFAULT 0, "+
						COL_DEKR_11 + " INTEGER DEFAULT 0, "+
						COL_DEKR_12 + " INTEGER DEFAULT 0, "+
						COL_DEKR_13 + " INTEGER DEFAULT 0, "+
						COL_DEKR_14 + " INTEGER DEFAULT 0, "+
						COL_DEKR_15 + " INTEGER DEFAULT 0, "+
						COL_DEKR_16 + " INTEGER DEFAULT 0, "+
						COL_DEKR_17 + " INTEGER DEFAULT 0, "+
						COL_DEKR_18 + " INTEGER DEFAULT 0, "+
						COL_DEKR_19 + " INTEGER DEFAULT 0, "+
						COL_DEKR_20 + " INTEGER DEFAULT 0, "+
						COL_DEKR_21 + " INTEGER DEFAULT 0, "+
						COL_DEKR_22 + " INTEGER DEFAULT 0, "+
						COL_DEKR_23 + " INTEGER DEFAULT 0, "+
						COL_DEKR_24 + " INTEGER DEFAULT 0, "+
						COL_DEKR_25 + " INTEGER DEFAULT 0, "+
						COL_DEKR_26 + " INTEGER DEFAULT 0, "+
						COL_DEKR_27 + " INTEGER DEFAULT 0, "+
						COL_DEKR_28 + " INTEGER DEFAULT 0, "+
						COL_DEKR_29 + " INTEGER DEFAULT 0"+
						")";

		/**
		 * PROVIDE CONTEXT FOR DATABASE CREATION
		 */
		DatabaseOpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// SQLiteOpenHelper runs onCreate inside a transaction, so both tables are created
			// together or not at all.
			mDatabase = db;
			mDatabase.execSQL(TABLE_CREATE_MATIN);
			mDatabase.execSQL(TABLE_CREATE_SOIR);

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// Data is not migrated. Both tables are removed and then recreated empty by onCreate.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_MATIN);
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_SOIR);
			onCreate(db);

		}
	}

	/**
	 * RESET LES TABLES MATIN ET SOIR
	 */
	public void clearDekr() {
		db = mDatabaseOpenHelper.getWritableDatabase();
		// Removes the rows but keeps the tables. With AUTOINCREMENT, deleted _id values are not
		// reused, so ordering by _id still follows insertion order.
		db.execSQL("DELETE FROM " + TABLE_MATIN);
		db.execSQL("DELETE FROM " + TABLE_SOIR);	
		db.close();
	}
}
