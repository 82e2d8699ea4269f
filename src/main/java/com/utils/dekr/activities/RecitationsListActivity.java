/*
 * Shows the sura names of the quran_sourates array in the android.R.id.list of the
 * adhan_notifications layout. A tap starts RecitationsActivity with the sura number, the sura
 * title and this class under classBack, then closes this screen. The back key and the action bar's
 * home item both go through backMain, so leaving this screen starts SettingsActivity instead of
 * returning to the back stack.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.RecitationsListAdapter;
import com.utils.dekr.utils.DekrUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the suras; selecting one opens its recitations, per reciter, to download or delete.
 */
public class RecitationsListActivity extends AppCompatListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate and setContentView; requesting it later throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        DekrUtils.updateLocale(this);
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.recitation_prefix));
        setContentView(R.layout.adhan_notifications);

        // The list is final because the click listener reads it, and a row's position indexes this
        // same array, so the adapter must keep the array order: row 0 is sura 1.
        final List<String> labels = Arrays.asList(getResources().getStringArray(R.array.quran_sourates));
        ListView list = (ListView) findViewById(android.R.id.list);
        list.setAdapter(new RecitationsListAdapter(this, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                // RecitationsActivity takes the 1-based sura number.
                data.putInt("sourateNumKey", position + 1);
                data.putString("sourateTitleKey", labels.get(position));
                data.putSerializable("classBack", RecitationsListActivity.class);
                startActivity(new Intent(getApplicationContext(), RecitationsActivity.class).putExtras(data));
                // Finishing removes this list from the back stack, so the recitations screen has
                // nothing beneath it to fall back to.
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling, which would only finish
        // this screen, does not run after backMain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            backMain();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns to the settings, where this list is opened from.
     */
    private void backMain() {
        startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
        finish();
    }
}
