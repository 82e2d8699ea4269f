/*
 * Lets the user set the adhan silent flag, the invocation flag and the adhan volume, writing each
 * to the private "configAdhan" preferences as soon as it changes. onCreate loads the stored values
 * into the two check images and the seek bar, then attaches listeners that share one editor and
 * commit after every change. Leaving through Up or Back starts the activity whose class came in
 * the "classBack" extra, so any caller must supply that extra or the lookup has nothing to read.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

/**
 * This class is an activity that allows to configure the adhan sounds.
 *
 */
public class AdhanSettingsActivity extends AppCompatActivity {
    private SeekBar volume;
    private TextView volumeVal;
    private ImageView volumeImg;
    private ImageView invocImg;
    private LinearLayout checkLayout;
    private LinearLayout invocLayout;
    /**
     * Mirrors of the stored booleans; the click handlers flip these and write them back, so they
     * must be loaded from the preferences before any listener runs.
     */
    private boolean checkVolume;
    private boolean checkInvoc;

    /**
     * The activity opens
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        // updating locale
        DekrUtils.updateLocale(this);

        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.adhan_settings));

        setContentView(R.layout.adhan_settings);

        // The typeface depends on whether the current locale language equals the Arabic value, and
        // it is applied to both description labels.
        Typeface tf = DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT, getResources().getConfiguration().locale.getLanguage().
                equals(LanguagesEnum.ARABIC.getValue()));

        TextView volDesc = (TextView) findViewById(R.id.vol_desc);
        volDesc.setTypeface(tf);
        TextView invocDesc = (TextView) findViewById(R.id.invoc_desc);
        invocDesc.setTypeface(tf);

        //adquiriendo preferencias previas
        SharedPreferences adhan = getApplicationContext().getSharedPreferences(
                "configAdhan", Context.MODE_PRIVATE);
        // One editor is captured by all three listeners; each commit writes whatever that editor
        // holds at that moment, including values put by another listener.
        final SharedPreferences.Editor editor = adhan.edit();
        //volume
        volumeImg = (ImageView) findViewById(R.id.vol_check);
        checkLayout = (LinearLayout) findViewById(R.id.check_layout);
        // Absent keys default to false, so with no stored values both options show unchecked.
        checkVolume = adhan.getBoolean("adhanSilent", false);
        volumeImg.setImageResource(checkVolume ? R.drawable.ic_select_item : R.drawable.ic_unselect_item);
        //invocation
        invocImg = (ImageView) findViewById(R.id.invoc_check);
        invocLayout = (LinearLayout) findViewById(R.id.invoc_layout);
        checkInvoc = adhan.getBoolean("adhanInvoc", false);
        invocImg.setImageResource(checkInvoc ? R.drawable.ic_select_item : R.drawable.ic_unselect_item);

        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag, stores it, swaps the icon and commits synchronously;
                // tapping twice restores the original value.
                checkVolume = !checkVolume;
                editor.putBoolean("adhanSilent", checkVolume);
                volumeImg.setImageResource(checkVolume ? R.drawable.ic_select_item : R.drawable.ic_unselect_item);
                editor.commit();
            }
        });
        invocLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInvoc = !checkInvoc;
                editor.putBoolean("adhanInvoc", checkInvoc);
                invocImg.setImageResource(checkInvoc ? R.drawable.ic_select_item : R.drawable.ic_unselect_item);
                editor.commit();
            }
        });

        //listening the volumen bar
        int progress = adhan.getInt("adhanVolume", 0);
        volume = (SeekBar) findViewById(R.id.volume_adhan);
        volumeVal = (TextView) findViewById(R.id.volume_val);
        // The stored progress is applied before the change listener is attached, so loading it
        // does not trigger a write.
        volume.setProgress(progress);
        volumeVal.setText(String.valueOf(progress));

        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every reported step commits, so a drag from 10 to 20 can write up to ten times,
                // with the label kept equal to the last stored value.
                volumeVal.setText(String.valueOf(progress));
                editor.putInt("adhanVolume", progress);
                editor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * This bundle contains the class to call
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean cerrado = false;
        if (android.R.id.home == id) {
            // The return class comes from the launching intent's extras; without them, or without
            // the key, there is no class to start.
            Intent intent = new Intent(getApplicationContext(), (Class) getIntent().getExtras().getSerializable("classBack"));
            startActivity(intent);
            finish();
            cerrado = true;
        }
        cerrado = cerrado ? cerrado : super.onOptionsItemSelected(item);

        return cerrado;
    }

    /**
     * This activity is closed with the button back.
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            final Intent myIntent = new Intent(getApplicationContext(), (Class) getIntent().getExtras().getSerializable("classBack"));
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(myIntent);
            finish();
        }
        // The event still reaches the default handling after the return activity is started, so
        // the result is whatever the superclass reports.
        return super.onKeyDown(keyCode, event);
    }
}
