/*
 * Shows one row per PrayerTimesItem with the prayer's label, its time and an icon for how that
 * prayer is announced. Rows are recycled through convertView. On each bind the texts are set and
 * the label and time are placed on opposite sides according to the saved language. The
 * announcement mode is then read from the configAdhan preferences, under a key built from the
 * prayer's slot and the item's day of week, and picks the icon together with whether the item is
 * the current prayer.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.PrayerTimesItem;
import com.utils.dekr.utils.AdhanEnum;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class PrayerTimesAdapter extends BaseAdapter {

	/**
	 * Le context
	 */
	private final Context context;

	/**
	 * La liste des éléments
	 */
	private final List<PrayerTimesItem> items;
	
    /**
     * Typeface
     */
    private final Typeface tfTitle, tfNumber;	

	/**
	 * Constructeur
	 * 
	 * @param context
	 *            Le context dans lequel l'adapter est créé
	 * @param items
	 *            Les éléments à présenter
	 */
	public PrayerTimesAdapter(Context context, List<PrayerTimesItem> items) {
		this.context = context;
		this.items = items;
        // The system locale only chooses the typefaces here; row direction below comes from the
        // saved language preference instead.
        boolean isArabic = context.getResources().getConfiguration().locale.getLanguage()
                .equals(LanguagesEnum.ARABIC.getValue());
        this.tfTitle = DekrUtils.getTypeFace(this.context, DekrUtils.TextViewTypes.LATIN, isArabic);
        this.tfNumber = DekrUtils.getTypeFace(this.context, DekrUtils.TextViewTypes.NUMBER, isArabic);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null list is treated as empty, so the list view shows no rows instead of failing.
		return (items != null) ? items.size() : 0;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Récupérer la langue définie
		SharedPreferences setting = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
		// An absent preference gives an empty string, which selects the left-to-right branch
		// below.
		String lang = setting.getString("langue", "").toString();

		// Si la vue n'existe pas c'est qu'elle n'a pas été chargée
		// Dans ce cas nous la générons
		if (convertView == null) {

			// Charger le layout
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Only a missing convertView is inflated; a recycled row keeps its views and has its
			// texts, typefaces and icon set again below.
			convertView = mInflater.inflate(R.layout.prayers_template, parent,
					false);
		}

		// Placer les textes
		TextView prayerTitle = (TextView) convertView
				.findViewById(R.id.title_salat);
		prayerTitle.setTypeface(this.tfTitle, Typeface.BOLD);
		TextView prayerTime = (TextView) convertView
				.findViewById(R.id.value_time);
		prayerTime.setTypeface(this.tfNumber, Typeface.BOLD);
		ImageView prayerNotification = (ImageView) convertView
				.findViewById(R.id.prayerNotification);

		// Récupérer l'élément de temps en cours de traitement
		PrayerTimesItem item = items.get(position);
		
		// Set the values
		prayerTitle.setText(item.getLabel());
		prayerTime.setText(item.getTime());

		// Modifier la position des éléments en fonction de la langue
		RelativeLayout.LayoutParams paramsTitle = (RelativeLayout.LayoutParams) prayerTitle
				.getLayoutParams();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) prayerNotification
				.getLayoutParams();
		RelativeLayout.LayoutParams paramsTime = (RelativeLayout.LayoutParams) prayerTime.getLayoutParams();
		if (LanguagesEnum.ARABIC.getValue().equals(lang)) {
			paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			paramsTime.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else {
			paramsTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			paramsTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		
		// Get the configurations of prayers
		SharedPreferences adhan = context.getSharedPreferences(
				"configAdhan", Context.MODE_PRIVATE);
		// Positions 0 to 4 map straight to ADHAN_KEYS, while from position 5 the index is shifted
		// by one, so ADHAN_KEYS[5] is never read here. For example, position 5 reads ADHAN_KEYS[6]
		// with the day of week appended, and an unset key reads as NO_ADHAN.
		int val = adhan.getInt(Constants.ADHAN_KEYS[((position>4)? position+1 : position)] + 
				item.getDayOfWeek(), 
				AdhanEnum.NO_ADHAN.getId());
		boolean isCurrent = item.isCurrent();
		
		// NO_ADHAN and NOTIFIC each have their own icon, and any other stored value falls through
		// to the adhan icon. Each icon has a highlighted variant for the current prayer, and the
		// icon is made visible in every branch.
		if (AdhanEnum.NO_ADHAN.getId() == val) {
			prayerNotification
					.setImageResource(isCurrent ? R.drawable.ic_action_no_selected
							: R.drawable.ic_action_no);
			prayerNotification.setVisibility(View.VISIBLE);
		} else if (AdhanEnum.NOTIFIC.getId() == val) {
			prayerNotification
					.setImageResource(isCurrent ? R.drawable.ic_action_notif_selected
							: R.drawable.ic_action_notif);
			prayerNotification.setVisibility(View.VISIBLE);
		} else {
			prayerNotification
					.setImageResource(isCurrent ? R.drawable.ic_action_adhan_selected
							: R.drawable.ic_action_adhan);
			prayerNotification.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
