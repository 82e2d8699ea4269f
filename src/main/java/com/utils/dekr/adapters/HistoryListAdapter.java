/*
 * Binds a list of history entries to list rows, each showing two title texts and a date on
 * alternating background colours. The constructor picks both typefaces once, based on whether the
 * device locale is Arabic, and every row reuses them. For each row, the stored date string is
 * parsed with one shared format and then shown in a French or English format, chosen from the
 * saved language preference.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.HistoryItem;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends BaseAdapter {
    private final Context context;
    private final List<HistoryItem> historyItems;
    private Typeface tfNumber, tfDefault;


    public HistoryListAdapter(Context context, List<HistoryItem> historyItems) {
        this.context = context;
        this.historyItems = historyItems;
        boolean isArabicLanguage = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
        tfDefault = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, isArabicLanguage);
        tfNumber = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.NUMBER, isArabicLanguage);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return (historyItems != null) ? historyItems.size() : 0;
    }

    @Override
    public Object getItem(int location) {
        return historyItems.get(location);
    }

    @Override
    public long getItemId(int location) {
        // The id is simply the position, so ids stay meaningful only while the list is not
        // reordered.
        return location;
    }

    @Override
    public View getView(
            final int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation, so every view below is reset on each call to clear values
        // left from a previous row.
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.history_list_item, parent, false);
        }
        Date d;
        // The language is read on every bind, so a changed preference shows up the next time rows
        // are redrawn.
        String dFormat, language = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).getString("langue", "").toString();
        try {
            d = Constants.DateUtils.DF.parse(historyItems.get(position).getDate());
        } catch (ParseException e) {
            // An unparseable stored date falls back to the current time, so the row still shows a
            // date instead of failing.
            d = new Date();
        }

        // Any saved value other than French, including the empty default, uses the English format.
        if (LanguagesEnum.FRENCH.getValue().equals(language)) {
            dFormat = Constants.DateUtils.DF_FR.format(d);
        } else {
            dFormat = Constants.DateUtils.DF_EN.format(d);
        }
        // Even positions get aya_1 and odd ones aya_2; for example, rows 0, 2 and 4 share a
        // colour. Both branches set a colour because a recycled row keeps its old background.
        if (position % 2 == 0)
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.aya_1));
        else
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.aya_2));

        TextView title = (TextView) convertView.findViewById(R.id.suraAya);
        title.setTypeface(tfDefault);
        TextView titlePh = (TextView) convertView.findViewById(R.id.suraPh);
        titlePh.setTypeface(tfDefault);
        TextView date = (TextView) convertView.findViewById(R.id.dateTime);
        date.setTypeface(tfNumber);

        titlePh.setText(historyItems.get(position).getTitlePh());
        title.setText(historyItems.get(position).getTitle());
        date.setText(dFormat);

        return convertView;
    }

}
