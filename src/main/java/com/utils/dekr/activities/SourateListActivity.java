/*
 * Lists one row per entry of the quran_sourates array and routes the user either into reading or
 * to search results. onCreate joins titles cached in the FirstPref preferences with verse count,
 * place and juz from QuranEnum. It then highlights the last read sourate stored in the position
 * preferences. Taps and search suggestions write sourate_number and verset_number there as
 * zero-based indexes before starting SourateContentActivity, which is how the reader learns where
 * to open. A search intent, whether it arrives in onCreate or onNewIntent, is handled by
 * doSearchAction, which forwards to the result or content screen.
 */
package com.utils.dekr.activities;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.SourateListAdapter;
import com.utils.dekr.items.SourateItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.QuranEnum;

import java.util.ArrayList;
import java.util.List;

public class SourateListActivity extends AppCompatListActivity implements SearchView.OnQueryTextListener {

    private SourateListAdapter adapter;
    private ListView souratesList;
    private List<SourateItem> sourateItems;
    private SearchView mSearchView;
    private String[] localTitles;
    private MenuItem mSearchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.updateLocale(this);
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.list_sourates));

        setContentView(R.layout.sourate_list);

        SharedPreferences sourates = getSharedPreferences("FirstPref", MODE_PRIVATE);
        sourateItems = new ArrayList<SourateItem>(0);
        localTitles = getResources().getStringArray(R.array.quran_sourates);

        // QuranEnum and the FirstPref keys are one-based, so i starts at 1 and the localized title
        // is read at i - 1. For example, i = 1 reads ar_1, tr_1 and localTitles[0].
        for (int i = 1; i <= localTitles.length; i++) {
            QuranEnum itemPos = QuranEnum.getItemByPosition(i);
            SourateItem item = new SourateItem();

            // A title missing from FirstPref comes back as null, since null is the default passed.
            item.setTitle(sourates.getString("ar_" + i, null));
            item.setTrTitle(sourates.getString("tr_" + i, null));
            item.setAyat(String.valueOf(itemPos.getVerses()));
            item.setPlace(itemPos.getPlace().getKey());
            item.setJuz(String.valueOf(itemPos.getJuzz()));
            item.setLocalTitle(localTitles[i - 1]);
            item.setNumber(String.valueOf(i));

            sourateItems.add(item);
        }

        adapter = new SourateListAdapter(this, sourateItems);

        souratesList = (ListView) findViewById(android.R.id.list);
        souratesList.setAdapter(adapter);

        final SharedPreferences settings = getSharedPreferences("position", MODE_PRIVATE);

        souratesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                SharedPreferences.Editor editor = settings.edit();
                // The list position is zero-based and stored as is, and the verse index is reset
                // so the reader starts at the sourate's first verse.
                editor.putInt("sourate_number", position);
                editor.putInt("verset_number", 0);
                editor.commit();

                startActivity(new Intent(view.getContext(), SourateContentActivity.class));
                finish();
            }
        });

        // Restores the highlight on the last stored sourate and scrolls to it. The delayed task
        // below clears the check after one second, so the mark only flashes.
        final int position = settings.getInt("sourate_number", 0);
        souratesList.setItemChecked(position, true);
        souratesList.setSelection(position);

        Handler hd = new Handler();
        hd.postDelayed(new Runnable() {
            @Override
            public void run() {
                souratesList.setItemChecked(position, false);
            }
        }, 1000);

        // Handles a search intent that launched this activity; any other action leaves the list in
        // place.
        doSearchAction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        boolean supRetVal = true;

        if (id == R.id.action_book) {

            Intent myIntent = new Intent(getApplicationContext(), SourateContentActivity.class);
            startActivity(myIntent);
            finish();

        } else if (id == R.id.action_history) {

            Intent myIntent = new Intent(getApplicationContext(), HistoryListActivity.class);
            startActivity(myIntent);
            finish();

        } else if (android.R.id.home == id) {

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();

        } else {
            supRetVal = super.onOptionsItemSelected(item);
        }

        return supRetVal;
    }

    /**
     * Back starts MainActivity and finishes, yet the key is still passed to super, whose result is
     * returned.
     */
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quran, menu);
        mSearchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchItem);
        mSearchView.setQueryHint(getResources().getString(R.string.search_hint));

        // Search setup uses mSearchView, so it runs only after the action view is fetched above.
        setupSearchView();

        return true;
    }

    @Override
    public void invalidateOptionsMenu() {
        // Detaches this activity as query listener and drops the menu item reference. It assumes
        // onCreateOptionsMenu already set mSearchView, and onPrepareOptionsMenu attaches the
        // listener again.
        mSearchView.setOnQueryTextListener(null);
        mSearchItem = null;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem searchViewMenuItem = menu.findItem(R.id.action_search);
        // The action view is looked up again on each prepare, so mSearchView refers to the view in
        // the menu being shown.
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchViewMenuItem);
        mSearchView.setOnQueryTextListener(this);
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Returning false in both callbacks lets SearchView do its default work, so a submitted query
     * is sent as a search intent built from the searchable info set in setupSearchView.
     */
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    public void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchManager != null) {
            List<SearchableInfo> searchables = searchManager.getSearchablesInGlobalSearch();

            // This activity's own searchable info is the fallback. Any global searchable whose
            // suggest authority starts with the QuranSuggestionsProvider name replaces it, and the
            // last such match wins.
            SearchableInfo info = searchManager.getSearchableInfo(getComponentName());
            for (SearchableInfo inf : searchables) {
                String suggestAuthority = inf.getSuggestAuthority();
                if (suggestAuthority != null && suggestAuthority.startsWith("com.utils.dekr.database.QuranSuggestionsProvider")) {
                    info = inf;
                }
            }
            mSearchView.setSearchableInfo(info);
        }
        mSearchView.setOnQueryTextListener(this);
    }

    private void doSearchAction() {
        final Intent intent = getIntent();
        // A text query opens the search results; a picked suggestion opens the matching verse
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {

            final SharedPreferences settings = getSharedPreferences("position", MODE_PRIVATE);

            // The key query is the value of SearchManager.QUERY; when it is absent, the else
            // branch reads the suggestion's extra data instead.
            String query = intent.getStringExtra("query");
            final Bundle bundle = intent.getExtras();
            if (query != null) {
                Bundle args = new Bundle();
                args.putString("query", query);

                final Intent myIntent = new Intent(this,
                        SourateSearchResultActivity.class);
                myIntent.putExtras(args);
                finish();
                startActivity(myIntent);

            } else {

                String id = (String) bundle.get(SearchManager.EXTRA_DATA_KEY);
                // The suggestion data has the form sura-aya, split at the first dash. For example,
                // 2-255 gives sura 2 and aya 255, stored below as 1 and 254 to match the
                // zero-based indexes that list taps write.
                int sura = Integer.parseInt(id.substring(0, id.indexOf("-")));
                int aya = Integer.parseInt(id.substring(id.indexOf("-") + 1));

                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("sourate_number", sura - 1);
                editor.putInt("verset_number", aya - 1);
                editor.commit();

                final Intent myIntent = new Intent(this,
                        SourateContentActivity.class);
                finish();
                startActivity(myIntent);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent lets doSearchAction read the new search rather than the
        // intent that created the activity.
        setIntent(intent);
        doSearchAction();
    }

}
