package com.utils.dekr.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

/**
 * 
 * @context PilierFragment
 * @description
 * 		Préparation des données des fragments pour la navigation entre les items
 */
public final class PilierFragment extends Fragment {

	private static final String KEY_CONTENT = "PilierFragment:Content";
	private static final String KEY_TITLE = "PilierFragment:Title";

	private String mTitle = "";
	private String mContent = "";
	private Typeface tfTitle;
	private Typeface tfContent;

	/**
	 * 
	 * @param - ctx: contexte
	 * @param - text: contenu pilier
	 * @param - title: titre du pilier
	 * @return PilierFragment
	 */
	public static PilierFragment newInstance(Context ctx, String text, String title) {
		// Text, title and typefaces are set as plain fields here. An instance that the system
		// rebuilds takes them back from its saved state in onCreate.
		PilierFragment f = new PilierFragment();
		f.mContent = text;
		f.mTitle = title;

		// This is true only when the locale language equals the ARABIC value. It picks the title
		// and body typefaces.
		boolean arabe = ctx.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue()); 

		f.tfTitle = DekrUtils.getTypeFace(ctx, DekrUtils.TextViewTypes.TITLE, arabe);
		f.tfContent = DekrUtils.getTypeFace(ctx, DekrUtils.TextViewTypes.DEFAULT, arabe);

		return f;
	}

	/**
	 * Restauration de l'état sauvegardé
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTENT)) {
			mContent = savedInstanceState.getString(KEY_CONTENT);
			mTitle = savedInstanceState.getString(KEY_TITLE);
			boolean arabe = getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
			tfTitle = DekrUtils.getTypeFace(getActivity(), DekrUtils.TextViewTypes.TITLE, arabe);
			tfContent = DekrUtils.getTypeFace(getActivity(), DekrUtils.TextViewTypes.DEFAULT, arabe);
		}
	}

	/**
	 * Création de la vue du pilier
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.piliers_fragment, container, false);

		TextView title = (TextView) root.findViewById(R.id.title_pilier);
		title.setTypeface(tfTitle, Typeface.BOLD);
		// A null, empty or blank title is hidden with GONE, so it takes no space. The content is
		// always rendered as HTML.
		if(mTitle != null && !"".equals(mTitle.trim())) {
			title.setText(Html.fromHtml(mTitle));
			title.setVisibility(View.VISIBLE);
		} else {
			title.setVisibility(View.GONE);
		}

		TextView content = (TextView) root.findViewById(R.id.content_pilier);
		content.setTypeface(tfContent);
		content.setText(Html.fromHtml(mContent));
		return root;
	}

	/**
	 * Sauvegarde de l'état
	 */
	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString(KEY_CONTENT, mContent);
		bundle.putString(KEY_TITLE, mTitle);
	}
}
