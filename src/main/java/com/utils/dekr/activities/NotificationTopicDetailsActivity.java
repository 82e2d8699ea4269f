/*
 * Shows one notification's title, French body, optional Arabic body and optional extra text, all
 * read from the launching intent's extras. The Arabic body and the extra are hidden when absent.
 * Both the back key and the action-bar home button start MainActivity and finish this screen
 * instead of returning through the back stack.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;

public class NotificationTopicDetailsActivity extends AppCompatActivity{

	private Typeface tfArabic;
	private Typeface tfContent;
	private Typeface tfTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		// The extras bundle is read before any view exists; the title is needed first for the
		// action-bar title.
		Bundle extras = getIntent().getExtras();
		String title=extras.getString(Constants.Notification.COL_TITLE);
		String content_fr=extras.getString(Constants.Notification.COL_BODY_FR);
		String content_ar=extras.getString(Constants.Notification.COL_BODY_AR);
		String extra=extras.getString(Constants.Notification.COL_EXTRA);
		//UPDATE PREFERENCES
		DekrUtils.updateLocale(this);
		//INITIALIZE ACTION BAR TITLE
		DekrUtils.customizeActionBarTitle(this,getSupportActionBar(),title);
		//LOAD XML FILE
		setContentView(R.layout.notification_details);
		//INITIALIZE FONTS
		tfArabic=DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.ARABICKUFI, false);
		tfContent=DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT, false);
		tfTitle=DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.TITLEBIS, false);
		//INITIALIZE TEXT VIEWS
		//-->TITLE
		TextView tv_title=(TextView)findViewById(R.id.title_notif);
		// The title uses the bold TITLEBIS face; the date view is styled but then hidden, so no
		// date is shown.
		tv_title.setTypeface(tfTitle,Typeface.BOLD);
		tv_title.setText(title);
		//-->DATE
		TextView tv_date=(TextView)findViewById(R.id.date_notif);
		tv_date.setTypeface(tfTitle,Typeface.ITALIC);
                tv_date.setVisibility(TextView.GONE);
		//-->CONTENT FR
		TextView tv_content_fr=(TextView)findViewById(R.id.content_notif_fr);
		tv_content_fr.setTypeface(tfContent);
		// The French body is always rendered as HTML, with no null check, unlike the Arabic body
		// and the extra.
		tv_content_fr.setText(Html.fromHtml(content_fr));
		//-->CONTENT AR
		TextView tv_content_ar=(TextView)findViewById(R.id.content_notif_ar);
		// A null Arabic body hides its view entirely, so the layout collapses to the French text.
		if (content_ar != null) {
		tv_content_ar.setTypeface(tfArabic);
		tv_content_ar.setText(Html.fromHtml(content_ar));
		tv_content_ar.setVisibility(TextView.VISIBLE);
                }
                else {
		tv_content_ar.setVisibility(TextView.GONE);
                }
		//---->EXTRA
		TextView tv_extra=(TextView)findViewById(R.id.extra_notif);
		// The extra line is shown only when the intent carries one, as plain text rather than
		// HTML.
		if(extra==null){tv_extra.setVisibility(TextView.GONE);}
		else{tv_extra.setVisibility(View.VISIBLE);tv_extra.setText(extra);}
		
	}
	/**
	 * Back goes to a fresh MainActivity and closes this one; other keys fall through to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(myIntent);
			finish();
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Home behaves like back here: it opens MainActivity and finishes, and any other item is
	 * passed to the default handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Get the action bar menu item ID to find the selected item
		int id = item.getItemId();
		// Define the "home" button to act as the "go back" on action bar
		if (android.R.id.home == id) {
			Intent i = new Intent(
					getApplicationContext(),
					com.utils.dekr.activities.MainActivity.class);
			startActivity(i);
			finish();
		}else{
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

}
