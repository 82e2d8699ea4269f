/*
 * Feeds an expandable list of prayer settings, where each PrayerSettingsItem is a group header and
 * its PrayerParameterItem entries are the child rows, with group and child ids equal to their
 * positions. Group 5 is built differently: its child shows six adjustment values read from the
 * configPrayer preferences, with save and cancel buttons. Those buttons either commit or discard
 * the pending values, then ask the hosting PrayerSettingsActivity to rebuild its list, refresh its
 * adapter and collapse that group. Headers are mirrored for Arabic according to the saved
 * language, and child rows according to the system locale.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.activities.PrayerSettingsActivity;
import com.utils.dekr.items.PrayerParameterItem;
import com.utils.dekr.items.PrayerSettingsItem;
import com.utils.dekr.items.SpecialParameterItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.PrayerParametersEnum;

import java.util.ArrayList;
import java.util.List;

public class PrayerSettingsAdapter extends BaseExpandableListAdapter {

	/**
	 * Le context
	 */
	private final Context context;

	/**
	 * La liste des éléments
	 */
	private final List<PrayerSettingsItem> items;

	/**
	 * Indique si la langue du système est l'arabe
	 */
	private final boolean isArabic;

	/**
	 * Typeface
	 */
	private Typeface tfDefault;

	/**
	 * Buttons
	 */
	private Button save, cancel;

	/**
	 * Constructeur
	 * 
	 * @param context
	 *            Le context dans lequel l'adapter est créé
	 * @param items
	 *            Les éléments à présenter
	 */
	public PrayerSettingsAdapter(Context context, List<PrayerSettingsItem> items) {
		this.context = context;
		this.items = items;
		// Computed once from the system locale; child rows and the shared typeface follow it, and
		// a later locale change is not seen until a new adapter is built.
		this.isArabic = context.getResources().getConfiguration().locale.getLanguage()
				.equals(LanguagesEnum.ARABIC.getValue());
		this.tfDefault = DekrUtils.getTypeFace(this.context, DekrUtils.TextViewTypes.DEFAULT, isArabic);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#getChild(int, int)
	 */
	@Override
	public PrayerParameterItem getChild(int groupPosition, int childPosition) {
		// Throws IndexOutOfBoundsException for positions outside the item's parameter list; the
		// list view stays in range because getChildrenCount reports the size of the same list.
		return items.get(groupPosition).getParameters().get(childPosition);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#areAllItemsEnabled()
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#getChildId(int, int)
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroup(int)
	 */
	@Override
	public PrayerSettingsItem getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroupCount()
	 */
	@Override
	public int getGroupCount() {
		return items.size();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroupId(int)
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean,
	 *      android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// Récupérer la langue définie
		SharedPreferences setting = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
		// A missing preference yields an empty string, which matches no language and so selects
		// the left-to-right branch below.
		String lang = setting.getString("langue", "").toString();

		// Obtenir l'élément de la liste à partir de la position donnée.
		PrayerSettingsItem item = getGroup(groupPosition);

		// Charger le layout
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new layout is inflated on every call instead of reusing convertView, so the alignment
		// rules added below always start from the XML defaults and cannot pile up from an earlier
		// header.
		final View layout = inflater.inflate(
				R.layout.prayer_settings_template, parent, false);

		// Set title for settings item
		TextView titleProp = (TextView) layout
				.findViewById(R.id.title_setting_prayer);
		titleProp.setTypeface(this.tfDefault, Typeface.BOLD);
		titleProp.setText(item.getTitle());

		// Set description for settings item
		TextView descProp = (TextView) layout
				.findViewById(R.id.desc_setting_prayer);
		descProp.setTypeface(this.tfDefault);
		descProp.setText(Html.fromHtml(item.getDescription()));

		// Set position for indicator
		ImageView indIcon = (ImageView) layout
				.findViewById(R.id.settingsIndicator);
		RelativeLayout.LayoutParams paramsIndic = (RelativeLayout.LayoutParams) indIcon.getLayoutParams();
		
		// For Arabic the expand indicator sits on the left and the description is right-aligned;
		// any other saved value mirrors both.
		if (LanguagesEnum.ARABIC.getValue().equals(lang)) {
			paramsIndic.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			descProp.setGravity(Gravity.RIGHT);
		} else {
			paramsIndic.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			descProp.setGravity(Gravity.LEFT);
		}

		return layout;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#hasStableIds()
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Return the view children
	 * 
	 * @param groupPosition
	 * @param childPosition
	 * @param isExpanded
	 * @param convertView
	 * @param parent
	 * @return
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isExpanded, View convertView, ViewGroup parent) {
		
		// Get the item from the position
		final PrayerParameterItem item = getChild(groupPosition, childPosition);
		View layout = null;
		
		// Position 5 is the adjustment group: its child row is built from six values stored in
		// configPrayer rather than from the PrayerParameterItem.
		if (groupPosition == 5) {

			// Charger le layout
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = mInflater.inflate(R.layout.prayer_settings_special_subitem, 
					parent, false);
			
			final SharedPreferences prayer = context.getSharedPreferences("configPrayer", Context.MODE_PRIVATE);
			final String[] codes = PrayerParametersEnum.ADJUSTMENT.getCodes();
			List<SpecialParameterItem> items = new ArrayList<SpecialParameterItem>(0);
			String[] prayers = this.context.getResources().getStringArray(R.array.salat_short);
			SpecialParameterItem itm;
			// Exactly six entries are built, one per ADJUSTMENT code; labels start at index 1 of
			// salat_short, so that array needs at least seven entries and the codes at least six.
			// For example, entry 0 pairs prayers[1] with codes[0], and an unset code shows as -1.
			for (int i = 0; i < 6; i++) {
				itm = new SpecialParameterItem();
				itm.setLabel(prayers[i+1]);
				itm.setValue(Integer.toString(prayer.getInt(codes[i], -1)));
				itm.setKey(codes[i]);
				items.add(itm);
			}

			SpecialParametersAdapter adapter = new SpecialParametersAdapter(this.context, items);
			ListView parametersList = (ListView) layout.findViewById(R.id.parametersGV);
			MultiItemRowListAdapter wrapperAdapter = new MultiItemRowListAdapter(context, adapter, 2, 10);
			parametersList.setAdapter(wrapperAdapter);
			
			// Buttons
			this.save = (Button) layout.findViewById(R.id.saveSpecial);
			this.cancel = (Button) layout.findViewById(R.id.cancelSpecial);
			final SharedPreferences.Editor prayerEdit = prayer.edit();
			// The cast runs while the child row is built, not on click, so this adapter must be
			// created with a PrayerSettingsActivity as its context or building group 5's child
			// throws ClassCastException.
			final PrayerSettingsActivity ac = (PrayerSettingsActivity) context;
			
			this.save.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					for(int i=0; i < 6; i++){
						
						// 1000 marks "no pending change": a code is overwritten only when its Tmp
						// entry holds another value, so a stored Tmp of 2 replaces the saved value
						// while 1000 leaves it unchanged. Every Tmp entry is then reset to 1000,
						// so the next edit starts from no pending changes.
						if (prayer.getInt(codes[i]+"Tmp", 1000) != 1000) {
							prayerEdit.putInt(codes[i], 
									prayer.getInt(codes[i]+"Tmp", 1000));
						}
						
						prayerEdit.putInt(codes[i]+"Tmp", 1000);
						
					}
					
					prayerEdit.commit();
					
					ac.populateParametersList();
					ac.getAdapter().notifyDataSetChanged();
					ac.getList().collapseGroup(5);
				}
			});
			
			this.cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Cancel discards every pending value by resetting all six Tmp entries to
					// 1000, leaving the saved adjustments untouched, then refreshes and collapses
					// the group just as save does.
					for(int i=0; i < 6; i++){
						
						prayerEdit.putInt(codes[i]+"Tmp", 1000);
										
					}
					
					prayerEdit.commit();
					
					ac.populateParametersList();
					ac.getAdapter().notifyDataSetChanged();
					ac.getList().collapseGroup(5);
				}
			});			
			
		} else {

			// Charger le layout
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = mInflater.inflate(R.layout.prayer_settings_subitem_template, 
					parent, false);
	
			// Set item label
			TextView txtParam = (TextView) layout.findViewById(R.id.param_lbl);
			txtParam.setTypeface(this.tfDefault);
	
			ImageView imgValue = (ImageView) layout.findViewById(R.id.selectedItem);
	
			// Set item value
			txtParam.setText(item.getTitle());
	
			if (item.isChecked()) {
				imgValue.setVisibility(View.VISIBLE);
			} else {
				imgValue.setVisibility(View.INVISIBLE);
			}
	
			// Update the position of the item
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgValue.getLayoutParams();
			RelativeLayout.LayoutParams paramsLbl = (RelativeLayout.LayoutParams) txtParam.getLayoutParams();
	
			// In Arabic the label is pinned to the right with the check mark to its right side
			// placed against the left edge; otherwise the label is pinned left and the check mark
			// right.
			if (isArabic) {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.RIGHT_OF, R.id.param_lbl);
				paramsLbl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				paramsLbl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.LEFT_OF, R.id.param_lbl);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
		}
		
		return layout;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return items.get(groupPosition).getParameters().size();
	}
}
