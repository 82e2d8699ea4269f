/*
 * Binds the verses of a surat into rows. Each row shows the verse number between two fixed
 * characters and the Arabic text. When present, it also shows a transliteration and a translation
 * with a small flag for the chosen language. The translation language is read from the
 * LanguageTrans preferences on each bind, and the prefix string is loaded on the first bind. The
 * background marks the selected verse and otherwise alternates between two colors.
 */
package com.utils.dekr.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.items.AyaItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.TranslationsEnum;

import java.util.List;

public class SourateContentListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final Context context;
	private final List<AyaItem> ayaItems;
	/**
	 * Filled from the text_traduit string resource on the first bind and reused after that.
	 */
	private String prefix;
	private int colorOne;
	private int colorTwo;
	private int colorThree;
	private Typeface tfQuran;
	private Typeface tfArabic;
	private Typeface tfTraduc;

	public SourateContentListAdapter(Context context, List<AyaItem> ayaItems) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.ayaItems = ayaItems;
		this.colorOne = ContextCompat.getColor(context, R.color.aya_1);
		this.colorTwo = ContextCompat.getColor(context, R.color.aya_2);
		this.colorThree = ContextCompat.getColor(context, R.color.aya_3);
		// The Quran and translation typefaces take false as the Arabic flag, while the
		// verse-number typeface takes true.
		tfQuran = DekrUtils.getTypeFace(context,
				DekrUtils.TextViewTypes.QURAN, false);
		tfArabic = DekrUtils.getTypeFace(context,
				DekrUtils.TextViewTypes.ARABICAMIRIQURAN, true);
		tfTraduc = DekrUtils.getTypeFace(context,
				DekrUtils.TextViewTypes.TRADUCTION, false);
	}

	@Override
	public int getCount() {
		return ayaItems != null ? ayaItems.size() : 0;
	}

	@Override
	public Object getItem(int location) {
		return ayaItems.get(location);
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sourate_content_item,
					parent, false);
		}
		TextView quranVerse = (TextView) convertView.findViewById(R.id.numberVerset);
		quranVerse.setTypeface(tfArabic, Typeface.BOLD);

		AyaItem ayaItem = ayaItems.get(position);
		// Html.fromHtml renders the number between the two fixed characters, so verse 7 shows
		// those characters around 7.
		quranVerse.setText(Html.fromHtml("\uFD3E"
				+ Integer.toString(ayaItem.getNumber()) + "\uFD3F"));

		if (prefix == null) {
			prefix = context.getResources().getString(
                    DekrUtils.getStringIdentifier(context, "text_traduit"));
		}
		SharedPreferences translations = context.getSharedPreferences(
				"LanguageTrans", Context.MODE_PRIVATE);
		// Falls back to the NOTRANSLATE value when no translation was chosen. The value also
		// builds the flag drawable name used below: ic_lang_, then the value, then _s.
		String lang = translations.getString("translation",
				TranslationsEnum.NOTRANSLATE.getValue());
		int surat = ayaItem.getSurat();
		TextView basmala = (TextView) convertView.findViewById(R.id.basmala);
		// For any surat except 1 and 9, the basmala text shows only above the first row (position
		// 0); for those two surats it is always hidden. Visibility is set in every branch because
		// recycled rows keep their previous state.
		if (surat != 1 && surat != 9) {
			basmala.setText("\uFDFD");
			basmala.setTypeface(tfArabic);
			if (position == 0) {
				basmala.setVisibility(View.VISIBLE);
			} else {
				basmala.setVisibility(View.GONE);
			}
		} else {
			basmala.setVisibility(View.GONE);
		}
		String textAr = ayaItem.getTextAr();
		String textPh = ayaItem.getTextPh();
		String textTr = ayaItem.getTextTr();
		TextView aya = (TextView) convertView.findViewById(R.id.sourateContent);
		aya.setTypeface(tfQuran);
		LinearLayout layPhonetic = (LinearLayout) convertView.findViewById(R.id.translateration_infos);
		TextView ayaPh = (TextView) layPhonetic.findViewById(R.id.sourateContentTransLiteration);
		ayaPh.setTypeface(tfTraduc);
		LinearLayout layTranslate = (LinearLayout) convertView.findViewById(R.id.translation_infos);
		TextView ayaTr = (TextView) layTranslate.findViewById(R.id.sourateContentTraduction);
		ayaTr.setTypeface(tfTraduc);
		// A null or blank transliteration hides both the text view and its container, so no empty
		// block remains. The translation block below follows the same rule.
		if (textPh != null && !"".equals(textPh.trim())) {
			ayaPh.setText(textPh);
			ayaPh.setVisibility(View.VISIBLE);
			layPhonetic.setVisibility(View.VISIBLE);
		} else {
			ayaPh.setVisibility(View.GONE);
			layPhonetic.setVisibility(View.GONE);
		}
		if (textTr != null && !"".equals(textTr.trim())) {
			ayaTr.setText(textTr);
			ayaTr.setVisibility(View.VISIBLE);
			layTranslate.setVisibility(View.VISIBLE);
            ImageView im = (ImageView)layTranslate.findViewById(R.id.small_flag);
			// The flag depends on the current preference, not on the item.
			im.setBackgroundResource(DekrUtils.getDrawableIdentifier(context, "ic_lang_" + lang + "_s"));
		} else {
			ayaTr.setVisibility(View.GONE);
			layTranslate.setVisibility(View.GONE);
		}
		aya.setText(textAr);

		// Selection wins over parity, so a selected verse at an even position still gets aya_3.
		if (ayaItem.isSelected()) {
			convertView.setBackgroundColor(colorThree);
		} else if (position % 2 == 0) {
			convertView.setBackgroundColor(colorOne);
		} else {
			convertView.setBackgroundColor(colorTwo);
		}
		return convertView;
	}
}
