/*
 * Builds settings menu rows from SettingsItem objects, each with an icon, a bold title and a
 * direction arrow. The locale language is checked in the constructor. For Arabic the icon aligns
 * right, the title sits left of it and a back arrow goes on the left; otherwise the layout is
 * mirrored with a next arrow. Rows are recycled, and every bind resets the text, icon and layout
 * rules.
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
import com.utils.dekr.items.SettingsItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class SettingsAdapter extends BaseAdapter {

	private Typeface tf;
    private final Context context;
    private final List<SettingsItem> settings;
    /**
     * True only when the locale language matches LanguagesEnum.ARABIC. The constructor runs the
     * same test again for the typeface, so both results come from the locale as it was at
     * construction.
     */
    private final boolean isArabic;

	public SettingsAdapter(Context context, List<SettingsItem> settings) {
		this.context = context;
		this.settings = settings;
        this.isArabic = context.getResources().getConfiguration().locale
                .getLanguage().equals(LanguagesEnum.ARABIC.getValue());
		tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.TITLE,
                context.getResources().getConfiguration().locale
                        .getLanguage().equals(LanguagesEnum.ARABIC.getValue()));

	}

	@Override
	public int getCount() {
		return settings != null ? settings.size() : 0;
	}

	@Override
	public Object getItem(int location) {
		return settings.get(location);
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.settings_template, parent,
					false);
		}
		parent.setClickable(true);
		TextView title = (TextView) convertView.findViewById(R.id.title_setting);
        title.setTypeface(tf, Typeface.BOLD);
		ImageView ico = (ImageView) convertView.findViewById(R.id.ico_setting);
		ImageView ind = (ImageView) convertView.findViewById(R.id.ind_setting);
		SettingsItem item = settings.get(position);
		title.setText(item.getTitle());
		// getIco is used as a drawable resource id, so it must name an existing drawable.
		ico.setImageResource(item.getIco());
		RelativeLayout.LayoutParams paramsIco = (android.widget.RelativeLayout.LayoutParams) ico
				.getLayoutParams();
		RelativeLayout.LayoutParams paramsInd = (android.widget.RelativeLayout.LayoutParams) ind
				.getLayoutParams();
		RelativeLayout.LayoutParams paramsTitle = (android.widget.RelativeLayout.LayoutParams) title
				.getLayoutParams();
		if (isArabic) {
			paramsIco.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// LEFT_OF and RIGHT_OF point at the icon's id, so where the title lands depends on the
			// side the icon rule chose.
			paramsTitle.addRule(RelativeLayout.LEFT_OF, R.id.ico_setting);
			paramsInd.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ind.setImageResource(R.drawable.ic_back_menu);
		} else {
			paramsIco.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			paramsInd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			paramsTitle.addRule(RelativeLayout.RIGHT_OF, R.id.ico_setting);
			ind.setImageResource(R.drawable.ic_next_menu);
		}
		paramsTitle.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsIco.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsInd.addRule(RelativeLayout.CENTER_VERTICAL);
		// Setting the params again makes the icon and title lay out with the rules just added.
		ico.setLayoutParams(paramsIco);
		title.setLayoutParams(paramsTitle);
		return convertView;
	}
}
