/*
 * Lists storage locations by display name and size, with a selected or unselected icon on each
 * row. The selection comes from the "DevicesPref" preferences, read again on each bind: a
 * non-empty "device_tmp" path wins, and only when it is empty does the saved "device" path decide.
 * The matched row's index is stored in selectedIndex, which callers can also set directly.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.StorageUtils;

import java.util.List;

public class DeviceChoiseAdapter extends BaseAdapter {

    private final List<StorageUtils.StorageInfo> list;
    private final Context context;
    private Typeface tf;
    /**
     * -1 means no row is selected.
     */
    private int selectedIndex = -1;

    public DeviceChoiseAdapter(Context context, List<StorageUtils.StorageInfo> list) {
        this.context = context;
        this.list = list;
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.TRADUCTION, context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue()));
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StorageUtils.StorageInfo item = list.get(position);

        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.device_template, parent, false);
        }

        // Makes the parent list clickable on every bind.
        parent.setClickable(true);

        TextView title = convertView.findViewById(R.id.lang_app_title);
        title.setTypeface(tf);
        title.setText(item.getDisplayName(context) + " (" + item.getSize() + ") ");

        SharedPreferences devices = context.getSharedPreferences("DevicesPref", Context.MODE_PRIVATE);
        String tmp_device = devices.getString("device_tmp", "");
        String device = devices.getString("device","");
        
        // A match needs a non-empty path: with "device_tmp" set to B only B's row matches; with it
        // empty and "device" set to A, A's row matches.
        if ((!tmp_device.equals("") && tmp_device.equals(item.getPath())) || (tmp_device.equals("") && !device.equals("") && device.equals(item.getPath()))) {
            // getView only sets a match here; it does not clear selectedIndex for rows that don't
            // match.
            setSelectedIndex(position);
        }


        ImageView img = convertView.findViewById(R.id.item_indice);

        // Compares with selectedIndex as it stands at bind time, so a row keeps its icon until it
        // is bound again.
        if (position == getSelectedIndex()) {
            img.setImageResource(R.drawable.ic_select_item);
        } else {
            img.setImageResource(R.drawable.ic_unselect_item);
        }

        return convertView;
    }

    @Override
    public Object getItem(int location) {
        return list.get(location);
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
