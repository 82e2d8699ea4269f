/*
 * Lists search hits as alternately colored rows, each with a title line and either the Arabic text
 * in the Quran typeface or, for non-Arabic searches, a transliteration line with the query
 * highlighted. Colors and the three typefaces are resolved once in the constructor. The isArabic
 * flag passed by the caller decides the layout of every row.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.SearchItem;
import com.utils.dekr.utils.DekrUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<SearchItem> searchItems;
	private final boolean isArabic;
	private int colorOne;
	private int colorTwo;
	/**
	 * Used as a literal, case-insensitive pattern. Because it goes through String.valueOf and
	 * concatenation, a null query is searched and shown as the text null.
	 */
	private String query;
	private Typeface tfQuran;
	private Typeface tfTraduction;
	private Typeface tfDefault;

	public SearchResultListAdapter(Context context,
			List<SearchItem> searchItems, boolean isArabic, String query) {
		// Built once from the context and reused for every row that must be inflated.
		this.inflater = LayoutInflater.from(context);
		this.searchItems = searchItems;
		this.isArabic = isArabic;
		this.colorOne = ContextCompat.getColor(context, R.color.aya_1);
		this.colorTwo = ContextCompat.getColor(context, R.color.aya_2);
		this.query = query;
		tfDefault = DekrUtils.getTypeFace(context,
				DekrUtils.TextViewTypes.DEFAULT, isArabic);
		tfQuran = DekrUtils.getTypeFace(context,
				DekrUtils.TextViewTypes.QURAN, isArabic);
		tfTraduction = DekrUtils.getTypeFace(context,
				DekrUtils.TextViewTypes.TRADUCTION, isArabic);
	}

	@Override
	public int getCount() {
		return searchItems != null ? searchItems.size() : 0;
	}

	@Override
	public Object getItem(int location) {
		return searchItems.get(location);
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchItem item = searchItems.get(position);
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.search_result_item, parent, false);
		}
		// Every bind sets typeface, visibility and gravity again, since a recycled row keeps
		// whatever the previous bind left on it.
		TextView arab = (TextView) convertView.findViewById(R.id.arabicVerse);
		arab.setTypeface(tfQuran);
		TextView transliter = (TextView) convertView
				.findViewById(R.id.transliterVerse);
		transliter.setTypeface(tfTraduction);
		TextView index = (TextView) convertView.findViewById(R.id.indexVerse);
		index.setTypeface(tfDefault);
		if (isArabic) {
			arab.setVisibility(View.VISIBLE);
			transliter.setVisibility(View.GONE);
			index.setGravity(Gravity.LEFT);
			arab.setText(item.getText());
		} else {
			arab.setVisibility(View.GONE);
			transliter.setVisibility(View.VISIBLE);
			index.setGravity(Gravity.RIGHT);
			// Highlight the searched text, matched literally and case-insensitively
			String highlighted = item.getText().replaceAll("(?i)" + Pattern.quote(String.valueOf(query)),
					Matcher.quoteReplacement("<b><font color='#1A661A'>" + query + "</font></b>"));
			// The highlighted markup is rendered through Html.fromHtml; the item keeps its plain
			// text, so each draw highlights it once.
			transliter.setText(Html.fromHtml(highlighted));
		}
		index.setText(item.getTitle());

		// Even positions use aya_1 and odd ones aya_2, so rows 0, 1, 2 get colorOne, colorTwo,
		// colorOne.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(colorOne);
		} else {
			convertView.setBackgroundColor(colorTwo);
		}
		return convertView;
	}
}
