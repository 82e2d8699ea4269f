/*
 * Lists adjustable numeric prayer settings, each row with a label, a value, and add and subtract
 * buttons. A click reads the shown value, steps it by one and commits it to the configPrayer
 * preferences under the item's key plus Tmp. It then writes the new value back to the item and the
 * view. Listeners are replaced on every bind, so they act on the row's current position.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.SpecialParameterItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class SpecialParametersAdapter extends BaseAdapter {

    private Typeface tf;
    private final Context context;
    private final List<SpecialParameterItem> items;

    public SpecialParametersAdapter(Context context, List<SpecialParameterItem> items) {
        this.context = context;
        this.items = items;
        // The typeface's Arabic flag comes from the locale language at construction time.
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.TITLE,
                context.getResources().getConfiguration().locale
                        .getLanguage().equals(LanguagesEnum.ARABIC.getValue()));
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.prayer_settings_special_subitem_template, parent,
                    false);
        }
        TextView label = (TextView) convertView.findViewById(R.id.label);
        label.setTypeface(tf);
        label.setText(items.get(position).getLabel());
        // Each click parses the value shown and keeps the result in the item, so a rebound row
        // shows it again. It must hold a plain integer, or parseInt throws NumberFormatException.
        final TextView value = (TextView) convertView.findViewById(R.id.val);
        value.setTypeface(tf);
        value.setText(items.get(position).getValue());
        // The preferences and one editor are fetched on each bind and shared by both listeners of
        // that row.
        final SharedPreferences prayer = context.getSharedPreferences(
                "configPrayer", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prayerEdit = prayer.edit();
        final ImageButton add = (ImageButton) convertView.findViewById(R.id.add);
        final ImageButton sub = (ImageButton) convertView.findViewById(R.id.sub);
        // setOnClickListener replaces the listener left by a previous bind of this recycled view,
        // so a click acts on the position last bound.
        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int val = Integer.parseInt(value.getText().toString());
                val++;
                // With 5 shown and key k, a click stores 6 under kTmp, commits synchronously, then
                // shows 6 and keeps it in the item.
                prayerEdit.putInt(items.get(position).getKey() + "Tmp", val);
                prayerEdit.commit();
                items.get(position).setValue(String.valueOf(val));
                value.setText(String.valueOf(val));
            }
        });
        sub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int val = Integer.parseInt(value.getText().toString());
                // The decrement has no lower bound, so repeated clicks can reach negative values.
                val--;
                prayerEdit.putInt(items.get(position).getKey() + "Tmp", val);
                prayerEdit.commit();
                items.get(position).setValue(String.valueOf(val));
                value.setText(String.valueOf(val));
            }
        });
        return convertView;
    }
}
