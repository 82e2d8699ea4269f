/*
 * Shows the hadiths of one chapter chosen on the chapter list. The 1-based chapter number arrives
 * in the "selectPos" extra and picks the title from the hadith_titles array. Each hadith's
 * narrator, body and source strings are looked up by resource names built from the matching
 * HadithEnum key. The scroll position is shared through the "HAD_SEL_SHARED" preferences:
 * onDestroy saves the first visible row under "LAST_HAD", onCreate restores it, and the chapter
 * list resets it to 0 when a different chapter is opened. Back and home both start
 * HadithSelectListActivity and finish this screen.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.HadithSelectContentListAdapter;
import com.utils.dekr.items.HadithContentItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.HadithEnum;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.ArrayList;
import java.util.List;

public class HadithSelectContentActivity extends AppCompatActivity {

    private List<HadithContentItem> items;
    private HadithSelectContentListAdapter adapter;
    private Typeface tf;
    private int position;
    private String[] itemTitles;
    private TextView title;
    private ListView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The action bar feature is requested before super.onCreate and before any content is set,
        // because requestFeature fails once content has been added.
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        /* Update locale if set as settings */
        DekrUtils.updateLocale(this);

        /* Get position from intent */
        position = getIntent().getExtras().getInt("selectPos");

        /* Init action bar title */
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), this.getString(R.string.hadith_3));

        /* Get title type face */
        tf = DekrUtils.getTypeFace(this,
                DekrUtils.TextViewTypes.TITLE, (getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue())));

        setContentView(R.layout.hadith_select_content);

        content = (ListView) findViewById(android.R.id.list);

        /* Init title text view */
        title = (TextView) findViewById(R.id.titre_hadith_select);
        title.setTypeface(tf, Typeface.BOLD);
        itemTitles = getResources().getStringArray(R.array.hadith_titles);
        // For example, selectPos 3 shows itemTitles[2].
        title.setText(itemTitles[position - 1]);

        items = new ArrayList<HadithContentItem>(0);

        for (HadithEnum hEnum : HadithEnum.values()) {
            String key = hEnum.getKey();
            // Only the enum entry whose 0-based position equals this chapter index contributes
            // items.
            if (position - 1 == hEnum.getPosition()) {
                // getSize is a string parsed to an int, and hadith indices run from 1 to size
                // inclusive; size "4" builds the keys key_narr_1 through key_narr_4.
                for (int i = 1; i <= Integer.parseInt(hEnum.getSize()); i++) {
                    HadithContentItem contentItem = new HadithContentItem();
                    contentItem.setNarrated(this.getString(DekrUtils.getStringIdentifier(this, key + "_narr_" + i)));
                    contentItem.setContent(this.getString(DekrUtils.getStringIdentifier(this, key + "_corps_" + i)));
                    contentItem.setSource(this.getString(DekrUtils.getStringIdentifier(this, key + "_src_" + i)));
                    // Entries whose narrator text is blank or only whitespace are dropped, so the
                    // list can hold fewer rows than size.
                    if (contentItem.getNarrated().trim().length() > 0) {
                        items.add(contentItem);
                    }
                }
            }
        }

        /* Get position from pref */
        SharedPreferences settingsConf = getSharedPreferences("HAD_SEL_SHARED", Context.MODE_PRIVATE);
        // This local shadows the chapter field and holds the saved scroll row, which is 0 when
        // nothing was saved or the chapter list reset it.
        int position = settingsConf.getInt("LAST_HAD", 0);

        /* Init hadith list adapter */
        adapter = new HadithSelectContentListAdapter(this, items, position);
        content.setAdapter(adapter);
        // Scrolls back to the row saved by onDestroy on the previous visit.
        content.setSelection(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key is consumed, so the default finishing is replaced by back(), which opens
        // the chapter list again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Make back event
     */
    private void back() {
        // A new chapter list instance is started and this screen finished, rather than returning
        // to an earlier back-stack entry.
        Intent myIntent = new Intent(getApplicationContext(), HadithSelectListActivity.class);
        startActivity(myIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        int i = item.getItemId();
        if (android.R.id.home == i) {
            Intent i1 = new Intent(getApplicationContext(), HadithSelectListActivity.class);
            startActivity(i1);
            finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        SharedPreferences settingsConf = getSharedPreferences("HAD_SEL_SHARED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settingsConf.edit();
        // Stores the first visible row so the next onCreate can scroll back to it; apply writes
        // asynchronously.
        editor.putInt("LAST_HAD", content.getFirstVisiblePosition());
        editor.apply();
        super.onDestroy();
    }
}
