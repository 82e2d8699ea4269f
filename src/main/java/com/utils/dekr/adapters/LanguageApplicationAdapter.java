/*
 * Shows one row per application language, each with a flag image, a label and a check mark on the
 * selected row. The flag and label resources are found by name from the language value. The
 * selection lives in selectedIndex, which callers can set through setSelectedIndex. getView also
 * sets it when a row matches the pending choice "langue_tmp", or the saved "langue" when nothing
 * is pending.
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

public class LanguageApplicationAdapter extends BaseAdapter {
    private final Context context;
    private final LanguagesEnum[] languages;
    /**
     * -1 means nothing is selected, since no position can equal it.
     */
    private int selectedIndex = -1;
    private Typeface tf;

    /**
     * Constructor
     */
    public LanguageApplicationAdapter(Context context, LanguagesEnum[] languages) {
        this.context = context;
        this.languages = languages;
        boolean isArabicLanguage = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, isArabicLanguage);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.language_app_template, parent, false);
        }
        parent.setClickable(true);
        String keyLang = languages[position].getValue();
        ImageView im = (ImageView) convertView.findViewById(R.id.lang_app_flag);
        // Resource names are built from the value; for example, a value "fr" looks up ic_lang_fr
        // here and label_lang_fr below.
        im.setBackgroundResource(DekrUtils.getDrawableIdentifier(context, "ic_lang_" + keyLang));

        TextView title = (TextView) convertView.findViewById(R.id.lang_app_title);
        title.setTypeface(tf);
        title.setText(context.getResources().getString(DekrUtils.getStringIdentifier(context, "label_lang_" + keyLang)));

        SharedPreferences language = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String tmp = language.getString("langue_tmp", "");
        String lang = language.getString("langue", "");
        // A non-empty pending choice wins, and the saved language is compared only when none is
        // pending. A match sets the index, but a non-matching row never clears it. An earlier
        // selection therefore stays until another row matches or setSelectedIndex is called.
        if ((!tmp.equals("") && tmp.equals(keyLang)) || (tmp.equals("") && !lang.equals("") && lang.equals(keyLang))) {
            setSelectedIndex(position);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.lang_app_indice);

        // Both icons are set explicitly because a recycled row keeps the image from its previous
        // position.
        if (position == getSelectedIndex())
            img.setImageResource(R.drawable.ic_check_lang);
        else
            img.setImageResource(R.drawable.ic_uncheck_lang);
        return convertView;
    }

    @Override
    public int getCount() {
        return (languages != null) ? languages.length : 0;
    }

    @Override
    public Object getItem(int location) {
        return languages[location];
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
