/*
 * Lets the user pick the app language in two steps through the "LanguagePref" preferences. Tapping
 * a row stages the choice under "langue_tmp". Save copies it to "langue", clears the staged key
 * and starts MainActivity. Cancel, back and home clear "langue_tmp" and return to the activity
 * class passed in the "classBack" extra, so an unsaved choice never reaches "langue". The list
 * offers LanguagesEnum values in declaration order.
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
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.LanguageApplicationAdapter;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

public class LanguageApplicationActivity extends AppCompatActivity {

    private LanguageApplicationAdapter adapter;
    private ListView languagesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        /* Init action bar title */
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), this.getString(R.string.setting_lang_app));

        /* Update locale if set as settings */
        DekrUtils.updateLocale(this);

        /* Set layout */
        setContentView(R.layout.language_app);

        TextView title = (TextView) findViewById(R.id.langAppTitle);
        title.setTypeface(DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT,
                (getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue()))), Typeface.BOLD);

        final SharedPreferences langues = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        // One editor is shared by every listener below, and each listener commits its own writes.
        final SharedPreferences.Editor editor = langues.edit();

        Button save = (Button) findViewById(R.id.saveBackLang);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tmp = langues.getString("langue_tmp", "");
                // An empty staged value means no row was tapped, so the saved language is left as
                // it is.
                if (!"".equals(tmp)) {
                    editor.putString("langue", tmp);
                    editor.putString("langue_tmp", "");
                    editor.apply();
                    editor.commit();
                }
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        Button cancel = (Button) findViewById(R.id.cancelBackLang);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("langue_tmp", "");
                editor.commit();

                // The "classBack" extra must hold a Class; a launch without extras throws when
                // this runs.
                Intent i = new Intent(getApplicationContext(), (Class) getIntent().getExtras().getSerializable("classBack"));
                startActivity(i);
                finish();
            }
        });

        adapter = new LanguageApplicationAdapter(this, LanguagesEnum.values());

        languagesList = (ListView) findViewById(android.R.id.list);

        languagesList.setAdapter(adapter);
        languagesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row index is handed to the adapter, which is then redrawn.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                // The row index maps straight to enum order, which matches the adapter built from
                // LanguagesEnum.values().
                String selectedLang = LanguagesEnum.values()[position].getValue();
                editor.putString("langue_tmp", selectedLang);
                editor.commit();
            }
        });

        languagesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        int i = item.getItemId();
        if (android.R.id.home == i) {
            resetTmpLanguage();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the staged choice and navigates away, then the event is still passed
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetTmpLanguage();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resetTmpLanguage() {
        SharedPreferences langues = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = langues.edit();

        editor.putString("langue_tmp", "");
        editor.commit();

        Intent i = new Intent(getApplicationContext(),
                (Class) getIntent().getExtras().getSerializable("classBack"));
        // Unlike the Save and Cancel paths, this path adds clear-top and clear-task flags to the
        // return intent.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
