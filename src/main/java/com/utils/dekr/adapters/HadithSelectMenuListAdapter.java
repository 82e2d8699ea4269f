/*
 * Shows a list of title strings in a bold typeface chosen by whether the device locale language is
 * Arabic, with a mark on the row whose index equals the selected value fixed at construction. Row
 * clicks go to an optional listener set through setOnItemClickListener, which receives the row
 * position as both position and id.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class HadithSelectMenuListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> items;
    /**
     * Row index that shows the mark; it stays fixed for the adapter's lifetime.
     */
    private final int selected;
    private Typeface tf;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public HadithSelectMenuListAdapter(Context context, List<String> items, int selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.LIST, context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue()));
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
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hadith_select_menu_template, parent, false);
        }

        // Final reference so the click handler can pass this row view to the listener.
        final View clickedView = convertView;

        ImageView mark = convertView.findViewById(R.id.mark);
        if (position == selected) {
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }

        TextView title =  convertView.findViewById(R.id.title_hadith_select);
        title.setTypeface(tf, Typeface.BOLD);
        title.setText(items.get(position));

        // A new handler is set on each bind, so a recycled view reports the position it now shows
        // rather than the earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // The parent argument is null and the id equals the position, as getItemId
                    // returns.
                    mOnItemClickListener.onItemClick(null, clickedView, position, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Can be set or replaced at any time, since the field is checked only when a row is clicked.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
