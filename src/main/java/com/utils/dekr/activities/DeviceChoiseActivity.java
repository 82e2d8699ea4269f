/*
 * Lets the user pick a storage location in two phases kept in the DevicesPref preferences. Tapping
 * a row stores its path under device_tmp, and Save copies a non-empty device_tmp to device.
 * Cancel, back and home clear device_tmp and leave device unchanged. Save and Cancel return to the
 * activity named by the classBack extra, while back and home go to SettingsActivity.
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
import com.utils.dekr.adapters.DeviceChoiseAdapter;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.StorageUtils;

public class DeviceChoiseActivity extends AppCompatActivity {

    private DeviceChoiseAdapter adapter;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.setting_devices));

        DekrUtils.updateLocale(this);

        setContentView(R.layout.device_list);
        TextView title = (TextView) findViewById(R.id.langAppTitle);
        // The Arabic typeface variant is chosen from the current resource locale, not from the
        // stored language preference.
        title.setTypeface(DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT, getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue())), Typeface.BOLD);

        final SharedPreferences devices = getSharedPreferences("DevicesPref", Context.MODE_PRIVATE);
        // One editor instance is shared by all listeners, and each change is committed at once, so
        // device_tmp holds the pending choice until a button acts on it.
        final SharedPreferences.Editor editor = devices.edit();

        final Button save = (Button) findViewById(R.id.saveBackLang);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tmp = devices.getString("device_tmp", "");
                // An empty device_tmp means no row was tapped, so the saved device stays as it
                // was.
                if (!"".equals(tmp)) {
                    editor.putString("device", tmp);
                    // Clearing device_tmp keeps the pending choice from carrying over to a later
                    // visit.
                    editor.putString("device_tmp", "");
                    editor.commit();
                }

                // The caller must put the target activity class under classBack in the intent
                // extras.
                Intent i = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
                startActivity(i);
                finish();
            }
        });

        final Button cancel = (Button) findViewById(R.id.cancelBackLang);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("device_tmp", "");
                editor.commit();

                Intent i = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
                startActivity(i);
                finish();
            }
        });

        StorageUtils.getStoragePath(this);
        adapter = new DeviceChoiseAdapter(this, StorageUtils.getStorageList(this));
        list = (ListView) findViewById(android.R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the index and notifying the adapter redraws the highlighted row.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                // The path comes from a fresh getStorageList call, so that list's order must match
                // the one the adapter was built with for position to point at the same entry.
                String select = StorageUtils.getStorageList(DeviceChoiseActivity.this).get(position).getPath();
                editor.putString("device_tmp", select);
                editor.commit();
            }
        });
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (android.R.id.home == id) {
            resetTmpDevice();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears device_tmp and opens SettingsActivity before the default key handling
            // runs.
            resetTmpDevice();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resetTmpDevice() {
        SharedPreferences devices = getSharedPreferences("DevicesPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = devices.edit();
        editor.putString("device_tmp", "");
        editor.commit();

        // Home and back both land on SettingsActivity, whatever classBack holds.
        final Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}
