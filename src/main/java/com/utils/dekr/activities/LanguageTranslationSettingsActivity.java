/*
 * Settings screen for the Quran translation and the transliteration toggle, both kept in the
 * "LanguageTrans" preferences. Tapping a translation row stages it under "translation_tmp", and
 * only Save copies it to "translation". Cancel, back and home clear the staged value. The
 * transliteration toggle writes "translateration" as "Y" or "N" right away on each tap, so Cancel
 * does not undo it. Each exit starts the activity class passed in the "classBack" extra and
 * finishes this screen.
 */
package com.utils.dekr.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.LanguageSettingsAdapter;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.TranslationsEnum;

public class LanguageTranslationSettingsActivity extends AppCompatActivity {

    private LanguageSettingsAdapter adapter;
    private ListView languagesList;
    private ImageView translateration;
    private LinearLayout transLayout;
    private boolean checkTranslateration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        /* Init action bar title */
        DekrUtils.customizeActionBarTitle(this,
                getSupportActionBar(), this.getString(R.string.traduction));

        /* Update locale if set as settings */
        DekrUtils.updateLocale(this);

        /* Set layout */
        setContentView(R.layout.language_settings);

        // The Arabic variant of the typeface is requested when the current locale language matches
        // LanguagesEnum.ARABIC.
        Typeface tf = DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT,
                (getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue())));

        TextView langDispo = (TextView) findViewById(R.id.lang_dispo_title);
        langDispo.setTypeface(tf, Typeface.BOLD);

        TextView langDesc = (TextView) findViewById(R.id.lang_desc_trans);
        langDesc.setTypeface(tf);

        final SharedPreferences langues = getSharedPreferences("LanguageTrans", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = langues.edit();

        translateration = (ImageView) findViewById(R.id.lang_check_tr);
        transLayout = (LinearLayout) findViewById(R.id.transliteration_layout);
        // A missing key defaults to "N", so the toggle starts unchecked.
        checkTranslateration = "Y".equals(langues.getString("translateration", "N"));

        // The icon reflects the stored state when the screen opens.
        translateration.setImageResource(
                checkTranslateration
                ? R.drawable.ic_select_item
                : R.drawable.ic_unselect_item);

        Button save = (Button) findViewById(R.id.saveBack);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tmp = langues.getString("translation_tmp", "");
                // An empty staged value means no row was tapped, so the saved translation stays
                // unchanged.
                if (!"".equals(tmp)) {
                    editor.putString("translation", tmp);
                    editor.putString("translation_tmp", "");
                    editor.commit();
                }

                Intent i = new Intent(getApplicationContext(),
                        (Class) getIntent().getExtras().getSerializable("classBack"));
                startActivity(i);
                finish();
            }
        });

        Button cancel = (Button) findViewById(R.id.cancelBack);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("translation_tmp", "");
                editor.commit();

                Intent i = new Intent(getApplicationContext(),
                        (Class) getIntent().getExtras().getSerializable("classBack"));
                startActivity(i);
                finish();
            }
        });

        transLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the field, stores the matching flag and swaps the icon; starting
                // from "N", one tap stores "Y".
                checkTranslateration = !checkTranslateration;
                if (checkTranslateration) {
                    editor.putString("translateration", "Y");
                } else {
                    editor.putString("translateration", "N");
                }

                translateration.setImageResource(
                        checkTranslateration
                        ? R.drawable.ic_select_item
                        : R.drawable.ic_unselect_item);

                // The toggle is committed immediately, independent of Save or Cancel.
                editor.commit();
            }
        });

        adapter = new LanguageSettingsAdapter(this, TranslationsEnum.values());

        languagesList = (ListView) findViewById(android.R.id.list);

        languagesList.setAdapter(adapter);
        languagesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                // The row index maps to TranslationsEnum order, the same array the adapter was
                // built from.
                String selectedLang = TranslationsEnum.values()[position].getValue();
                editor.putString("translation_tmp", selectedLang);
                editor.commit();
            }
        });

        languagesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Scrolls to whichever row the adapter reports as selected.
        languagesList.setSelection(adapter.getSelectedIndex());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result defaults to true, so the home branch reports the item as handled.
        boolean res = true;
        int i = item.getItemId();
        if (android.R.id.home == i) {
            SharedPreferences translations = getSharedPreferences("LanguageTrans", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = translations.edit();

            // Clearing the staged value drops any tapped but unsaved translation.
            editor.putString("translation_tmp", "");
            editor.commit();

            Intent i1 = new Intent(getApplicationContext(), (Class) getIntent().getExtras().getSerializable("classBack"));
            startActivity(i1);
            finish();
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedPreferences translations = getSharedPreferences("LanguageTrans", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = translations.edit();

            editor.putString("translation_tmp", "");
            editor.commit();

            Intent myIntent = new Intent(getApplicationContext(),
                    (Class) getIntent().getExtras().getSerializable("classBack"));
            // Only the back-key path adds clear-top and clear-task flags; the home path starts the
            // return activity without them.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(myIntent);
            finish();
        }
        // The back event is still passed to super after navigating away.
        return super.onKeyDown(keyCode, event);
    }
}
