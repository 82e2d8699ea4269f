/*
 * On each change to the typed text, queries the hosting activity's location database for matches
 * and turns every cursor row into a location item. It then installs a fresh LocationsAdapter with
 * those items on the activity's auto-complete field. It only works when the context is a
 * PrayersActivity. Any other context fails the cast, and that error, like every other exception
 * here, is printed and swallowed.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import com.utils.dekr.activities.PrayersActivity;
import com.utils.dekr.items.LocationItem;
import com.utils.dekr.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class LocationsAutoCompleteTextChangedListener implements TextWatcher {
    private final Context context;

    public LocationsAutoCompleteTextChangedListener(Context context) {
        this.context = context;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing to do
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }


    @Override
    public void onTextChanged(CharSequence userInput, int start, int before, int count) {
        Cursor locations = null;
        try {
            // A context that is not a PrayersActivity throws ClassCastException, which the general
            // catch below prints.
            PrayersActivity activity = (PrayersActivity) context;

            // query the database based on the user input
            activity.getLocationsAdapter().notifyDataSetChanged();
            // The whole current text is used as the query, not just the changed range.
            locations = activity.getLocationDataBase().getLocations(userInput.toString());
            List<LocationItem> items = new ArrayList<LocationItem>(0);
            // update the adapter
            if (locations != null) {
                // On an empty cursor, isAfterLast is immediately true, so the loop adds nothing
                // and an empty adapter is installed.
                locations.moveToFirst();
                while (!locations.isAfterLast()) {
                    // Arguments go in the order name, country name, country code, longitude,
                    // latitude, time zone. Longitude comes before latitude, so keep this order
                    // matched to the LocationItem constructor.
                    items.add(new LocationItem(locations.getString(locations.getColumnIndexOrThrow(Constants.Geolocation.COL_NAME)),
                            locations.getString(locations.getColumnIndexOrThrow(Constants.Geolocation.COL_COUNTRY_NAME)),
                            locations.getString(locations.getColumnIndexOrThrow(Constants.Geolocation.COL_COUNTRY_CODE)),
                            locations.getDouble(locations.getColumnIndexOrThrow(Constants.Geolocation.COL_LONGITUDE)),
                            locations.getDouble(locations.getColumnIndexOrThrow(Constants.Geolocation.COL_LATITUDE)),
                            locations.getString(locations.getColumnIndexOrThrow(Constants.Geolocation.COL_TIME_ZONE))));
                    locations.moveToNext();
                }
            }
            // A new adapter replaces the old one on every keystroke instead of updating its data.
            activity.setLocationsAdapter(new LocationsAdapter(activity, items));
            activity.getLocationAutoComplete().setAdapter(activity.getLocationsAdapter());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (locations != null) {
                locations.close();
            }
        }
    }
}
