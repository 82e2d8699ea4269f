/*
 * Pager adapter for PilierActivity whose pages come entirely from resources named by the
 * "pilier_key" intent extra. The array key + "_lists" gives the page count and the tab titles.
 * Each page's content and heading are read from key + "_content_N" and key + "_title_N" and handed
 * to a new PilierFragment.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.utils.dekr.activities.PilierActivity;
import com.utils.dekr.activities.PilierFragment;
import com.utils.dekr.utils.DekrUtils;

/**
 * General pager adapter to display Piliers content.
 */
public class PilierAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final String key;
    private final String[] SECTIONS;

    /**
     * Constructor
     *
     * @param fm      fragment manager
     * @param context hosting PilierActivity
     */
    public PilierAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // Requires the context to be a PilierActivity started with extras that contain
        // "pilier_key".
        key = ((PilierActivity) context).getIntent().getExtras().getString("pilier_key");
        SECTIONS = context.getResources().getStringArray(DekrUtils.getArrayIdentifier(context, key + "_lists"));
    }

    @Override
    public Fragment getItem(int position) {
        // For example, with key k, position 2 reads k_content_2 and k_title_2. Each index below
        // the array length needs both strings.
        String content = context.getString(DekrUtils.getStringIdentifier(context, key + "_content_" + position));
        String title = context.getString(DekrUtils.getStringIdentifier(context, key + "_title_" + position));
        return PilierFragment.newInstance(context, content, title);
    }

    @Override
    public int getCount() {
        // The number of pages equals the length of the "_lists" array.
        return SECTIONS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title comes from the array and is separate from the title string passed to the
        // fragment.
        return SECTIONS[position];
    }
}
