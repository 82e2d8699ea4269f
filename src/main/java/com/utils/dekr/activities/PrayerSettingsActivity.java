/*
 * Edits the prayer-time settings stored in the "configPrayer" shared preferences.
 * populateParametersList builds one group per PrayerParametersEnum value, each holding its option
 * children, and records in selectedIndexes the checked child of each group, or -1. It must run
 * before the adapter is made, since the adapter gets the same items list; later reloads clear and
 * refill that list and then call notifyDataSetChanged. Clicking a child saves its value, moves the
 * check mark and rewrites the group description. Only one group stays expanded at a time, back
 * collapses groups before leaving, and the reset menu writes fixed defaults and reloads.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.PrayerSettingsAdapter;
import com.utils.dekr.components.SweetAlert.SweetAlertDialog;
import com.utils.dekr.items.PrayerParameterItem;
import com.utils.dekr.items.PrayerSettingsItem;
import com.utils.dekr.pray.times.enums.AdjusmentLatitudeEnum;
import com.utils.dekr.pray.times.enums.AsrJurisdictionEnum;
import com.utils.dekr.pray.times.enums.DayTimesMethods;
import com.utils.dekr.pray.times.enums.TimeFormatEnum;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.PrayerParametersEnum;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Activité de paramétrage des horaires de prière
 */
