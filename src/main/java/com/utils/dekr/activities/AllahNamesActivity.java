/*
 * Pages through Allah's names with a ViewPager fed by AllahNamesAdapter and a title indicator, and
 * remembers the last viewed name in the "position_frag" preferences. Each page change stores a
 * name index, converted from the page position for Arabic, where pages run in reverse. onCreate
 * converts that index back to reopen on the same name. Back moves one page toward page 0 and only
 * leaves for the "classBack" activity from page 0, while Up leaves at once.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.utils.dekr.R;
import com.utils.dekr.adapters.AllahNamesAdapter;
import com.utils.dekr.components.TitlePageIndicator;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.PageIndicator;

/**
 * This class is an activity that is in charge of managing the fragments for Allah's names.
 *
 */
public class AllahNamesActivity extends AppCompatActivity {
    private AllahNamesAdapter mAdapter;
    private ViewPager mPager;
    private PageIndicator mIndicator;
    /**
     * Decides the page-to-index mirroring used both when saving and when restoring the position,
     * so both places must use the same rule.
     */
    private boolean isArabic;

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

        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.asmaa_allah));
        setContentView(R.layout.fragment_pager);

        mAdapter = new AllahNamesAdapter(getSupportFragmentManager(), this);

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);

        isArabic = getResources().getConfiguration().locale.getLanguage().equals(
                LanguagesEnum.ARABIC.getValue());

        // The listener below opens this same file again.
        final SharedPreferences settings = getSharedPreferences("position_frag", MODE_PRIVATE);

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SharedPreferences settings = getSharedPreferences("position_frag", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // pages are in reverse order for Arabic
                editor.putInt("position_names", isArabic ? 99 - position : position);
                editor.commit();
            }
        });

        mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);

        // Defaults to 0, so a first visit opens page 0 in other languages and page 99 in Arabic.
        int pos = settings.getInt("position_names", 0);
        if (isArabic) {
            // Restoring goes through the indicator, which is bound to the pager just above; the
            // same inversion turns a stored 20 back into page 79.
            mIndicator.setCurrentItem(99 - pos);
        } else {
            mIndicator.setCurrentItem(pos);
        }
    }

    /**
     * This bundle contains the class to call.
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean cerrado = false;
        if (android.R.id.home == id) {
            // Up returns immediately, whatever page is showing, to the class passed by the caller.
            Intent intent = new Intent(getApplicationContext(),
                    (Class) getIntent().getExtras().getSerializable("classBack"));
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
        // Starts as true for back; other keys, volume among them, go on to the default handling.
        boolean cerrado = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On page 0 the stored return activity is started and the event still goes to the
            // default handling; on any other page Back only scrolls one page left with animation
            // and consumes the event.
            if (mPager.getCurrentItem() == 0) {
                Intent intent = new Intent(getApplicationContext(),
                        (Class) getIntent().getExtras().getSerializable("classBack"));
                startActivity(intent);
                finish();
                cerrado = super.onKeyDown(keyCode, event);
            } else {
                mPager.setCurrentItem(mPager.getCurrentItem() - 1, true);
            }
        } else {
            cerrado = super.onKeyDown(keyCode, event);
        }
        return cerrado;
    }
}
