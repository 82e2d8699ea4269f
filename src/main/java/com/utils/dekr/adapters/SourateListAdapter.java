/*
 * Shows the surat index as rows with a transliterated title, a local title, the Arabic title, a
 * number badge and a line built from the item's place and verse count. Typefaces are resolved once
 * in the constructor. Each bind alternates between two background drawables and fills every text
 * view from the SourateItem at that position.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.SourateItem;
import com.utils.dekr.utils.DekrUtils;

import java.util.List;

public class SourateListAdapter extends BaseAdapter {

	private final Context context;
	private final List<SourateItem> sourateItems;
	private Typeface tfLatin;
    private Typeface tfArabic;
    private Typeface tfNumber;

	public SourateListAdapter(Context context, List<SourateItem> sourateItems) {
		this.context = context;
		this.sourateItems = sourateItems;
		tfLatin = DekrUtils.getTypeFace(context,
                DekrUtils.TextViewTypes.LATIN, false);
        tfArabic = DekrUtils.getTypeFace(context,
                DekrUtils.TextViewTypes.ARABICBIS, false);
        tfNumber = DekrUtils.getTypeFace(context,
                DekrUtils.TextViewTypes.NUMBER, false);

	}

	@Override
	public int getCount() {
		return sourateItems != null ? sourateItems.size() : 0;
	}

	@Override
	public Object getItem(int location) {
		return sourateItems.get(location);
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
			convertView = mInflater.inflate(R.layout.sourate_list_item, parent,
					false);
		}
		Resources resources = context.getResources();
		// Even positions get sourate_1_background and odd ones sourate_2_background, so rows 0 and
		// 2 match and row 1 differs.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.sourate_1_background);
		} else {
			convertView.setBackgroundResource(R.drawable.sourate_2_background);
		}
		TextView phTitle = (TextView) convertView.findViewById(R.id.phSourate);
        phTitle.setTypeface(tfLatin, Typeface.BOLD);
		phTitle.setText(sourateItems.get(position).getTrTitle());
		TextView phIndex = (TextView) convertView.findViewById(R.id.phIndex);
        phIndex.setTypeface(tfLatin, Typeface.BOLD);
		phIndex.setText(sourateItems.get(position).getLocalTitle());
		TextView index = (TextView) convertView.findViewById(R.id.index);
        index.setTypeface(tfLatin, Typeface.BOLD);
		// getPlace must be the name of a string resource, because it is resolved by name. The line
		// reads that string, then " - ", then the versesn string, a space and the ayat count, so
		// an item with 7 ayat ends with the versesn text followed by 7.
		index.setText(resources.getString(DekrUtils.getStringIdentifier(context,
                sourateItems.get(position).getPlace()))
				+ " - " + resources.getString(R.string.versesn) + " " + sourateItems.get(position).getAyat());
		TextView title = (TextView) convertView.findViewById(R.id.sourate);
        title.setTypeface(tfArabic, Typeface.BOLD);
        title.setText(sourateItems.get(position).getTitle());
		// The number view is looked up inside the numberC container, so sourate_list_item must
		// nest it there.
		LinearLayout numberL = (LinearLayout) convertView
				.findViewById(R.id.numberC);
		TextView number = (TextView) numberL.findViewById(R.id.number);
        number.setTypeface(tfNumber, Typeface.BOLD);
		number.setText(sourateItems.get(position).getNumber());
		return convertView;
	}
}