public class PrayerSettingsActivity extends AppCompatListActivity implements
		ExpandableListView.OnGroupExpandListener {

	private SharedPreferences prayer;
	/**
	 * Shared with the adapter, so it is cleared and refilled in place, never replaced.
	 */
	private List<PrayerSettingsItem> items;
	private ExpandableListView list;
	private PrayerSettingsAdapter adapter;
	/**
	 * Entry i is the checked child index of group i, or -1 when the stored value matched no
	 * option.
	 */
	private List<Integer> selectedIndexes;

	/**
	 * Initialisation de la vue, des paramètres, des éléments
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);

		DekrUtils.updateLocale(PrayerSettingsActivity.this);
		DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.setting_prayers_times));

		// Chargement de la configuration des données de prières
		prayer = getSharedPreferences("configPrayer", MODE_PRIVATE);

		// Init de la liste
		populateParametersList();

		// Init de la vue
		setContentView(R.layout.prayer_settings);

		// Liste paramètres prière
		list = (ExpandableListView) findViewById(android.R.id.list);
		list.setGroupIndicator(null);
		// onGroupExpand collapses every other group, keeping a single group open.
		list.setOnGroupExpandListener(this);
		list.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
		adapter = new PrayerSettingsAdapter(this, items);
		list.setAdapter(adapter);
		list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
				boolean retour = false;

				int selection = selectedIndexes.get(groupPosition);
				// Clicking the child that is already checked, or any child of group 5, does
				// nothing and returns false. The group position is used as the parameter id.
				if (groupPosition != 5 && selection != childPosition) {
					PrayerParametersEnum param = PrayerParametersEnum.getParameterById(groupPosition);

					// On acte l'élément sélectionné :)
					items.get(groupPosition).getParameters().get(childPosition).setChecked(true);
					// The index is updated before the old child is unchecked, so selection still
					// holds the previous index for the step below.
					selectedIndexes.set(groupPosition, childPosition);

					// ...et on désactive l'ancien, s'il y en a un
					if (selection >= 0) {
						items.get(groupPosition).getParameters().get(selection).setChecked(false);
					}

					// Mise à jour description de la liste
					String description = param.getKeys()[0];
					// The option label key is the parameter's first key with "X" replaced by the
					// chosen value, the same pattern populateParametersList uses to label each
					// child.
					description = description.replace("X", param.getValues()[childPosition]);
					items.get(groupPosition).setDescription(getString(DekrUtils.getStringIdentifier(getApplicationContext(), description)));

					// Sauvegarde des préférences
					SharedPreferences.Editor ed = prayer.edit();
					// The option string is stored as an int under the parameter's first code,
					// which is what populateParametersList reads back to find the checked child.
					ed.putInt(param.getCodes()[0], Integer.parseInt(param.getValues()[childPosition]));
					ed.commit();

					adapter.notifyDataSetChanged();
					retour = true;
				}

				return retour;
			}
		});
	}

	/**
	 * Gestion de la touche retour
	 *
	 * @param - keyCode: touche actionnée
	 * @param - event: Event
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retour = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean dExpanded = false;
			// Only groups 0 to 6 are checked; any group that is open is collapsed.
			for (int i = 0; i < 7; i++) {
				if (list.isGroupExpanded(i)) {
					list.collapseGroup(i);
					dExpanded = true;
				}
			}

			if (!dExpanded) {
				backMain();
			} else {
				// Back only closes the open group here, and the screen stays.
				retour = false;
			}
		} else {
			retour = super.onKeyDown(keyCode, event);  
		}
		return retour;
	}

	/**
	 * Binding entre les items du menu et les actions
	 *
	 * @param - item: item sélectionné
	 *
	 * @return retour retour à la vue d'accueil ou autres (paramètres )
	 *         selon les enfants
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retour = true;
		final int id = item.getItemId();

		// The reset only runs after the user confirms in the dialog; cancelling changes nothing.
		if (R.id.action_reinit_prayers == id) {
			new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
			.setTitleText(getString(R.string.you_sure))
			.setContentText(getString(R.string.reinit_params))
			.setCancelText(getString(R.string.no_cancel))
			.setConfirmText(getString(R.string.yes_do))
			.showCancelButton(true)
			.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

				@Override
				public void onClick(SweetAlertDialog sDialog) {
					// The same dialog is turned into an error-style notice and its listeners are
					// cleared.
					sDialog.setTitleText(getString(R.string.cancelled))
					.setContentText(getString(R.string.not_delete))
					.setConfirmText(getString(R.string.okey))
					.showCancelButton(false)
					.setCancelClickListener(null)
					.setConfirmClickListener(null)
					.changeAlertType(SweetAlertDialog.ERROR_TYPE);
				}
			})
			.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

				@Override
				public void onClick(SweetAlertDialog sDialog) {
					// This local reads the same "configPrayer" file as the prayer field.
					SharedPreferences prayer = getSharedPreferences("configPrayer", MODE_PRIVATE);

					SharedPreferences.Editor ed = prayer.edit();

					ed.putInt("prayerMethod", DayTimesMethods.GMP.getId());
					ed.putInt("prayerAsr", AsrJurisdictionEnum.SHAFII.getAsrJuris());
					ed.putInt("prayerAdj", AdjusmentLatitudeEnum.ANGLEBASED.getAdjustment());
					ed.putInt("prayerHourFormat", TimeFormatEnum.TIME24.getFormat());
					ed.putInt("prayerAdj1", 1);
					ed.putInt("prayerAdj2", 0);
					ed.putInt("prayerAdj3", 1);
					ed.putInt("prayerAdj4", 0);
					ed.putInt("prayerAdj5", 1);
					ed.putInt("prayerAdj6", 0);
					ed.putInt("prayerHijriDate", 2);
					ed.putInt("prayerSaat", 2);
					ed.commit();

					// The lists are rebuilt from the values just committed, and the adapter is
					// then told to redraw.
					populateParametersList();
					adapter.notifyDataSetChanged();

					sDialog.setTitleText(getString(R.string.reinitialized))
					.setContentText(getString(R.string.reinit_data))
					.setConfirmText(getString(R.string.okey))
					.showCancelButton(false)
					.setCancelClickListener(null)
					.setConfirmClickListener(null)
					.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
				}
			}).show();
		} else if (android.R.id.home == id) {
			backMain();
		} else {
			retour = super.onOptionsItemSelected(item);
		}

		return retour;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_settings_prayer, menu);
		return true;
	}

	/**
	 * Retourne à l'activité appelante
	 */
	private void backMain() {
		// Needs a "classBack" extra holding an activity class; the caller is restarted rather than
		// resumed.
		Intent myIntent = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
		startActivity(myIntent);
		finish();
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		int len = adapter.getGroupCount();
		for (int i = 0; i < len; i++) {
			if (i != groupPosition) {
				list.collapseGroup(i);
			}
		}
	}

	/**
	 * Populate the parameters items list
	 */
	public void populateParametersList() {
		// The existing list objects are reused so the adapter keeps seeing the same items.
		if (selectedIndexes == null) {
			selectedIndexes = new ArrayList<Integer>(0);
		} else {
			selectedIndexes.clear();
		}
		if (items == null) {
			items = new ArrayList<PrayerSettingsItem>(0);
		} else {
			items.clear();
		}

		for (int i = 0; i < PrayerParametersEnum.values().length; i++) {
			PrayerParametersEnum parameter = PrayerParametersEnum.values()[i];

			boolean first = true;
			String title = getString(DekrUtils.getStringIdentifier(PrayerSettingsActivity.this, "prayer_settings_"+parameter.getId()));
			StringBuffer description = new StringBuffer("");
			List<PrayerParameterItem> parameters = new ArrayList<PrayerParameterItem>(0);
			// Each group starts with no selection; a matching stored value replaces the -1 below.
			selectedIndexes.add(-1);

			if (parameter.isParsable()) {
				// A missing key reads as 0; if no option equals the stored value, no child is
				// checked.
				int initialParam = prayer.getInt(parameter.getCodes()[0], 0);
				for (int j = 0; j < parameter.getValues().length; j++) {
					String val = parameter.getValues()[j];
					// For options {"0","1"} with 1 stored, child 1 is checked and selectedIndexes
					// gets 1 for this group.
					boolean deft = Integer.parseInt(val) == initialParam;
					if (deft) {
						selectedIndexes.set(i, j);
					}

					String desc = parameter.getKeys()[0].replace("X", val);
					parameters.add(new PrayerParameterItem(getString(DekrUtils.getStringIdentifier(PrayerSettingsActivity.this, desc)), deft));
				}

				// The description is built from the stored value even when no option matched it.
				description.append(getString(DekrUtils.getStringIdentifier(PrayerSettingsActivity.this, parameter.getKeys()[0].replace("X", Integer.toString(initialParam)))));
			} else {
				// Other parameters show every stored code value in braces followed by the unit
				// string, for example {1, 0}; a missing key shows -100.
				description.append("{");
				for (String code : parameter.getCodes()) {
					if (!first) {
						description.append(", ");
					}
					first = false;
					description.append(prayer.getInt(code, -100));
				}
				description.append("} " + getString(R.string.unit));

				// These groups get one unchecked child, whose label is "test".
				parameters.add(new PrayerParameterItem("test", false));
			}

			items.add(new PrayerSettingsItem(title, description.toString(), parameters));
		}
	}

	/**
	 * Icones du menu
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			// The hidden setOptionalIconsVisible method of the menu is called by reflection so
			// overflow items show their icons.
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
					m.setAccessible(true);
					// Any failure is printed and ignored, and the menu opens without icons.
					m.invoke(menu, true);
				} catch (NoSuchMethodException e) { e.printStackTrace(); }
				catch (Exception e1) {e1.printStackTrace();}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	public PrayerSettingsAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(PrayerSettingsAdapter adapter) {
		this.adapter = adapter;
	}

	public ExpandableListView getList() {
		return list;
	}

	public void setList(ExpandableListView list) {
		this.list = list;
	}
}
