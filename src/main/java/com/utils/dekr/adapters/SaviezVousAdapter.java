/*
 * Pages one fragment per entry of the saviez_vous_lists string array and uses each entry as the
 * tab title. Page n takes its content and title from the string resources named
 * saviez_vous_content_n and saviez_vous_title_n.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.utils.dekr.activities.SaviezVousFragment;
import com.utils.dekr.utils.DekrUtils;

public class SaviezVousAdapter extends FragmentPagerAdapter {

	/**
	 * Static, so every adapter shares it, and the latest constructor call sets the page count for
	 * all of them.
	 */
	private static String[] SECTIONS;
	private final Context context;

	public SaviezVousAdapter(android.support.v4.app.FragmentManager fm,
			Context context) {
		super(fm);
		this.context = context;
		SECTIONS = context.getResources().getStringArray(
                DekrUtils.getArrayIdentifier(context, "saviez_vous_lists"));
	}

	@Override
	public Fragment getItem(int position) {
		return SaviezVousFragment.newInstance(context, context.getString(DekrUtils.getStringIdentifier(context, "saviez_vous_content_" + position)), context
                .getString(DekrUtils.getStringIdentifier(context, "saviez_vous_title_" + position)));
	}

	@Override
	public int getCount() {
		return SECTIONS.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return SECTIONS[position];
	}

}
