/*
 * Expandable list adapter where each group is an AdhanItem showing a title and description, and
 * its children are that item's AdhanParameterItem entries. A marker is shown on each child that is
 * checked. The Arabic check, read once in the constructor, picks the typeface and mirrors the
 * layout rules. Both view methods inflate a new view on every call and ignore convertView.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.AdhanItem;
import com.utils.dekr.items.AdhanParameterItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class AdhanSettingsAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final List<AdhanItem> items;
	
	private final Typeface tf;
	
	private final boolean isArabic;
	
	public AdhanSettingsAdapter(Context context, List<AdhanItem> items) {
		this.context = context;
		this.items = items;
		
		isArabic = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
		tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, isArabic);
	}
	
	@Override
	public AdhanParameterItem getChild(int groupPosition, int childPosition) {
		// The child is found by group index, then by index within that group's parameter list; an
		// out-of-range index throws from List.get.
		return items.get(groupPosition).getParameters().get(childPosition);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, so child ids repeat across groups; for example the first child
		// of every group has id 0.
		return childPosition;
	}

	@Override
	public AdhanItem getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean arg1, View convertView,
			ViewGroup parent) {
		AdhanItem item = getGroup(groupPosition);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh inflate means the addRule calls below always start from the layout's own rules,
		// never from rules left on a reused view.
		View view = inflater.inflate(R.layout.adhan_parent_template, parent, false);
		
		final TextView title = (TextView) view.findViewById(R.id.title_adhan_day);
		title.setTypeface(tf);
		title.setText(item.getTitle());
		
		final TextView desc = (TextView) view.findViewById(R.id.desc_adhan_day);
		desc.setTypeface(tf);
		desc.setText(item.getDescription());
		
		ImageView settingsIndicator = (ImageView) view.findViewById(R.id.settingsIndicator);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) settingsIndicator.getLayoutParams();
		
		// The settings indicator is pinned left in Arabic and right otherwise.
		if(isArabic) {
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean arg2, View convertView, ViewGroup parent) {
		AdhanParameterItem item = getChild(groupPosition, childPosition);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.adhan_child_template, parent, false);
		
		TextView title = (TextView) view.findViewById(R.id.adhan_title);
		title.setTypeface(tf);
		title.setText(item.getTitle());
		
		ImageView selectedAdhan = (ImageView) view.findViewById(R.id.selectedAdhan);
		// INVISIBLE rather than GONE keeps the marker's space, so its layout rules still place it
		// in the row.
		if(item.isChecked()) {
			selectedAdhan.setVisibility(View.VISIBLE);
		} else {
			selectedAdhan.setVisibility(View.INVISIBLE);
		}
		
		RelativeLayout.LayoutParams indicParams = (RelativeLayout.LayoutParams) selectedAdhan.getLayoutParams();
		RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
		
		// In Arabic the marker is pinned left and placed right of param_lbl, and the title is
		// pinned right; the other branch mirrors this.
		if(isArabic) {
			indicParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			indicParams.addRule(RelativeLayout.RIGHT_OF, R.id.param_lbl);
			titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			indicParams.addRule(RelativeLayout.LEFT_OF, R.id.param_lbl);
			indicParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count is the size of the group's parameter list, which must match what
		// getChild indexes.
		return items.get(groupPosition).getParameters().size();
	}
}
