/*
 * Shows a list of label strings as rows built from the adhan notifications template, each titled
 * with the recitation prefix, its 1-based number and the label. The locale language is read once
 * in the constructor. It picks the bold title typeface. In getView it also decides whether the
 * title sits on the right with a back arrow on the left, or the reverse with a next arrow.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class RecitationsListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> labels;
    private final Typeface tf;
    private final boolean isArabic;


    public RecitationsListAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
        // True only when the current locale's language code equals the value of
        // LanguagesEnum.ARABIC. It is fixed for the adapter's life, so a locale change needs a new
        // adapter to flip the layout.
        this.isArabic = context.getResources().getConfiguration().locale
                .getLanguage().equals(LanguagesEnum.ARABIC.getValue());
        this.tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.TITLE,
                isArabic);
    }

    @Override
    public int getCount() {
        // A null label list yields zero rows rather than an exception.
        return labels != null ? labels.size() : 0;
    }

    @Override
    public Object getItem(int location) {
        return labels.get(location);
    }

    @Override
    public long getItemId(int location) {
        // Ids are plain positions, so they move if the list changes.
        return location;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a missing row is inflated.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(
                    R.layout.adhan_notifications_template, parent, false);
        }
        parent.setClickable(true);
        TextView title = (TextView) convertView.findViewById(R.id.title_setting);
        title.setTypeface(tf, Typeface.BOLD);
        // The number is position + 1, so the row at position 2 with label X shows the prefix, then
        // (3), then X.
        title.setText(context.getString(R.string.recitation_prefix) + " (" + String.valueOf(position + 1) + ") " + labels.get(position));
        ImageView ind = (ImageView) convertView.findViewById(R.id.ind_setting);
        RelativeLayout.LayoutParams paramsInd = (android.widget.RelativeLayout.LayoutParams) ind
                .getLayoutParams();
        RelativeLayout.LayoutParams paramsTitle = (android.widget.RelativeLayout.LayoutParams) title
                .getLayoutParams();
        // Because isArabic never changes, a recycled row gets the same alignment rules it already
        // had, so opposing rules are never mixed on one view.
        if (isArabic) {
            paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            paramsInd.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ind.setImageResource(R.drawable.ic_back_adhan);

        } else {
            paramsInd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ind.setImageResource(R.drawable.ic_next_adhan);
        }
        paramsTitle.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsInd.addRule(RelativeLayout.CENTER_VERTICAL);
        return convertView;
    }
}
