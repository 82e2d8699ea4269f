/*
 * Pager adapter that builds one AllahNamesFragment per name from three string arrays loaded from
 * resources. For the Arabic locale the Arabic name and content arrays are reversed in place, so
 * paging runs in the opposite order; the transliterated array is not reversed and is used only as
 * the title outside Arabic. The arrays are static, so each construction reloads them for all
 * instances.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.utils.dekr.R;
import com.utils.dekr.activities.AllahNamesFragment;
import com.utils.dekr.utils.LanguagesEnum;

public class AllahNamesAdapter extends FragmentPagerAdapter {
	private static String[] NAMES_AR;
	private static String[] CONTENT;
	private static String[] NAMES_TR;
	private static boolean IS_ARABIC = false;

	private Context context;

	public AllahNamesAdapter(FragmentManager fm, Context c) {
		super(fm);
		context = c;
		NAMES_AR = context.getResources().getStringArray(R.array.asmaa_ar);
		CONTENT = context.getResources().getStringArray(R.array.names_allah);
		NAMES_TR = context.getResources().getStringArray(R.array.names_tr);
		
		IS_ARABIC = c.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
		
		if(IS_ARABIC) {
			String temp;
			// The swap loop runs length / 2 times; with 5 names it swaps 0 with 4 and 1 with 3,
			// and the middle name stays put.
			for(int i = 0; i < NAMES_AR.length / 2; i++) {
				temp = NAMES_AR[i];
				NAMES_AR[i] = NAMES_AR[NAMES_AR.length - i - 1];
				NAMES_AR[NAMES_AR.length - i - 1] = temp;
			}

			for(int i = 0; i < CONTENT.length / 2; i++) {
				temp = CONTENT[i];
				CONTENT[i] = CONTENT[CONTENT.length - i - 1];
				CONTENT[CONTENT.length - i - 1] = temp;
			}
		}

	}

	@Override
	public Fragment getItem(int position) {
		return AllahNamesFragment.newInstance(context, CONTENT[position], NAMES_AR[position]);
	}

	@Override
	public int getCount() {
		// The page count comes from NAMES_AR, and the other arrays are indexed by the same
		// positions, so each must be at least as long.
		return NAMES_AR.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return IS_ARABIC ? NAMES_AR[position] : NAMES_TR[position];
	}
}
