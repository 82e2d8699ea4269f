/*
 * List adapter for a prayer timetable. Each row shows a PrayerCalendarItem's date and six prayer
 * times. Row 0 is treated as the header: it gets the title background and all its columns are
 * bold. Other rows take a background from the first matching flag, checked in the order Ramadan,
 * Eid, white day, Friday, otherwise normal. The typeface is chosen once in the constructor from
 * the current locale.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.PrayerCalendarItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

import java.util.List;

public class CalendarPrayersAdapter extends BaseAdapter {
	private final Context context;
	private final List<PrayerCalendarItem> items;
	
	private final Typeface tf;
	
	public CalendarPrayersAdapter(Context context, List<PrayerCalendarItem> items) {
		this.context = context;
		this.items = items;
		
		boolean isArabic = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
		tf = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, isArabic);
	}

	@Override
	public int getCount() {
		// A null item list yields an empty list instead of an exception.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int location) {
		return items.get(location);
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.prayers_calendar_template, parent, false);
		}
		
		PrayerCalendarItem itm = items.get(position);
		
		// Only the first matching flag counts, so a Friday that is also in Ramadan gets the
		// Ramadan background.
		if(position==0) {
			convertView.setBackgroundResource(R.drawable.calendar_title);
		} else if(itm.isRamadan()) {
			convertView.setBackgroundResource(R.drawable.calendar_ramadan);
		} else if(itm.isEid()) {
			convertView.setBackgroundResource(R.drawable.calendar_eid);
		} else if(itm.isWhiteDay()) {
			convertView.setBackgroundResource(R.drawable.calendar_white_day);
		} else if(itm.isFriday()) {
			convertView.setBackgroundResource(R.drawable.calendar_friday);
		} else {
			convertView.setBackgroundResource(R.drawable.calendar_normal);
		}
		
		// Columns 1 to 7 show the date, then subh, shuruq, duhr, asr, maghreb and isha.
		final TextView content1 = (TextView) convertView.findViewById(R.id.content1);
		content1.setTypeface(tf);
		content1.setText(itm.getDate());
		
		final TextView content2 = (TextView) convertView.findViewById(R.id.content2);
		content2.setTypeface(tf);
		content2.setText(itm.getSubh());
		
		final TextView content3 = (TextView) convertView.findViewById(R.id.content3);
		content3.setTypeface(tf);
		content3.setText(itm.getShuruq());
		
		final TextView content4 = (TextView) convertView.findViewById(R.id.content4);
		content4.setTypeface(tf);
		content4.setText(itm.getDuhr());
		
		final TextView content5 = (TextView) convertView.findViewById(R.id.content5);
		content5.setTypeface(tf);
		content5.setText(itm.getAsr());
		
		final TextView content6 = (TextView) convertView.findViewById(R.id.content6);
		content6.setTypeface(tf);
		content6.setText(itm.getMaghreb());
		
		final TextView content7 = (TextView) convertView.findViewById(R.id.content7);
		content7.setTypeface(tf);
		content7.setText(itm.getIsha());
		
		// The date column is bold on every row, header or not.
		content1.setTypeface(content1.getTypeface(), Typeface.BOLD);

		// Header columns are bolded, and the other rows set the normal style of the same font for
		// each time column.
		if(position == 0) {
			content2.setTypeface(content2.getTypeface(), Typeface.BOLD);
			content3.setTypeface(content3.getTypeface(), Typeface.BOLD);
			content4.setTypeface(content4.getTypeface(), Typeface.BOLD);
			content5.setTypeface(content5.getTypeface(), Typeface.BOLD);
			content6.setTypeface(content6.getTypeface(), Typeface.BOLD);
			content7.setTypeface(content7.getTypeface(), Typeface.BOLD);
		} else {
			content2.setTypeface(content2.getTypeface(), Typeface.NORMAL);
			content3.setTypeface(content3.getTypeface(), Typeface.NORMAL);
			content4.setTypeface(content4.getTypeface(), Typeface.NORMAL);
			content5.setTypeface(content5.getTypeface(), Typeface.NORMAL);
			content6.setTypeface(content6.getTypeface(), Typeface.NORMAL);
			content7.setTypeface(content7.getTypeface(), Typeface.NORMAL);
		}
		
		return convertView;
	}
}
