/*
 * Runs one text search against the Quran database and lists the matching verses. The query comes
 * from the query extra. Arabic text is searched first; transliteration is tried next if enabled in
 * the LanguageTrans preferences, then the chosen translation table, each only while no usable
 * cursor exists. Rows become SearchItems shown through SearchResultListAdapter, or the noResult
 * text appears when none match. Tapping a result writes its zero-based sourate and verse into the
 * position preferences and opens SourateContentActivity, while home and back return to
 * SourateListActivity.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.SearchResultListAdapter;
import com.utils.dekr.database.QuranDataBase;
import com.utils.dekr.items.SearchItem;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.TranslationsEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists Search result
 */
public class SourateSearchResultActivity extends AppCompatListActivity {


    private SearchResultListAdapter searchResultListAdapter;
    private ListView searchList;
    private TextView searchEmpty;
    private QuranDataBase quranDataBase;
    private SharedPreferences settings;
    private List<SearchItem> searchItems;
    /**
     * Stays true only when the Arabic search supplied the cursor; either fallback clears it. The
     * adapter receives it along with the query.
     */
    private boolean isArabic = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.updateLocale(this);
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.search_res));

        SharedPreferences translations = getSharedPreferences("LanguageTrans", MODE_PRIVATE);

        // Any stored value other than Y, including a missing one, is treated as N.
        String translateration = "Y".equals(translations.getString("translateration", "N")) ? "Y" : "N";
        String translation = translations.getString("translation", TranslationsEnum.NOTRANSLATE.getValue());
        // Maps the stored translation value to the table searched by the last fallback; a null or
        // empty result skips that fallback.
        String traduction = TranslationsEnum.getTable(translation);

        quranDataBase = new QuranDataBase(this);
        searchItems = new ArrayList<SearchItem>(0);

        // Expects the query extra that SourateListActivity puts in before starting this screen.
        String textQuery = getIntent().getExtras().getString("query");

        Cursor cursor = quranDataBase.getAyasByTextArabic(new String[]{textQuery});

        // A fallback runs only while the cursor is null or already closed. An open cursor from the
        // Arabic search is therefore kept even when it holds no rows.
        if ("Y".equals(translateration) && (cursor == null || cursor.isClosed())) {
            cursor = quranDataBase.getAyasByTextTransliteration(new String[]{textQuery});
            isArabic = false;
        }

        if (traduction != null && !traduction.isEmpty() && (cursor == null || cursor.isClosed())) {
            cursor = quranDataBase.getAyasByTextTraduction(new String[]{textQuery}, traduction);
            isArabic = false;
        }

        if (cursor != null) {
            // On an empty cursor isAfterLast is already true after moveToFirst, so the loop adds
            // nothing.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                SearchItem item = new SearchItem();

                int sourate = cursor.getInt(cursor.getColumnIndexOrThrow(Constants.QuranSearch.COL_SURA));
                int ayah = cursor.getInt(cursor.getColumnIndexOrThrow(Constants.QuranSearch.COL_AYA));

                item.setText(cursor.getString(cursor.getColumnIndexOrThrow(Constants.QuranSearch.COL_TEXT)));
                // The title joins the suggestion column's text with sura:aya, for example that
                // text followed by 2:255 for sura 2, verse 255.
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(Constants.QuranSearch.COL_SURA_SUG)) + " " + sourate + ":" + ayah);
                item.setSura(sourate);
                item.setAya(ayah);

                searchItems.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        }
        // The database is closed once every row has been copied into searchItems; nothing later
        // reads from it.
        quranDataBase.close();

        setContentView(R.layout.search_result);
        searchEmpty = (TextView) findViewById(R.id.noResult);
        // The typeface flag is true when the device locale's language equals the Arabic enum
        // value.
        searchEmpty.setTypeface(
                DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT,
                        getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue())));

        searchList = (ListView) findViewById(android.R.id.list);

        // With no matches, the noResult text shows and the list is hidden. The adapter and click
        // handler are only set up when there are items.
        if (searchItems.isEmpty()) {
            searchEmpty.setVisibility(View.VISIBLE);
            searchList.setVisibility(View.GONE);

        } else {

            searchEmpty.setVisibility(View.GONE);
            searchList.setVisibility(View.VISIBLE);

            searchResultListAdapter = new SearchResultListAdapter(this, searchItems, isArabic, textQuery);
            searchList.setAdapter(searchResultListAdapter);
            settings = getSharedPreferences("position", MODE_PRIVATE);

            searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    SearchItem item = (SearchItem) parent.getItemAtPosition(position);

                    SharedPreferences.Editor editor = settings.edit();
                    // Sura and aya are stored minus one, matching the zero-based sourate_number
                    // and verset_number that the sourate list writes.
                    editor.putInt("sourate_number", item.getSura() - 1);
                    editor.putInt("verset_number", item.getAya() - 1);
                    editor.commit();

                    startActivity(new Intent(view.getContext(), SourateContentActivity.class));
                    finish();
                }
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        boolean supRetVal = true;

        if (android.R.id.home == id) {

            Intent myIntent = new Intent(getApplicationContext(), SourateListActivity.class);
            startActivity(myIntent);
            finish();

        } else {
            supRetVal = super.onOptionsItemSelected(item);
        }

        return supRetVal;
    }

    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the sourate list and finishes, then the key still goes to super.
            Intent myIntent = new Intent(getApplicationContext(), SourateListActivity.class);
            startActivity(myIntent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}
