/*
 * List adapter that shows one row per label string, with a bold title font and a direction arrow
 * whose side and image are mirrored for Arabic. The Arabic check and the typeface are computed
 * once in the constructor. getView reuses the recycled row when one is given.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

public class AdhanNotificationsAdapter extends BaseAdapter {
	private final Context context;
	private final String[] labels;
	
	private final Typeface tf;
	
	private final boolean isArabic;
	
	public AdhanNotificationsAdapter(Context context, String[] values) {
		this.context = context;
		this.labels = values;
		
		// The language is read from the resource configuration, so it reflects the locale set at
		// startup rather than the system one.
		isArabic = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
		tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.TITLE, isArabic);
	}

	@Override
	public int getCount() {
		// A null label array yields an empty list instead of an exception.
		return labels != null ? labels.length : 0;
	}

	@Override
	public Object getItem(int location) {
		return labels[location];
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adhan_notifications_template, parent, false);
		}
		
		parent.setClickable(true);
		
		final TextView txt = (TextView) convertView.findViewById(R.id.title_setting);
		txt.setTypeface(tf, Typeface.BOLD);

		txt.setText(labels[position]);
		
		ImageView ind = (ImageView) convertView.findViewById(R.id.ind_setting);
		RelativeLayout.LayoutParams paramsInd = (RelativeLayout.LayoutParams) ind.getLayoutParams();
		RelativeLayout.LayoutParams paramsTitle = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		
		// In Arabic the title is pinned right and the arrow left with the back icon; otherwise the
		// title is pinned left and the arrow right with the next icon.
		if(isArabic) {
			paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			paramsInd.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ind.setImageResource(R.drawable.ic_back_adhan);
		} else {
			paramsInd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ind.setImageResource(R.drawable.ic_next_adhan);
		}
		
		// Both views are centred vertically whatever the language.
		paramsTitle.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsInd.addRule(RelativeLayout.CENTER_VERTICAL);
		
		return convertView;
	}
}
