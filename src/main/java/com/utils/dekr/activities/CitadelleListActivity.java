/*
 * Lists every CitadelleEnum chapter as a numbered title and opens the chosen one in
 * CitadelleContentActivity. The position of the last opened chapter is kept in the RIYAD_SHARED
 * preferences. onItemClick writes it before leaving, and onCreate reads it to pass to the adapter
 * and to scroll to it. On start, storage read and write permissions are requested when either is
 * missing. Back and home both return to MainActivity.
 */
package com.utils.dekr.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.CitadelleMenuListAdapter;
import com.utils.dekr.utils.CitadelleEnum;
import com.utils.dekr.utils.DekrUtils;

import java.util.ArrayList;
import java.util.List;

public class CitadelleListActivity extends AppCompatListActivity implements AdapterView.OnItemClickListener {

    private List<String> itemTitles;
    private CitadelleMenuListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.updateLocale(this);
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.citadelle_title));
        setContentView(R.layout.citadelle_list);

        try {
            // Both permissions are requested together if either one is not yet granted; 123 is the
            // request code.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        123);
            }
        } catch (Exception e) {
        }

        itemTitles = new ArrayList<>(0);
        int z = 0;
        for (CitadelleEnum item : CitadelleEnum.values()) {
            // The pre-increment numbers titles from 1, so the first enum constant shows as "1 - "
            // followed by its resolved name.
            itemTitles.add(++z + " - " + getString(DekrUtils.getStringIdentifier(this, item.getKey())));
        }

        SharedPreferences citadelles = getSharedPreferences("RIYAD_SHARED", Context.MODE_PRIVATE);
        // Is -1 when no chapter has been opened yet; the same value goes to the adapter and to
        // setSelection.
        int position = citadelles.getInt("PREF_EDITOR_LAST_CITADEL", -1);
        adapter = new CitadelleMenuListAdapter(this, itemTitles, position);
        adapter.setOnItemClickListener(this);
        setListAdapter(adapter);

        // Scroll to the last opened item
        ListView list = (ListView) findViewById(android.R.id.list);
        // Scrolls so the last opened chapter is in view when the list is shown again.
        list.setSelection(position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (android.R.id.home == id) {
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SharedPreferences citadelles = getSharedPreferences("RIYAD_SHARED", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = citadelles.edit();
        editor.putInt("PREF_EDITOR_LAST_CITADEL", position);
        // commit writes synchronously, so the position is stored before this activity finishes.
        editor.commit();

        Intent myIntent = new Intent(getApplicationContext(), CitadelleContentActivity.class);
        Bundle b = new Bundle();
        // The list position doubles as the CitadelleEnum index that the content screen reads back.
        b.putInt("citadelPos", position);
        myIntent.putExtras(b);
        startActivity(myIntent);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        // This screen finishes; the content screen reopens it explicitly when the user goes back.
        finish();
    }
}
