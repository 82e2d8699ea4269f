/*
 * Supplies city rows to a location list. Each row shows "city, country" and a second text holding
 * latitude, longitude and time zone joined by "|". The typeface is chosen once in the constructor
 * from whether the device locale is Arabic.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.LocationItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class LocationsAdapter extends ArrayAdapter<LocationItem> {
    private final Context context;
    private final List<LocationItem> items;
    private Typeface tf;

    public LocationsAdapter(Context context, List<LocationItem> items) {
        // The same list is passed to the superclass, but count, item and view below read the items
        // field directly.
        super(context, R.layout.location_template, items);
        this.context = context;
        this.items = items;
        boolean isArabicLanguage = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, isArabicLanguage);
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public LocationItem getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.location_template, parent, false);
        }
        LocationItem location = items.get(position);
        TextView hidden = (TextView) convertView.findViewById(R.id.locationLatLong);
        hidden.setTypeface(tf);
        // The order is latitude, then longitude, then time zone. For example, 36.8, 10.2 and zone
        // Z give "36.8|10.2|Z", so any reader of this text must split it in that order.
        hidden.setText(location.getLatitude() + "|" + location.getLongitude() + "|" + location.getTimeZone());

        TextView textViewItem = (TextView) convertView.findViewById(R.id.locationItem);
        textViewItem.setTypeface(tf);
        textViewItem.setText(location.getCityName() + ", " + location.getCountryName());
        // Set on every bind, so all rows, recycled or new, get the dark grey background.
        textViewItem.setBackgroundColor(Color.DKGRAY);

        return convertView;
    }
}
