/*
 * Runs startup setup and then forwards to a notification detail screen or the main screen.
 * onCreate counts launches, applies the UI language, applies staged first, second or third run
 * defaults tracked by flags in "FirstPref", and subscribes once to every messaging topic. If the
 * launch intent carries a "from" extra naming a known topic, it shows the splash layout and after
 * one second opens NotificationTopicDetailsActivity with the notification title and bodies rebuilt
 * from the extras. Otherwise some launches get a one second splash before MainActivity and the
 * rest go there at once. chapitres copies surah names from the Quran database into "FirstPref".
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.utils.dekr.R;
import com.utils.dekr.database.QuranDataBase;
import com.utils.dekr.pray.times.enums.AdjusmentLatitudeEnum;
import com.utils.dekr.pray.times.enums.AsrJurisdictionEnum;
import com.utils.dekr.pray.times.enums.DayTimesMethods;
import com.utils.dekr.pray.times.enums.TimeFormatEnum;
import com.utils.dekr.utils.AdhanEnum;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.StorageUtils;
import com.utils.dekr.utils.TopicsEnum;

import java.lang.reflect.Field;
import java.util.Locale;

public class SplashAppActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before super.onCreate and before any content is set,
		// or the window rejects the request.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
		
		getSupportActionBar().hide();
		
		//Force menu Icon
		try {
		    ViewConfiguration config = ViewConfiguration.get(this);
		    // Setting the private ViewConfiguration flag to false makes the overflow menu icon
		    // show even on devices with a hardware menu key; any failure is only logged and
		    // startup continues.
		    Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
		    if(menuKeyField != null) {
		        menuKeyField.setAccessible(true);
		        menuKeyField.setBoolean(config, false);
		    }
		} catch (Exception e) {
		    Log.e("SplashIntroActivity", "Erreur force menu icon");
		}
		
		SharedPreferences access = getSharedPreferences("accessApp", MODE_PRIVATE);
		Editor accessEdit = access.edit();
		// nbAccess keeps the count from before this launch (0 on a fresh install), and the splash
		// decision at the end uses that older value.
		int nbAccess = access.getInt("nbAccessApp", 0);
		accessEdit.putInt("nbAccessApp", nbAccess + 1);
		accessEdit.apply();
		accessEdit.commit();
		
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		String language;
		
		SharedPreferences translations = getSharedPreferences("LanguageTrans", MODE_PRIVATE);
		Editor editorTr = translations.edit();
		// The temporary translation choice is cleared on every launch.
		editorTr.putString("translation_tmp", "");
		editorTr.commit();
		
		SharedPreferences settings = getSharedPreferences("LanguagePref", MODE_PRIVATE);
	    language = settings.getString("langue", "").toString();
	    Editor editorLang = settings.edit();
		// With no stored language, the system language is kept only if it is English, Arabic or
		// French; for example a device set to "de" stores and uses "en".
		if(null == language || "".equals(language)){
			String langSystem = conf.locale.getLanguage();
			if(!LanguagesEnum.ENGLISH.getValue().equals(langSystem)
			   && !LanguagesEnum.ARABIC.getValue().equals(langSystem)
			   && !LanguagesEnum.FRENCH.getValue().equals(langSystem)){
				langSystem = LanguagesEnum.ENGLISH.getValue();
			}
			editorLang.putString("langue", langSystem);
			language = langSystem;
			editorLang.commit();
		}
		editorLang.putString("langue_tmp", "");
		editorLang.commit();
		
		// Updating the resource configuration here means later locale checks, such as the adapters
		// comparing the locale language with Arabic, see the chosen language rather than the
		// system one.
		conf.locale = new Locale(language);
	    res.updateConfiguration(conf, dm);
	    
	    SharedPreferences first = getSharedPreferences("FirstPref", MODE_PRIVATE);
	    Editor editorFirst = first.edit();
	    
	    SharedPreferences prayer = getSharedPreferences("configPrayer", MODE_PRIVATE);
		Editor prayerEdit = prayer.edit();
	    
	    // Missing flags read as "Y", so only one branch runs per launch. On a fresh install, the
	    // first launch takes this branch and sets first and second to "N". The second launch then
	    // finds third missing and runs the third branch. An install that already has first as "N"
	    // but no second flag takes the middle branch.
	    if("Y".equals(first.getString("first", "Y"))){
	        editorFirst.putString("first", "N");
	        editorFirst.putString("second", "N");
	        editorFirst.commit();
	        
	        editorTr.putString("translateration", "Y");
	        editorTr.putString("translation", "fr");
		    editorTr.commit();
		    
	        // Default prayer calculation settings are written only on the very first run, so later
	        // user changes are never overwritten.
	        prayerEdit.putInt("prayerMethod", DayTimesMethods.GMP.getId());
	        prayerEdit.putInt("prayerAsr", AsrJurisdictionEnum.SHAFII.getAsrJuris());
	        prayerEdit.putInt("prayerAdj", AdjusmentLatitudeEnum.ANGLEBASED.getAdjustment());
	        prayerEdit.putInt("prayerHourFormat", TimeFormatEnum.TIME24.getFormat());
	        prayerEdit.putInt("prayerHijriDate", 2);
	        prayerEdit.putInt("prayerSaat", 2);
	        prayerEdit.putInt("prayerAdj1", 1);
	        prayerEdit.putInt("prayerAdj2", 0);
	        prayerEdit.putInt("prayerAdj3", 1);
	        prayerEdit.putInt("prayerAdj4", 0);
	        prayerEdit.putInt("prayerAdj5", 1);
	        prayerEdit.putInt("prayerAdj6", 0);
	        
	        prayerEdit.commit();
	        
		    SharedPreferences adhan = getSharedPreferences("configAdhan", MODE_PRIVATE);
			Editor adhanEdit = adhan.edit();
			
		    // Each adhan key gets seven entries, suffixed 0 to 6, all set to NO_ADHAN; for example
		    // key + "0" through key + "6".
		    for (String key : Constants.ADHAN_KEYS) {
		    	for(int i = 0; i < 7; i++) {
		    		adhanEdit.putInt(key + i, AdhanEnum.NO_ADHAN.getId());
		    	}
			}
		    
			adhanEdit.commit();
		    
		    // Only the first and second run branches fill the surah name cache.
		    chapitres();
	    } else if("Y".equals(first.getString("second", "Y"))){
	        editorFirst.putString("second", "N");
	        editorFirst.commit();
	    	
	    	prayerEdit.putInt("prayerSaat", 2);
	    	
	    	prayerEdit.commit();
	    	
	    	chapitres();
	    } else if("Y".equals(first.getString("third", "Y"))){
	        editorFirst.putString("third", "N");
	        editorFirst.commit();
	        
	        SharedPreferences adhan = getSharedPreferences("configAdhan", MODE_PRIVATE);
			Editor adhanEdit = adhan.edit();
			
			int i;
	    	
	    	// The third run branch resets only the adhan keys at index 0 and 2, leaving the others
	    	// as they are.
	    	for(i = 0; i < 7; i++) {
	    		adhanEdit.putInt(Constants.ADHAN_KEYS[0] + i, AdhanEnum.NO_ADHAN.getId());
	    	}
	    	
	    	for(i = 0; i < 7; i++) {
	    		adhanEdit.putInt(Constants.ADHAN_KEYS[2] + i, AdhanEnum.NO_ADHAN.getId());
	    	}
	    	
	    	adhanEdit.commit();
	    }
	    
	    StorageUtils.getStoragePath(this);
	    
	    final SharedPreferences topic = getSharedPreferences("topicSubscribe", MODE_PRIVATE);
	    // The marker value 1 makes the subscription loop run only once; each topic's own flag is
	    // also stored as 1.
	    if(topic.getInt("topicSubscribeEdit", 0) == 0) {
	    	Editor editTopic = topic.edit();
	    	editTopic.putInt("topicSubscribeEdit", 1);
	    	for (TopicsEnum t : TopicsEnum.values()) {
				editTopic.putInt(t.getValue(), 1);
				FirebaseMessaging.getInstance().subscribeToTopic(t.getValue());
			}
	    	editTopic.apply();
	    	editTopic.commit();
	    }
	    
		Intent i;
		
		String from;
		int code;
		boolean isNotified = false;
		// Used in notifications
		final String titleF;
		final String bodyFrF;
		final String bodyArF;
		final String extraF;
		
		if (getIntent().getExtras() != null && !getIntent().getExtras().keySet().isEmpty()
				&& getIntent().getExtras().getString("from") != null) {
			// Only the text after the last slash is kept, so "/topics/news" becomes "news";
			// without a slash, lastIndexOf gives -1 and the whole string is kept.
			from = getIntent().getExtras().getString("from").substring(getIntent().getExtras().getString("from").lastIndexOf("/") + 1);
			code = TopicsEnum.getTopicCode(from);
			// A negative code means the topic is unknown, so the launch falls through to the
			// normal path below.
			if(code >= 0) {
				String title = null;
				if(getIntent().getExtras().keySet().contains("notif_title")) {
					title = getIntent().getExtras().getString("notif_title");
				}
				
				final String bodyFr;
				if(getIntent().getExtras().keySet().contains("notif_body_fr")) {
					bodyFr = getIntent().getExtras().getString("notif_body_fr");
				} else {
					// With no single body extra, the body is joined from parts 1 to 9 in order,
					// each followed by a space; missing parts are skipped. Parts 1 and 3 give "p1
					// p3 ", and no parts give an empty string.
					StringBuilder body = new StringBuilder();
					for(int j = 1; j < 10; j++) {
						if(getIntent().getExtras().keySet().contains("notif_body_fr_part_" + j)) {
							body.append(getIntent().getExtras().getString("notif_body_fr_part_" + j));
							body.append(" ");
						}
					}
					bodyFr = body.toString();
				}
				
				final String bodyAr;
				if(getIntent().getExtras().keySet().contains("notif_body_ar")) {
					bodyAr = getIntent().getExtras().getString("notif_body_ar");
				} else {
					StringBuilder body = new StringBuilder();
					for(int j = 1; j < 10; j++) {
						if(getIntent().getExtras().keySet().contains("notif_body_ar_part_" + j)) {
							body.append(getIntent().getExtras().getString("notif_body_ar_part_" + j));
							body.append(" ");
						}
					}
					bodyAr = body.toString();
				}
				
				String extra = null;
				if(getIntent().getExtras().keySet().contains("notif_extra")) {
					extra = getIntent().getExtras().getString("notif_extra");
				}
				
				// These final copies exist so that the anonymous Runnable below can capture the
				// values.
				titleF = title;
				bodyFrF = bodyFr;
				bodyArF = bodyAr;
				extraF = extra;
				
				isNotified = true;
				// Splash - 1 seconde
				
				setContentView(R.layout.splash);
				
				new Handler().postDelayed(new Runnable()	{
					@Override
					public void run() {
						Intent i = new Intent(SplashAppActivity.this,	NotificationTopicDetailsActivity.class);
						Bundle args = new Bundle();
						args.putString(Constants.Notification.COL_TITLE, titleF);
						args.putString(Constants.Notification.COL_BODY_FR, bodyFrF);
						args.putString(Constants.Notification.COL_BODY_AR, bodyArF);
						args.putString(Constants.Notification.COL_EXTRA, extraF);
						i.putExtras(args);
						SplashAppActivity.this.startActivity(i);
						SplashAppActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
						// Finishing the splash takes it off the back stack, so pressing back from
						// the detail screen does not return here.
						SplashAppActivity.this.finish();
					}
				}, 1000);
			}
		}
		
		// isNotified stops a second navigation when the notification path has already scheduled
		// one. nbAccess is the count before this launch, so the first, sixth, eleventh and later
		// such launches get the one second splash.
		if(!isNotified && nbAccess % 5 == 0) {
			setContentView(R.layout.splash);
			
			new Handler().postDelayed(new Runnable()	{
				@Override
				public void run() {
					Intent i = new Intent(SplashAppActivity.this,	MainActivity.class);
					SplashAppActivity.this.startActivity(i);
					SplashAppActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					SplashAppActivity.this.finish();
				}
			}, 1000);
		} else if(!isNotified) {
			// The remaining launches skip the splash layout and open MainActivity immediately.
			i = new Intent(this,	MainActivity.class);
			startActivity(i);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			finish();
		}
	}
	
	/**
	 * The empty override ignores back presses while the splash is showing.
	 */
	@Override
	public void onBackPressed() {
	}
	
	/**
	 * Stores the Arabic and transliterated name of every chapter row under "ar_" and "tr_" plus
	 * the sura value; for example sura "1" gives the keys ar_1 and tr_1. On an empty cursor,
	 * isAfterLast is true at once and nothing is written. All values are saved by the single
	 * commit at the end.
	 */
	private void chapitres() {
		QuranDataBase quranDataBase = new QuranDataBase(this);
        Cursor cursor = quranDataBase.getChapters();
        cursor.moveToFirst();
        
        SharedPreferences sourates = getSharedPreferences("FirstPref",MODE_PRIVATE);
        Editor sEdit = sourates.edit();
        
        String s, ar, tr;
        
        while(!cursor.isAfterLast()) {
        	s = cursor.getString(cursor.getColumnIndexOrThrow(Constants.Chapters.COL_SURA));
        	ar = cursor.getString(cursor.getColumnIndexOrThrow(Constants.Chapters.COL_NAME_ARABIC));
        	tr = cursor.getString(cursor.getColumnIndexOrThrow(Constants.Chapters.COL_NAME_TRANSLITERATION));
        	sEdit.putString("ar_" + s, ar);
        	sEdit.putString("tr_" + s, tr);
        	cursor.moveToNext();
        }
        cursor.close();
        quranDataBase.close();
        
        sEdit.commit();
	}
}
