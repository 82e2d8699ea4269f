/*
 * Shows hadith entries as narrator, content and source, each converted from HTML and passed
 * through DekrUtils.getSymboledText, all in one typeface chosen by whether the device locale
 * language is Arabic. Rows reuse a ChildHolder kept in the view's tag, and a mark appears on the
 * row at the selected index unless that index is 0.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.HadithContentItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class HadithSelectContentListAdapter extends BaseAdapter {

    private final Context context;
    private final List<HadithContentItem> items;
    private final LayoutInflater mInflater;

    /**
     * Index of the row that may show the mark; fixed at construction.
     */
    private final int selected;
    private Typeface tf;

    public HadithSelectContentListAdapter(Context context, List<HadithContentItem> items, int selected) {
        this.context = context;
        this.items = items;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selected = selected;
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue()));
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
    public View getView(int position, View convertView, ViewGroup parent) {
        HadithContentItem item = (HadithContentItem) getItem(position);
        // Views and typefaces are set only when a row is first inflated; later binds only change
        // text and the mark.
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = mInflater.inflate(R.layout.hadith_select_content_template, parent, false);
            holder.narrated = convertView.findViewById(R.id.narrated);
            holder.narrated.setTypeface(tf);
            holder.content = convertView.findViewById(R.id.content);
            holder.content.setTypeface(tf);
            holder.source = convertView.findViewById(R.id.source);
            holder.source.setTypeface(tf);
            holder.mark = convertView.findViewById(R.id.mark);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The SPANNABLE buffer type keeps the text as a Spannable so its spans can be changed
        // after it is set.
        holder.narrated.setText(DekrUtils.getSymboledText(context,Html.fromHtml(item.getNarrated())), TextView.BufferType.SPANNABLE);
        holder.content.setText(DekrUtils.getSymboledText(context,Html.fromHtml(item.getContent())), TextView.BufferType.SPANNABLE);
        holder.source.setText(DekrUtils.getSymboledText(context,Html.fromHtml(item.getSource())), TextView.BufferType.SPANNABLE);

        // Row 0 never gets the mark: with selected 0 no row is marked, and with selected 3 only
        // row 3 is.
        if (position == selected && position != 0) {
            holder.mark.setVisibility(View.VISIBLE);
        } else {
            holder.mark.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the four views of one row so rebinding skips findViewById.
     */
    private static class ChildHolder {
        TextView narrated;
        TextView content;
        TextView source;
        ImageView mark;
    }


}
