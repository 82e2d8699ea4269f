/*
 * Shows the adhan notification labels from a string array in a single-choice list and hands the
 * tapped row to AdhanActivity as a bundle of flags, a preference key, the row index and this class
 * as the return target. The options menu opens AdhanSettingsActivity with the same return target.
 * Back and the Up button both go to SettingsActivity. Every one of these navigations finishes this
 * activity, so it is not kept underneath the screen it opens.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.AdhanNotificationsAdapter;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;

/**
 * This class is an activity that lists the adhan notifications; selecting one
 * opens its configuration.
 *
 */
public class AdhanNotificationsActivity extends AppCompatListActivity {
    /**
     * Row labels in array order; a row's position in the list is the index that the click handler
     * maps to flags and keys.
     */
    private String[] labels;
    private AdhanNotificationsAdapter adapter;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.updateLocale(this);

        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.setting_adhan_notif));

        setContentView(R.layout.adhan_notifications);
        labels = getResources().getStringArray(R.array.adhanNotifs);

        adapter = new AdhanNotificationsAdapter(this, labels);
        list = (ListView) findViewById(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                // Rows 0 and 2 are flagged as notifications and row 1 as Fajr; any other row sends
                // both flags false.
                data.putBoolean("isFajr", position == 1);
                data.putBoolean("isNotif", position == 0 || position == 2);
                // Rows above 4 read one slot further into ADHAN_KEYS, so index 5 is never picked:
                // row 4 reads index 4, row 5 reads index 6, row 6 reads index 7.
                data.putString("adhanKey", Constants.ADHAN_KEYS[position > 4 ? position + 1 : position]);
                data.putInt("adhanPos", position);
                // The next screen gets this class as its return target, and the list position
                // itself travels as adhanPos.
                data.putSerializable("classBack", AdhanNotificationsActivity.class);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(new Intent(getApplicationContext(), AdhanActivity.class).putExtras(data));
                finish();
            }
        });
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    }

    /**
     * This activity is closed with the button back, returning to the settings.
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean cerrado = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backMain();
            cerrado = true;
        }
        // Back is always consumed after returning to settings; other keys fall through to the
        // default handling.
        cerrado = cerrado ? cerrado : super.onKeyDown(keyCode, event);
        return cerrado;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_adhan, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings_adhan) {
            Bundle data = new Bundle();
            // AdhanSettingsActivity reads this extra when Up or Back is pressed, so without it the
            // settings screen has no class to return to.
            data.putSerializable("classBack", AdhanNotificationsActivity.class);
            Intent intent = new Intent(getApplicationContext(), AdhanSettingsActivity.class);
            intent.putExtras(data);
            startActivity(intent);
            finish();
            return true;
        } else if (android.R.id.home == id) {
            backMain();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void backMain() {
        final Intent myIntent = new Intent(getApplicationContext(), SettingsActivity.class);
        startActivity(myIntent);
        finish();
    }

}
