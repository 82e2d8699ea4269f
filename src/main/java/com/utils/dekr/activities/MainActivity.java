/*
 * Main dashboard screen: a two-column menu grid plus two circular dials, one counting down to the
 * next prayer and one showing how far the saved Quran reading position has reached. onCreate reads
 * preferences, builds the grid, binds the views, then fills both dials and sets the action-bar
 * title to the Gregorian and Hijri dates. While the activity is started, a receiver for the
 * once-a-minute time tick re-runs the prayer countdown, so configureProgressDate relies on the
 * views and PrayTime service set up in onCreate. Menu taps, dial taps and the settings action each
 * open another screen and finish this one.
 */
package com.utils.dekr.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.utils.dekr.R;
import com.utils.dekr.adapters.MainMenuListAdapter;
import com.utils.dekr.adapters.MultiItemRowListAdapter;
import com.utils.dekr.adhan.alarm.receiver.StartNotificationReceiver;
import com.utils.dekr.database.QuranDataBase;
import com.utils.dekr.items.MainMenuItem;
import com.utils.dekr.pray.times.PrayTime;
import com.utils.dekr.pray.times.enums.TimeFormatEnum;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrLiteApplication;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.JuzzEnum;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.QuranEnum;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import net.futuredrama.jomaceld.circularpblib.CircularProgressBarView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.IslamicChronology;

/**
 * Define MainActivity.
 * 
 * 
 */
public class MainActivity extends AppCompatListActivity implements AdapterView.OnItemClickListener {

	/**
	 * the adapter
	 */
	private MainMenuListAdapter adapter;
	/**
	 * the titles of items of menu
	 */
	private String[] itemTitles;
	
	/**
	 * the icons of items of menu
	 */
	private String[] itemIcones;

