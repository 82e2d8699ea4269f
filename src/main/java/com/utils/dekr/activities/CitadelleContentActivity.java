/*
 * Shows every entry of one chapter, chosen by its position in CitadelleEnum. Each entry's texts
 * are read from string resources whose names are built from the chapter key and the entry number.
 * The position arrives as the citadelPos extra and is also handed to the list adapter. Back and
 * home both return to CitadelleListActivity, and onDestroy releases the media players the adapter
 * holds.
 */
package com.utils.dekr.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.CitadelleContentListAdapter;
import com.utils.dekr.items.CitadelleChildItem;
import com.utils.dekr.utils.CitadelleEnum;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.ArrayList;
import java.util.List;

public class CitadelleContentActivity extends AppCompatActivity {

    private List<CitadelleChildItem> items;
    private ListView content;
    private TextView title;
    /**
     * Index into CitadelleEnum.values(), taken from the citadelPos extra; it must be within that
     * array's bounds.
     */
    private int position;

    private CitadelleContentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.updateLocale(this);

        SharedPreferences settings = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        // Decides which text fields each entry fills and whether the title uses the Arabic
        // typeface variant.
        final String language = settings.getString("langue", "").toString();

        Bundle extras = getIntent().getExtras();
        position = extras.getInt("citadelPos");
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.citadelle_title));

        setContentView(R.layout.citadelle_content);
        content = (ListView) findViewById(android.R.id.list);
        title = (TextView) findViewById(R.id.titre_citadelle);
        title.setTypeface(DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.TITLE, LanguagesEnum.ARABIC.getValue().equals(language)), Typeface.BOLD);
        title.setText(getString(DekrUtils.getStringIdentifier(this, CitadelleEnum.values()[position].getKey())));

        // Content loading
        items = new ArrayList<>(0);
        final CitadelleEnum currentItem = CitadelleEnum.values()[position];
        // Entries are numbered from 1 to getNumber(), so a chapter with key k and three entries
        // reads k_1_ar through k_3_ar.
        for (int x = 1; x <= currentItem.getNumber(); x++) {
            CitadelleChildItem item = new CitadelleChildItem();
            item.setArabic(getString(DekrUtils.getStringIdentifier(this, currentItem.getKey() + "_" + x + "_ar")));
            // Arabic users get only the Arabic text. Any other language adds the transliteration,
            // then a French translation for French or an English one for every other language.
            if (!LanguagesEnum.ARABIC.getValue().equals(language)) {
                item.setTransliteration(getString(DekrUtils.getStringIdentifier(this, currentItem.getKey() + "_" + x + "_tr")));
                if (LanguagesEnum.FRENCH.getValue().equals(language)) {
                    item.setFrench(getString(DekrUtils.getStringIdentifier(this, currentItem.getKey() + "_" + x + "_fr")));
                } else {
                    item.setEnglish(getString(DekrUtils.getStringIdentifier(this, currentItem.getKey() + "_" + x + "_en")));
                }
            }
            items.add(item);
        }

        // The adapter owns the media players that onDestroy stops and releases.
        adapter = new CitadelleContentListAdapter(this, items, position);
        content.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        Intent myIntent = new Intent(getApplicationContext(), CitadelleListActivity.class);
        startActivity(myIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home behaves like the back key and reopens the list screen explicitly.
        if (android.R.id.home == id) {
            Intent myIntent = new Intent(getApplicationContext(), CitadelleListActivity.class);
            startActivity(myIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Each non-null player is stopped and then released when the screen is destroyed.
        for (MediaPlayer m : adapter.getMedias()) {
            if (m != null) {
                m.stop();
                m.release();
            }
        }
        super.onDestroy();
    }
}
