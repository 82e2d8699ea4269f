/*
 * Lists hadith chapters numbered from 1 and opens the chosen one in HadithSelectContentActivity.
 * The last chosen 0-based row is kept in "RIYAD_SHARED" under "PREF_EDITOR_LAST_SELECT". It is
 * used to preselect and scroll the list, and it is compared on each click. Choosing a different
 * chapter resets the content screen's saved scroll "LAST_HAD" in "HAD_SEL_SHARED" to 0, so that
 * chapter opens at its top. Back and home start MainActivity and finish this screen.
 */
package com.utils.dekr.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.HadithSelectMenuListAdapter;
import com.utils.dekr.utils.DekrUtils;

import java.util.ArrayList;
import java.util.List;

public class HadithSelectListActivity extends AppCompatListActivity implements ListView.OnItemClickListener {

    private HadithSelectMenuListAdapter adapter;
    private String language;
    private List<String> itemTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        /* Update locale if set as settings */
        DekrUtils.updateLocale(this);

        /* Init action bar title */
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(),
                this.getString(R.string.hadith_select));

        // This local array shadows the field of the same name; the field receives the numbered
        // labels built below.
        final String[] itemTitles = getResources().getStringArray(R.array.hadith_titles);
        setContentView(R.layout.hadith_select);

        this.itemTitles = new ArrayList<String>(0);

        for (int i = 1; i <= itemTitles.length; i++) {
            // Labels are numbered from 1; the second title becomes "2 - " followed by that title.
            this.itemTitles.add(i + " - " + itemTitles[i - 1]);
        }

        // The value is -1 when no chapter has been chosen yet; it is passed both to the adapter
        // and to setSelection.
        int position = getSharedPreferences("RIYAD_SHARED", Context.MODE_PRIVATE).getInt("PREF_EDITOR_LAST_SELECT", -1);

        /* Init adapter */
        adapter = new HadithSelectMenuListAdapter(this, this.itemTitles, position);
        // Row clicks are routed through the adapter to onItemClick in this activity.
        adapter.setOnItemClickListener(this);

        this.setListAdapter(adapter);

        ListView list = (ListView) findViewById(android.R.id.list);
        list.setSelection(position);

        language = this.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).getString("langue", "").toString();
    }

    /**
     * Make back event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);
            finish();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        int i = item.getItemId();
        if (android.R.id.home == i) {
            Intent i1 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i1);
            finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences settingsConf = getSharedPreferences("RIYAD_SHARED", Context.MODE_PRIVATE);
        int lastPosition = settingsConf.getInt("PREF_EDITOR_LAST_SELECT", -1);
        // The saved scroll is cleared only when the chosen chapter differs from the last one, so
        // reopening the same chapter keeps its place.
        if(lastPosition != position){
            SharedPreferences settings = getSharedPreferences("HAD_SEL_SHARED", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = settings.edit();
            e.putInt("LAST_HAD", 0);
            e.apply();
        }

        SharedPreferences.Editor editor = settingsConf.edit();
        editor.putInt("PREF_EDITOR_LAST_SELECT", position);
        // commit writes synchronously, so the new selection is stored before this activity
        // finishes.
        editor.commit();
        /* Call HadithSelectContentActivity activity */
        Intent i = new Intent(getApplicationContext(), HadithSelectContentActivity.class);
        Bundle params = new Bundle();
        // The content screen expects a 1-based number, so row 0 is sent as 1.
        params.putInt("selectPos", position + 1);
        i.putExtras(params);
        startActivity(i);
        // overridePendingTransition is called right after startActivity so the fade applies to
        // this switch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
