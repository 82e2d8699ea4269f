/*
 * Lists the available translations as rows with a flag, a label and a check mark on the selected
 * one. Flag and label resources are found by name from each translation value. selectedIndex holds
 * the choice. Callers can set it, and getView also sets it when a row matches the pending
 * "translation_tmp" or, failing that, the saved "translation" in the "LanguageTrans" preferences.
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
import com.utils.dekr.utils.TranslationsEnum;

public class LanguageSettingsAdapter extends BaseAdapter {
    private final Context context;
    private final TranslationsEnum[] languages;
    /**
     * -1 means no row is selected, since no position can equal it.
     */
    private int selectedIndex = -1;
    private Typeface tf;

    /**
     * Constructor
     */
    public LanguageSettingsAdapter(Context context, TranslationsEnum[] languages) {
        this.context = context;
        this.languages = languages;
        boolean isArabicLanguage = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
        tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, isArabicLanguage);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = inflater.inflate(R.layout.language_settings_template, parent, false);
        }
        parent.setClickable(true);
        String keyLang = languages[position].getValue();
        ImageView im = (ImageView) convertView.findViewById(R.id.lang_flag);
        // For example, a value "en" looks up ic_lang_en here and label_lang_en below, so each
        // value needs both resources.
        im.setBackgroundResource(DekrUtils.getDrawableIdentifier(context, "ic_lang_" + keyLang));
        TextView title = (TextView) convertView.findViewById(R.id.lang_title);
        title.setTypeface(tf);
        title.setText(context.getResources().getString(DekrUtils.getStringIdentifier(context, "label_lang_" + keyLang)));

        SharedPreferences translations = context.getSharedPreferences("LanguageTrans", Context.MODE_PRIVATE);
        String tmp = translations.getString("translation_tmp", "");
        // With nothing saved, this defaults to the NOTRANSLATE value, so that row is checked
        // before any translation is chosen. The saved side is therefore never empty here, unlike
        // the application language adapter.
        String lang = translations.getString("translation", TranslationsEnum.NOTRANSLATE.getValue());
        // A non-empty pending choice is the only thing compared. The saved translation is used
        // only when nothing is pending. A non-matching row leaves the index as it was.
        if ((!"".equals(tmp) && keyLang.equals(tmp)) ||
                ("".equals(tmp) && lang.equals(keyLang))) {
            setSelectedIndex(position);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.lang_indice);

        // Both icons are set on every bind because a recycled row keeps its previous image.
        if (position == getSelectedIndex())
            img.setImageResource(R.drawable.ic_check_lang);
        else
            img.setImageResource(R.drawable.ic_uncheck_lang);
        return convertView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
