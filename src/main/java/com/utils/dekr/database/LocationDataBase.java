package com.utils.dekr.database;

import android.content.Context;
import android.database.Cursor;

import com.utils.dekr.utils.Constants;

/**
 * The cities of geo.db, for the location search.
 */
public class LocationDataBase {

    private final AssetDatabaseOpenHelper helper;

    public LocationDataBase(Context context) {
        helper = new AssetDatabaseOpenHelper(context, Constants.Geolocation.DB_GEO);
    }

    /**
     * The cities whose name starts with the text, at most 20, or null for an empty text.
     */
    public Cursor getLocations(String userInput) {
        if (userInput.trim().isEmpty()) {
            return null;
        }
        return helper.getReadableDatabase().query(Constants.Geolocation.TABLE_NAME, Constants.Geolocation.COLS,
                Constants.Geolocation.COL_NAME + " LIKE ? || '%'", new String[]{userInput.trim()},
                null, null, Constants.Geolocation.COL_NAME, "20");
    }
}
