/*
 * Shows the settings menu as a list built from two parallel resource arrays, labels and icons.
 * Tapping a row opens that row's settings screen and finishes this one. The launched intent's
 * extras carry this class under the key classBack. The back key and the action bar home button
 * both go through backMain, which restarts MainActivity with clear flags and finishes this screen.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.SettingsAdapter;
import com.utils.dekr.items.SettingsItem;
import com.utils.dekr.utils.DekrUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatListActivity {


    private SettingsAdapter adapter;
    private ListView list;
    private List<SettingsItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // so this comes first. The keep-screen-on flag holds for as long as this window is shown.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.updateLocale(this);
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.menu_settings));

        setContentView(R.layout.settings);

        String[] labels = getResources().getStringArray(R.array.setting_labels);
        TypedArray imgs = getResources().obtainTypedArray(R.array.settings_ico);

        items = new ArrayList<SettingsItem>(0);

        // Labels and icons are paired by index, so both arrays must keep the same order. A row
        // whose icon entry holds no resource gets -1 as its id.
        for (int i = 0; i < labels.length; i++) items.add(new SettingsItem(labels[i], imgs.getResourceId(i, -1)));
        // The TypedArray is only needed to read the ids, so it is returned to the system right
        // after the loop.
        imgs.recycle();


        adapter = new SettingsAdapter(this, items);

        list = (ListView) findViewById(android.R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("classBack", SettingsActivity.class);

                Intent myIntent = null;

                // Positions follow the order of the setting_labels array. For example, the third
                // row (position 2) opens PrayerSettingsActivity, so reordering that array means
                // reordering these cases.
                switch (position) {
                    case 0: // application language
                        myIntent = new Intent(getApplicationContext(), LanguageApplicationActivity.class);
                        break;
                    case 1: // translations
                        myIntent = new Intent(getApplicationContext(), LanguageTranslationSettingsActivity.class);
                        break;
                    case 2: // prayers
                        myIntent = new Intent(getApplicationContext(), PrayerSettingsActivity.class);
                        break;
                    case 3: // adhan
                        myIntent = new Intent(getApplicationContext(), AdhanNotificationsActivity.class);
                        break;
                    case 4: // device choise
                        myIntent = new Intent(getApplicationContext(), DeviceChoiseActivity.class);
                        break;
                    case 5: // recitations
                        myIntent = new Intent(getApplicationContext(), RecitationsListActivity.class);
                        break;
                }
                myIntent.putExtras(bundle);
                startActivity(myIntent);
                // Finishing here means this screen is not left on the stack under the one just
                // opened.
                finish();
            }
        });
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean supRetVal = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backMain();
                // Back is consumed here rather than passed to super, so the default back behaviour
                // does not run on this screen.
                supRetVal = true;
                break;
            default:
                supRetVal = super.onKeyDown(keyCode, event);
        }
        return supRetVal;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean supRetVal = false;

        if (android.R.id.home == id) {
            backMain();
            supRetVal = true;
        } else {
            supRetVal = super.onOptionsItemSelected(item);
        }
        return supRetVal;
    }

    private void backMain() {
        Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
        // The two flags are separate bits, so adding them gives the same value as OR-ing them.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);
        finish();
    }

}
