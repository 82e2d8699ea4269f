/*
 * Displays one titled HTML text page with fonts that depend on the locale. newInstance sets the
 * content, the title and the typefaces directly on the instance. onSaveInstanceState stores only
 * the two strings, so onCreate rebuilds the typefaces when it restores them. onCreateView renders
 * the title, hidden when blank, and the content after DekrUtils.getSymboledText.
 */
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

public final class SaviezVousFragment extends Fragment {
    private static final String KEY_CONTENT = "SaviezVousFragment:Content";
    private static final String KEY_TITLE = "SaviezVousFragment:Title";

    /**
     * Placeholder shown when the fragment was built neither through newInstance nor from saved
     * state.
     */
    private String mContent = "???";
    private String mTitle = "???";
    private Typeface tfTitle;
    private Typeface tfContent;

    /**
     * Fonts depend on whether the locale language equals the Arabic value. The values live in
     * fields, not arguments; a fragment rebuilt by the framework takes them back from its saved
     * state in onCreate.
     */
    public static SaviezVousFragment newInstance(Context context, String content, String title) {
        SaviezVousFragment fragment = new SaviezVousFragment();
        fragment.mContent = content;
        fragment.mTitle = title;
        boolean arabic = context.getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
        fragment.tfTitle = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.TITLE, arabic);
        fragment.tfContent = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT, arabic);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a bundle written by onSaveInstanceState holds KEY_CONTENT; without one, the values
        // set by newInstance stay as they are.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
            mTitle = savedInstanceState.getString(KEY_TITLE);
            boolean arabic = getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
            tfTitle = DekrUtils.getTypeFace(getActivity(), DekrUtils.TextViewTypes.TITLE, arabic);
            tfContent = DekrUtils.getTypeFace(getActivity(), DekrUtils.TextViewTypes.DEFAULT, arabic);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.saviez_vous_fragment, container, false);
        TextView title = (TextView) v.findViewById(R.id.title_sv);
        title.setTypeface(tfTitle, Typeface.BOLD);
        // A null, empty or whitespace-only title hides the title view entirely.
        if (mTitle != null && !"".equals(mTitle.trim())) {
            title.setText(Html.fromHtml(mTitle));
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        TextView content = (TextView) v.findViewById(R.id.content_sv);
        content.setTypeface(tfContent);
        // The content is parsed as HTML first, then passed to getSymboledText together with the
        // host activity.
        content.setText(DekrUtils.getSymboledText(getActivity(), Html.fromHtml(mContent)));
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the strings are saved; onCreate recomputes the typefaces from the locale.
        outState.putString(KEY_CONTENT, mContent);
        outState.putString(KEY_TITLE, mTitle);
    }
}
