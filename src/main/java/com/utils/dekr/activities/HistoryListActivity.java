/*
 * Shows the reading history. Each row from HistoryDataBase.getAllHistoricalData becomes a
 * HistoryItem holding the localized sura title with a 1-based "sura:aya" reference, the
 * transliterated chapter name read from QuranDataBase, and the stored date. A null history cursor
 * hides the list and shows the empty-text view instead. The options menu can clear the history and
 * reload the screen, and menu icons are forced visible through reflection when a menu opens. Back
 * and home start SourateListActivity.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.HistoryListAdapter;
import com.utils.dekr.database.HistoryDataBase;
import com.utils.dekr.database.QuranDataBase;
import com.utils.dekr.items.HistoryItem;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HistoryListActivity extends AppCompatListActivity {

    private String[] localTitles;
    private ListView souratesList;
    private HistoryListAdapter adapter;
    private List<HistoryItem> sourateItems;
    private QuranDataBase quranDataBase;
    private HistoryDataBase historyDataBase;
    private Typeface tf;
    private Cursor historyCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        /* Update locale if set as settings */
        DekrUtils.updateLocale(this);

        /* Init action bar title */
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), this.getString(R.string.historique));

        /* Get Type */
        tf = DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT,
                (getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue())));

        /* Set layout */
        setContentView(R.layout.history_list);

        /* Init history list view */
        souratesList = (ListView) findViewById(android.R.id.list);

        TextView empty = (TextView) findViewById(R.id.histEmpty);
        empty.setTypeface(tf);
        
        if (quranDataBase == null) {
            quranDataBase = new QuranDataBase(this);
        }

        if (historyDataBase == null) {
            historyDataBase = new HistoryDataBase(this);
        }
        if (historyCursor == null) {
            historyCursor = historyDataBase.getAllHistoricalData();
        }

        sourateItems = new ArrayList<HistoryItem>(0);

        // Only a null cursor shows the empty view; with zero rows, moveToFirst leaves isAfterLast
        // true, so the loop adds nothing and an empty list stays visible.
        if (historyCursor != null) {
            historyCursor.moveToFirst();
            localTitles = getResources().getStringArray(R.array.quran_sourates);
            String title = "";
            while (!historyCursor.isAfterLast()) {
                HistoryItem item = new HistoryItem();
                int sura = historyCursor.getInt(historyCursor.getColumnIndexOrThrow(Constants.History.COL_SURA));
                int aya = historyCursor.getInt(historyCursor.getColumnIndexOrThrow(Constants.History.COL_AYA));
                String date = historyCursor.getString(historyCursor.getColumnIndexOrThrow(Constants.History.COL_DATE));

                // Sura and aya are stored 0-based: localTitles is indexed directly and the shown
                // numbers are incremented, so sura 1 and aya 4 give localTitles[1] + " 2:5".
                title = localTitles[sura] + " " + (sura + 1) + ":" + (aya + 1);
                item.setTitle(title);

                // Chapters are looked up by 1-based id, and each per-row cursor is closed once its
                // name has been read.
                Cursor tmp = quranDataBase.getChapterById(sura + 1);

                tmp.moveToFirst();

                title = tmp.getString(tmp.getColumnIndexOrThrow(Constants.Chapters.COL_NAME_TRANSLITERATION));
                item.setTitlePh(title);
                tmp.close();
                item.setDate(date);

                sourateItems.add(item);

                historyCursor.moveToNext();
            }
            // The history cursor is closed after the loop; the field still refers to it
            // afterwards.
            historyCursor.close();

            /* Init history list adapter */
            adapter = new HistoryListAdapter(this, sourateItems);
            souratesList.setAdapter(adapter);

        } else {
            souratesList.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result defaults to true, so the clear and home branches report the item as handled.
        boolean res = true;
        int i = item.getItemId();
        if (R.id.action_clear_history == i) {
            if (historyDataBase == null) {
                historyDataBase = new HistoryDataBase(this);
            }
            historyDataBase.clearHistory();
            // Finishing and then restarting with the same intent rebuilds the list from the
            // now-emptied history.
            finish();
            startActivity(getIntent());
        } else if (android.R.id.home == i) {
            Intent i1 = new Intent(getApplicationContext(), SourateListActivity.class);
            startActivity(i1);
            finish();
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Navigation starts here, but the event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(getApplicationContext(), SourateListActivity.class);
            startActivity(myIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            // The menu class is matched by its simple name. Its non-public setOptionalIconsVisible
            // is then invoked through reflection so overflow items show their icons. Any failure
            // is only printed, and the menu opens anyway.
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }
}
