/*
 * Pages through the fragments of SaviezVousAdapter in a ViewPager with a title indicator. Every
 * page selection is saved under "position_sav" in the "position_frag" preferences, and onCreate
 * reopens that page. Back steps to the previous page, or to MainActivity from the first page,
 * while the home button always goes to MainActivity.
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
import com.utils.dekr.adapters.SaviezVousAdapter;
import com.utils.dekr.components.TitlePageIndicator;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.PageIndicator;

public class SaviezVousActivity extends AppCompatActivity {
    private SaviezVousAdapter mAdapter;
    private PageIndicator mIndicator;
    private ViewPager mPager;
    private boolean isFrench;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        DekrUtils.updateLocale(this);
        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.question_reponse));
        setContentView(R.layout.fragment_pager);
        SharedPreferences set = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isFrench = LanguagesEnum.FRENCH.getValue().equals(set.getString("langue", "").toString());

        mAdapter = new SaviezVousAdapter(getSupportFragmentManager(), this);
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // commit writes synchronously, so the position is stored before the activity can
                // be finished.
                SharedPreferences settings = getSharedPreferences("position_frag", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("position_sav", position);
                editor.commit();

            }
        });
        SharedPreferences settings = getSharedPreferences("position_frag", MODE_PRIVATE);
        // Defaults to page 0 when no position has been saved yet.
        int pos = settings.getInt("position_sav", 0);

        mIndicator.setCurrentItem(pos);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean returnValue;
        int id = item.getItemId();
        if (android.R.id.home == id) {
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }
    /**
     * Returns true for every key, so no key reaches the default handling. Back on the first page
     * opens MainActivity and finishes this activity; on any other page it scrolls smoothly back
     * one page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode)
        {
            case  KeyEvent .KEYCODE_BACK:
                if(mPager.getCurrentItem() == 0)
                {
                    Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(myIntent);
                    finish();}
                else{ mPager.setCurrentItem(mPager.getCurrentItem()-1,true);}
        }
        return true;
    }

}
