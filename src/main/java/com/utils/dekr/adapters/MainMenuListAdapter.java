/*
 * Renders main menu rows, each with a title in the TITLE typeface and an icon looked up by
 * drawable name. Clicks are handled by each row's own listener, which forwards them to an optional
 * AdapterView.OnItemClickListener set through setOnItemClickListener.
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
import com.utils.dekr.items.MainMenuItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class MainMenuListAdapter extends BaseAdapter {
    private final Context context;
    private final List<MainMenuItem> items;
    /**
     * May be null, and clicks are then ignored. It is read at click time, so setting it after rows
     * are bound still takes effect.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private Typeface tf;

    public MainMenuListAdapter(Context context, List<MainMenuItem> items) {
        this.context = context;
        this.items = items;
        boolean isArabicLanguage = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.TITLE, isArabicLanguage);
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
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
    public View getView(
            final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.main_menu_list_item, parent, false);
        }

        TextView title = (TextView) convertView.findViewById(R.id.titleItm);
        title.setTypeface(tf);
        title.setText(items.get(position).getTitle());
        ImageView icone = (ImageView) convertView.findViewById(R.id.iconeItm);
        // getIcone supplies a drawable resource name, which is turned into an id here.
        icone.setImageResource(DekrUtils.getDrawableIdentifier(context, items.get(position).getIcone()));

        final View clickedView = convertView;
        // Each bind installs a new listener on the row, replacing the old one on a recycled view.
        // The forwarded position therefore always matches the item currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is passed as null, so listeners must not use it. The position is
                // passed again as the id, in line with getItemId.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(null, clickedView, position, position);

            }
        });
        return convertView;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
