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
 * This class is a fragment that displays one of Allah's names.
 *
 */
public final class AllahNamesFragment extends Fragment {
    /**
     * Bundle key under which the content is saved with the instance state.
     */
    private static final String KEY_CONTENT = "AllahNamesFragment:Content";
    private static final String KEY_TITLE = "AllahNamesFragment:Title";

    /**
     * Placeholder text shown if the fragment was not built through newInstance.
     */
    private String mContent = "???", mTitleAr = "???";
    private Typeface tfTitle, tfContent;


    /**
     * Create a new instance for one of Allah's names
     *
     * @param context
     * @param content
     * @param titleAr
     * @return
     */
    public static AllahNamesFragment newInstance(Context context, String content, String titleAr) {
        AllahNamesFragment fragment = new AllahNamesFragment();
        // The values are held in fields, not in fragment arguments. A fragment that the system
        // rebuilds takes them back from its saved state in onCreate.
        fragment.mContent = content;
        fragment.mTitleAr = titleAr;

        boolean arabic = context.getResources().getConfiguration().locale.getLanguage().equals(
                LanguagesEnum.ARABIC.getValue());

        // The title uses the NAMES typeface and the body uses DEFAULT. Both depend on whether the
        // context locale is Arabic.
        fragment.tfTitle = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.NAMES,
                arabic);
        fragment.tfContent = DekrUtils.getTypeFace(context, DekrUtils.TextViewTypes.DEFAULT,
                arabic);

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
            mTitleAr = savedInstanceState.getString(KEY_TITLE);
            boolean arabic = getResources().getConfiguration().locale.getLanguage().equals(
                    LanguagesEnum.ARABIC.getValue());
            tfTitle = DekrUtils.getTypeFace(getActivity(), DekrUtils.TextViewTypes.NAMES, arabic);
            tfContent = DekrUtils.getTypeFace(getActivity(), DekrUtils.TextViewTypes.DEFAULT, arabic);
        }
    }

    /**
     * Create the view hierarchy.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.name_fragment, container, false);

        TextView title = (TextView) root.findViewById(R.id.title_names);
        title.setTypeface(tfTitle);

        // The title always shows mTitleAr, whatever the locale.
        title.setText(mTitleAr);

        TextView content = (TextView) root.findViewById(R.id.content_names);
        content.setTypeface(tfContent);
        // The content is parsed as HTML, so markup in the strings is rendered instead of shown as
        // text.
        content.setText(Html.fromHtml(mContent));
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
        outState.putString(KEY_TITLE, mTitleAr);
    }
}