	/**
	 * the items of menu
	 */
	private List<MainMenuItem> itemsList;
	/**
	 * The "configPrayer" preferences, kept open for the Hijri day correction read in onCreate and
	 * the hour-format lookup in configureProgressDate.
	 */
	private SharedPreferences prayer;
	private TextView nextTimePrayer;
	private TextView location;
	private TextView locationEmpty;
	private TextView prayerTimeDetails;
	private TextView lectureDetails;
	private TextView lectureTitle;
	private TextView lectureProgress;
	private Typeface tfDefault;
	private Typeface tfTitle;
	private PrayTime service;
	private CircularProgressBarView timeProgress;
	private CircularProgressBarView quranProgress;
	private QuranDataBase quranDataBase;
	private Cursor chaptersCursor;
	/**
	 * Whole percentage of the Quran read, from 0 to 100; it stays 0 when no reading position is
	 * saved.
	 */
	private int progressQuran = 0;
	/**
	 * Minutes left until the next prayer, recomputed on every time tick.
	 */
	private int progressTime = 0;
	private String[] prayersTitle;
	private BroadcastReceiver receiver;
	private GregorianCalendar calendar;
	/**
	 * Today's date shifted by the user's Hijri correction; only its year, month and day feed
	 * configureDate.
	 */
	private GregorianCalendar calendarHijri;
	private String[] months;
	private String[] hijriMonths;
	private String language;
	/**
	 * Set by the first back press and cleared by a delayed task two seconds later; a second press
	 * inside that window exits.
	 */
	private boolean doubleBackToExitPressedOnce;
	private static DateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.FRANCE);
	private static DateFormat dateFormat = new SimpleDateFormat("hh:mm a",  Locale.US);
	private int hijriCorrection;
	private RelativeLayout arcPrayer;
	private RelativeLayout arcQuran;
	private Tracker mTracker;
	/**
	 * The tracker fetched here is used by onItemClick, so this must run in onCreate before any
	 * menu item can be tapped.
	 */
	private void trackAnalytics(){
		 // Get tracker.
		mTracker = ((DekrLiteApplication) getApplication()).getDefaultTracker();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// The rest of your onStart() code.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);

		// Created and registered on every onStart and unregistered in onStop, so the countdown
		// refreshes only while the screen is visible.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// ACTION_TIME_TICK arrives once a minute; the details text flashes the change_time
				// colour for one second, then the countdown is recomputed.
				if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
					prayerTimeDetails.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.change_time));
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							prayerTimeDetails.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.white));
						}
					}, 1000);
					configureProgressDate();
				}
			}
		};
		registerReceiver(receiver, new IntentFilter("android.intent.action.TIME_TICK"));
	}

	@Override
	protected void onStop() {
		super.onStop();

		
		// The rest of your onStop() code.
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		if (receiver!=null){
			unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onDestroy() {
		// The cursor comes from quranDataBase, so it is closed before the database itself.
		if (chaptersCursor!=null){
			chaptersCursor.close();
		}
		quranDataBase.close();
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs ahead of
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
		DekrUtils.updateLocale(this);
		setContentView(R.layout.main);
		trackAnalytics();
		service = new PrayTime();
		if (quranDataBase==null){
			quranDataBase = new QuranDataBase(this);
		}
		prayersTitle = getResources().getStringArray(R.array.salat);
		SharedPreferences language_select = getSharedPreferences("LanguagePref", MODE_PRIVATE);
		language = language_select.getString("langue", "").toString();
		calendar = new GregorianCalendar();
		prayer = getSharedPreferences("configPrayer", MODE_PRIVATE);
		// Default 2 means no shift; the offset applied is correction minus 2, so a stored 3 moves
		// the Hijri date one day forward and 1 moves it one day back.
		hijriCorrection = prayer.getInt("prayerHijriDate", 2);
		calendarHijri = new GregorianCalendar();
		calendarHijri.add(Calendar.DATE,hijriCorrection -2);
		months = getResources().getStringArray(R.array.mois);
		hijriMonths = getResources().getStringArray(R.array.mois_hijri);
		int spacing = (int) getResources().getDimension(R.dimen.spacing);
		itemTitles = getResources().getStringArray(R.array.menu_light_items);
		itemIcones = getResources().getStringArray(R.array.menu_big_icons);
		itemsList = new ArrayList<MainMenuItem>(0);
		// Titles and icons are paired by index, so the icon array needs at least as many entries
		// as the title array.
		for (int i = 0 ; i < itemTitles.length ; i++){
			itemsList.add(new MainMenuItem(itemTitles[i],itemIcones[i]));
		}
		adapter = new MainMenuListAdapter(this, itemsList);
		adapter.setOnItemClickListener(this);
		// Set the adapter within this wrapper
		MultiItemRowListAdapter wrapperAdapter = new MultiItemRowListAdapter(this, adapter, 2,spacing);
		setListAdapter(wrapperAdapter);
		// The boolean picks the Arabic variant of each typeface when the saved language is Arabic.
		tfDefault= DekrUtils.getTypeFace(this,DekrUtils.TextViewTypes.DEFAULT,LanguagesEnum.ARABIC.getValue().equals(language));
		tfTitle= DekrUtils.getTypeFace(this,DekrUtils.TextViewTypes.TITLE,LanguagesEnum.ARABIC.getValue().equals(language));
		arcPrayer = (RelativeLayout)findViewById(R.id.arcPrayer);
		arcPrayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(MainActivity.this, PrayersActivity.class);
				startActivity(myIntent);
				finish();
			}
		});
		arcQuran = (RelativeLayout)findViewById(R.id.arcQuran);
		arcQuran.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(MainActivity.this, SourateContentActivity.class);
				startActivity(myIntent);
				finish();
			}
		});
		lectureDetails = (TextView)findViewById(R.id.details_lecture);
		lectureDetails.setTypeface(tfTitle,Typeface.BOLD);
		lectureTitle = (TextView)findViewById(R.id.title_lecture);
		lectureTitle.setTypeface(tfTitle,Typeface.BOLD);
		lectureProgress = (TextView)findViewById(R.id.quran_progress_val);
		lectureProgress.setTypeface(tfTitle,Typeface.BOLD);
		nextTimePrayer = (TextView)findViewById(R.id.next_prayer_time);
		nextTimePrayer.setTypeface(tfTitle,Typeface.BOLD);
		location = (TextView)findViewById(R.id.location);
		location.setTypeface(tfTitle,Typeface.BOLD);
		locationEmpty = (TextView)findViewById(R.id.location_empty);
		locationEmpty.setTypeface(tfDefault,Typeface.BOLD);
		prayerTimeDetails = (TextView)findViewById(R.id.prayer_det_time);
		quranProgress = (CircularProgressBarView)findViewById(R.id.quran_progress);
		// Needs lectureDetails, lectureProgress and quranProgress, so it runs only after those
		// views are bound.
		configureProgressQuran();
		locationEmpty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, PrayersActivity.class));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				finish();
			}
		});
		timeProgress = (CircularProgressBarView)findViewById(R.id.next_prayer_progress);
		// Starts an idle spin on the prayer dial; configureProgressDate below then sets its real
		// progress and maximum.
		timeProgress.animateSpins(1, 0, 3000, 0, 360);
		timeProgress.setNumberOfBars(1);
		timeProgress.setBarsColors(new int[]{ContextCompat.getColor(this,R.color.progress_color_undefined)});
		timeProgress.setPbBackgroundColor(ContextCompat.getColor(this,R.color.progress_color_bg));
		configureProgressDate();
		DekrUtils.customizeActionBarTitle(getApplicationContext(), getSupportActionBar(),configureDate());
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		// Counts launches: the count read before incrementing decides the promo, so it shows on
		// the 1st, 8th, 15th launch and so on (counts 0, 7, 14).
		SharedPreferences access = getSharedPreferences("accessApp", MODE_PRIVATE);
		SharedPreferences.Editor accessEdit = access.edit();
		int nbAccessApp = access.getInt("nbAccessApp", 0)  ;
		accessEdit.putInt("nbAccessApp", nbAccessApp + 1);
		accessEdit.apply();
		accessEdit.commit();
		if (nbAccessApp%7==0)
			DekrUtils.showPopupPromo(this);
	}
	/**
	 * Fills the prayer dial from the saved location and the next-prayer values that PrayTime
	 * stores; with no saved location it shows the empty-location prompt and hides the dial.
	 */
	private void configureProgressDate() {
		SharedPreferences loc = getSharedPreferences("configLocation", MODE_PRIVATE);
		String locationName = loc.getString("locationName", null);
		if (locationName==null){
			locationEmpty.setVisibility(View.VISIBLE);
			arcPrayer.setVisibility(View.INVISIBLE);
		}
		else{
			//update the time
			service.calculNextPrayer(this);
			locationEmpty.setVisibility(View.GONE);
			arcPrayer.setVisibility(View.VISIBLE);
			SharedPreferences nextPrayer = getSharedPreferences("configNextPrayer", MODE_PRIVATE);
			int nextPrayerNum = nextPrayer.getInt("nextOrder", -1);
			boolean tomorrow = nextPrayer.getBoolean("nextTomorrow", false);
			boolean yesterday = nextPrayer.getBoolean("nextYesterday", false);
			String val = nextPrayer.getString("nextVal", null);
			String last = nextPrayer.getString("nextLast", null);
			prayer.getInt("prayerHourFormat", TimeFormatEnum.TIME24.getFormat());
			Calendar lastCal = new GregorianCalendar();
			Calendar nowCal = new GregorianCalendar();
			Calendar nextCal = new GregorianCalendar();
			// lastCal marks the start of the interval and moves back one day when nextYesterday is
			// set. nextCal marks the end and moves forward one day when nextTomorrow is set.
			if (yesterday){
				lastCal.add(Calendar.DATE, -1);
			}
			if (tomorrow){
				nextCal.add(Calendar.DATE, 1);
			}
			// lastCal takes its time from nextLast and nextCal from nextVal. Both are "H:mm"-style
			// strings split on the colon.
			int hourLastVal = Integer.parseInt(last.split("\\:")[0]);
			int minLastVal =  Integer.parseInt(last.split("\\:")[1]);
			int hourVal = Integer.parseInt(val.split("\\:")[0]);
			int minVal =  Integer.parseInt(val.split("\\:")[1]);
			lastCal.set(GregorianCalendar.HOUR_OF_DAY,hourLastVal);
			lastCal.set(GregorianCalendar.MINUTE, minLastVal);
			nextCal.set(GregorianCalendar.HOUR_OF_DAY,hourVal);
			nextCal.set(GregorianCalendar.MINUTE, minVal);
			// For prayer index 6 at a time before 03:00, the target moves to the next day, e.g.
			// 01:30 becomes tomorrow 01:30 so the interval stays positive.
			if ((nextPrayerNum == 6) && (hourVal<3)){
				nextCal.add(Calendar.DATE,1);
			}
			// Both values are in whole minutes: with last 12:30, next 15:45 and now 14:00, max is
			// 195 and progressTime is 105, so the dial fills in proportion to the time still
			// remaining.
			int max = (int) ((nextCal.getTime().getTime() - lastCal.getTime().getTime()) / (1000 * 60));
			progressTime =  (int) ((nextCal.getTime().getTime() - nowCal.getTime().getTime()) / (1000 * 60));
			timeProgress.setProgressWithAnimation(progressTime);
			timeProgress.setMaximum(max);
			// Keeps the saved name up to its last comma, so "City, Country" is shown as "City".
			location.setText(getString(R.string.city_for)+" "+locationName.subSequence(0,locationName.lastIndexOf(",")).toString());
				// Integer division and remainder split the minutes, e.g. 105 gives 1 hour and 45
				// minutes, which takes the hours-and-minutes branch.
				int hours = progressTime / 60; //since both are ints, you get an int
				int minutes = progressTime % 60;
			if (hours>0){
			    if (minutes>0){
			       prayerTimeDetails.setText(Html.fromHtml(String.valueOf(hours)+"<small><small><sup>"+getString(R.string.h)+"</sup></small></small> <small>"+getString(R.string.and_hm)+"</small> "+String.valueOf(minutes)+"<small><small><sup>"+getString(R.string.min)+"</sup></small></small>"));
                }
			    else{
			    	if (hours>1)
                        prayerTimeDetails.setText(Html.fromHtml(String.valueOf(hours) + "<small><small> "+getString(R.string.hours)+"</small></small>"));
                    else
                        prayerTimeDetails.setText(getString(R.string.hour));
                }
            }
			else{
				// With zero hours, more than one minute shows the plural form; 1 or fewer shows
				// the singular minute string.
				if (minutes>1)
					prayerTimeDetails.setText(Html.fromHtml(String.valueOf(minutes)+"<small><small> "+getString(R.string.minutes)+"</small></small>"));
				else
					prayerTimeDetails.setText(getString(R.string.minute));
			}
			// nextOrder indexes the prayer-name array from R.array.salat.
			nextTimePrayer.setText(prayersTitle[nextPrayerNum]+" "+getString(R.string.after));
		}
	}
	/**
	 * Shows the saved reading position and its share of the Quran on the second dial; "position"
	 * stores zero-based surah and verse numbers, which are shown one-based.
	 */
	private void configureProgressQuran() {
		SharedPreferences rep = getSharedPreferences("position", MODE_PRIVATE);
		int sourate_number = rep.getInt("sourate_number", 0);
		int verset_number = rep.getInt("verset_number", 0);
		// The cursor is queried only once per activity, so later calls reuse the row for the surah
		// read when it was first opened.
		if (chaptersCursor==null)
			chaptersCursor = quranDataBase.getTransName(sourate_number+1);
		chaptersCursor.moveToFirst();
        // Position 0:0 is treated as "nothing read yet", leaving the progress at 0.
        if (sourate_number == 0 && verset_number == 0){
			lectureDetails.setText(getString(R.string.lecture_no));
		}
		else{
			// The column chosen depends on language: the Arabic surah name for Arabic, otherwise
			// the transliterated one.
			lectureDetails.setText(chaptersCursor.getString(chaptersCursor.getColumnIndexOrThrow(LanguagesEnum.ARABIC.getValue().equals(language)?Constants.QuranSearch.COL_SURA_AR:Constants.QuranSearch.COL_SURA_TR))+" "+(sourate_number+1)+":"+(verset_number+1));
			// The verse's order in the whole Quran gives the rubu' reached, a part out of 240, which
			// is scaled to a truncated percentage. For example, part 60 gives 60 / 240 × 100 = 25.
			int nbTotal = QuranEnum.getNumberVersesLeft(sourate_number+1,verset_number+1);
			progressQuran =  (int) (JuzzEnum.getPartByOrder(nbTotal)/240f*100);
		}
		quranProgress.animateSpins(1, 1, 3000, 360, 0);
		quranProgress.setNumberOfBars(1);
		quranProgress.setBarsColors(new int[]{getResources().getColor(R.color.progress_color_undefined)});
		quranProgress.setPbBackgroundColor(ContextCompat.getColor(this,R.color.progress_color_bg));
		// The dial runs on a 0 to 100 scale, matching the percentage computed above.
		quranProgress.setMaximum(100);
		quranProgress.setProgressWithAnimation(progressQuran);
		lectureProgress.setText(Html.fromHtml(String.valueOf(progressQuran)+" <sup><small><small>%</small></small></sup> <small>"+getString(R.string.read_val)+"</small>"));
	}

	/**
	 * Builds the action-bar title as "Gregorian date | Hijri date". French and English use fixed
	 * formats; any other language uses the day, the month name from R.array.mois and the year.
	 */
	private String configureDate() {
		SharedPreferences loc = getSharedPreferences("configLocation", MODE_PRIVATE);
		String currentDate;
		if (LanguagesEnum.FRENCH.getValue().equals(language)){
			currentDate = Constants.DateUtils.DF_FR_M.format(calendar.getTime());
		}else{
			if (LanguagesEnum.ENGLISH.getValue().equals(language)){
				currentDate = Constants.DateUtils.DF_EN_M.format(calendar.getTime());
			} else {
				// Calendar.MONTH is zero-based, so it indexes the twelve-entry month array
				// directly.
				currentDate = calendar.get(Calendar.DATE) + " " + months[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR);
			}
		}
		DateTime dtISO = new DateTime(calendarHijri.get(Calendar.YEAR), calendarHijri.get(Calendar.MONTH)+1, calendarHijri.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);
		// Joda's forID(null) returns the default zone, so a missing locationTz falls back to the
		// device zone.
		DateTimeZone timeZone = DateTimeZone.forID(loc.getString("locationTz", null));
		// The same day, at midnight in that zone, is converted to the Islamic calendar with the
		// 15-based leap-year pattern. Month 1–12 maps to hijriMonths index 0–11.
		DateTime dtHijri = dtISO.withZoneRetainFields(timeZone).withChronology(IslamicChronology.getInstance(timeZone,IslamicChronology.LEAP_YEAR_15_BASED));
		String hijriDate = dtHijri.getDayOfMonth() + " " + hijriMonths[dtHijri.getMonthOfYear()-1] + " " + dtHijri.getYear();
		return currentDate+" | "+hijriDate;
	}
	@Override
	public void onBackPressed() {
		// A second press within two seconds of the first exits; the first press only shows the
		// toast and arms the flag.
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
		}else{
			doubleBackToExitPressedOnce = true;
			Toast.makeText(this, getString(R.string.quitter), Toast.LENGTH_SHORT).show();

			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					doubleBackToExitPressedOnce = false;
				}
			}, 2000);
		}
	}
	/**
	 * Grid positions 0 to 5 each log an analytics event and open their screen; every position,
	 * including unknown ones, then fades out and finishes this activity.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		switch (position) {
		case 0:
			mTracker.send(new HitBuilders.EventBuilder().setCategory("Main").setAction("PiliersActivity").build());
			startActivity(new Intent(MainActivity.this, PiliersActivity.class).putExtras(bundle));
			break;
		case 1:
			mTracker.send(new HitBuilders.EventBuilder().setCategory("Main").setAction("AllahNamesActivity").build());
			// Only this entry passes extras: the activity to return to.
			bundle.putSerializable("classBack", MainActivity.class);
			startActivity(new Intent(MainActivity.this, SourateListActivity.class).putExtras(bundle));
			break;
		case 2:
			mTracker.send(new HitBuilders.EventBuilder().setCategory("Main").setAction("BiographieActivity").build());
			startActivity(new Intent(MainActivity.this, PrayersActivity.class));
			break;
		case 3:
			mTracker.send(new HitBuilders.EventBuilder().setCategory("Main").setAction("PaixActivity").build());
			startActivity(new Intent(MainActivity.this, HadithSelectListActivity.class));
			break;
		case 4:
			mTracker.send(new HitBuilders.EventBuilder().setCategory("Main").setAction("FemmeActivity").build());
			startActivity(new Intent(MainActivity.this, CitadelleListActivity.class));
			break;
		case 5:
			mTracker.send(new HitBuilders.EventBuilder().setCategory("Main").setAction("AblutionActivity").build());
			startActivity(new Intent(MainActivity.this, SaviezVousActivity.class));
			break;
		default:
			break;
		}
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
			startActivity(i);
			finish();
		}else{
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * When the action-bar menu opens, reflection turns on icons for the overflow items; any
	 * failure is printed and the menu still opens normally.
	 */
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod(
							"setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Reschedules the next notification on each resume, but only once a location has been saved,
	 * since prayer times need one.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences ln = getSharedPreferences("configLocation", MODE_PRIVATE);
		String locationName = ln.getString("locationName", null);
		if (locationName!=null){
			StartNotificationReceiver.setNext(getApplicationContext());
		}
	}


}
