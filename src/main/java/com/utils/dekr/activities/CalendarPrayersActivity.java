/*
 * Shows a seven-day table of prayer times for the stored location, topped by a header row of
 * prayer names, and lets the user page one week back or forward. onCreate reads the location, time
 * zone, calculation method, language and Hijri correction from shared preferences and sets up the
 * views. populateData then fills the items list that the adapter displays. Two Calendar fields,
 * calendarDay and calendarHijri, carry state between pages: each populateData call moves both
 * forward day by day, so after a page they rest on its last day and the next call starts from
 * there. The arrow listeners only set the step direction before refilling the list.
 */
package com.utils.dekr.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.CalendarPrayersAdapter;
import com.utils.dekr.items.PrayerCalendarItem;
import com.utils.dekr.pray.times.PrayTime;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.PrayerParametersEnum;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.IslamicChronology;

public class CalendarPrayersActivity extends AppCompatListActivity {

    private SharedPreferences locationConf;
    private SharedPreferences prayer;
    private PrayTime service;
    /**
     * Day whose prayer times and Gregorian label are shown; populateData moves it in place and
     * leaves it on the last shown day.
     */
    private Calendar calendarDay;
    /**
     * Parallel day used only for the Hijri flags; it stays hijriCorrection - 2 days away from
     * calendarDay and is stepped together with it.
     */
    private Calendar calendarHijri;
    private TextView method;
    private TextView locationLabel;
    private LinearLayout headerLocation;

    private String[] prayers;
    private String language;
    private StringBuffer description;
    private String fullLocation;
    private String lat;
    private String lng;
    private DateTimeZone timeZone;
    private DateFormat df;
    private DateFormat dfDetails;

    private ImageView leftCal;
    private ImageView rightCal;

    private String[] hijriMonths;

    /**
     * Step applied to both calendars for each row. A value of 1 pages forward; -1 tells
     * populateData to rewind one week first, and populateData then resets it to 1.
     */
    private int iteration = 1;

    /**
     * Number of day rows per page; the 14-day rewind in populateData equals two of these pages.
     */
    private final int nbDate = 7;
    private TextView dates;

    private Typeface tf;
    /**
     * Hijri day offset read from preferences, default 2. A value of 2 means no shift, 3 means one
     * day later, 1 means one day earlier.
     */
    private int hijriCorrection;

    private ListView list;
    private CalendarPrayersAdapter adapter;
    private List<PrayerCalendarItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        DekrUtils.updateLocale(this);

        DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.prayers_cal));

        locationConf = this.getSharedPreferences("configLocation", Context.MODE_PRIVATE);
        prayer = this.getSharedPreferences("configPrayer", Context.MODE_PRIVATE);
        hijriCorrection = prayer.getInt("prayerHijriDate", 2);
        hijriMonths = getResources().getStringArray(R.array.mois_hijri);
        // A missing key gives null, which Joda maps to the default zone. An ID Joda does not
        // recognise throws, and the catch falls back to that same default zone.
        try {
            String isoId = locationConf.getString("locationTz", null);
            timeZone = DateTimeZone.forID(isoId);
        } catch (Exception e) {
            timeZone = DateTimeZone.forID(null);
        }

        SharedPreferences settings = this.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        language = settings.getString("langue", "").toString();

        fullLocation = locationConf.getString("locationName", null);
        lat = locationConf.getString("locationLati", null);
        lng = locationConf.getString("locationLong", null);
        // Is -1 when no method is stored; that number is then substituted into the string keys
        // like any other.
        int mtd = prayer.getInt("prayerMethod", -1);

        description = new StringBuffer("");
        boolean first = true;
        // Each METHOD key has its X replaced by the method number and is resolved to a string. The
        // first text is followed by " - " and every later one by ".", and the joined text is shown
        // as HTML under the table.
        for (String str : PrayerParametersEnum.METHOD.getKeys()) {
            description.append(getString(DekrUtils.getStringIdentifier(getApplicationContext(), str.replace("X", Integer.toString(mtd)))))
                    .append(first ? " - " : ".");
            first = false;
        }
        prayers = getResources().getStringArray(R.array.salat_short);

        // French gets the French date formats; every other language, Arabic included, gets the
        // English ones.
        if (LanguagesEnum.FRENCH.getValue().equals(language)) {
            df = Constants.DateUtils.DF_FR_C;
            dfDetails = Constants.DateUtils.DF_FR_CAL;
        } else {
            df = Constants.DateUtils.DF_EN_C;
            dfDetails = Constants.DateUtils.DF_EN_CAL;
        }

        tf = DekrUtils.getTypeFace(this, DekrUtils.TextViewTypes.DEFAULT, LanguagesEnum.ARABIC.getValue().equals(language));

        service = new PrayTime();

        calendarDay = new GregorianCalendar();
        calendarHijri = new GregorianCalendar();
        // With the default correction of 2 the Hijri calendar matches calendarDay. A correction of
        // 4 puts it two days ahead, so each row's Hijri flags come from the date two days later.
        calendarHijri.add(GregorianCalendar.DAY_OF_MONTH, hijriCorrection - 2);

        setContentView(R.layout.prayers_calendar);
        dates = (TextView) findViewById(R.id.calDates);
        dates.setTypeface(tf);

        method = (TextView) findViewById(R.id.method_use);
        method.setTypeface(tf, Typeface.BOLD_ITALIC);
        ((TextView)findViewById(R.id.method_use)).setTypeface(tf);
        ((TextView)findViewById(R.id.a1)).setTypeface(tf);
        ((TextView)findViewById(R.id.a2)).setTypeface(tf);
        ((TextView)findViewById(R.id.a3)).setTypeface(tf);
        ((TextView)findViewById(R.id.a4)).setTypeface(tf);
        locationLabel = (TextView) findViewById(R.id.locLabel);
        locationLabel.setTypeface(tf);
        headerLocation = (LinearLayout) findViewById(R.id.headLoc);

        leftCal = (ImageView) findViewById(R.id.calLeft);
        rightCal = (ImageView) findViewById(R.id.calRight);
        method.setText(TextUtils.concat(" * ", Html.fromHtml(description.toString())));
        locationLabel.setText(fullLocation);
        headerLocation.setBackgroundResource(R.drawable.header_selector);

        leftCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For Arabic the arrows are swapped, so the left arrow pages forward; in any other
                // language it pages back.
                if (LanguagesEnum.ARABIC.getValue().equals(language)) {
                    iteration = 1;
                } else {
                    iteration = -1;
                }

                // populateData refills the same list object the adapter holds, so notifying the
                // adapter is enough to redraw.
                populateData();
                adapter.notifyDataSetChanged();
            }
        });

        rightCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left arrow: for Arabic the right arrow pages back.
                if (LanguagesEnum.ARABIC.getValue().equals(language)) {
                    iteration = -1;
                } else {
                    iteration = 1;
                }

                populateData();
                adapter.notifyDataSetChanged();
            }
        });

        list = (ListView) findViewById(android.R.id.list);
        // Must run before the adapter is built, because it creates the items list the adapter
        // receives.
        populateData();
        adapter = new CalendarPrayersAdapter(this, items);
        list.setAdapter(adapter);
    }

    /**
     * Calendar construction
     */
    private void populateData() {
        String date;
        // The list is cleared rather than replaced, so the adapter, which holds the same instance,
        // sees the new rows.
        if (items == null) {
            items = new ArrayList<>(0);
        } else {
            items.clear();
        }

        // Row 0 is a header whose cells hold the short prayer names from salat_short, so that
        // array needs at least seven entries.
        PrayerCalendarItem itemHead = new PrayerCalendarItem();
        itemHead.setDate(prayers[0]);
        itemHead.setSubh(prayers[1]);
        itemHead.setShuruq(prayers[2]);
        itemHead.setDuhr(prayers[3]);
        itemHead.setAsr(prayers[4]);
        itemHead.setMaghreb(prayers[5]);
        itemHead.setIsha(prayers[6]);
        items.add(itemHead);
        String date1 = null;
        boolean begin = true;
        // After a page both calendars sit on its last day, so rewinding 14 days and then stepping
        // forward seven times shows the previous week. Example: a page of the 8th to the 14th
        // leaves the calendar on the 14th; minus 14 lands on the day before the 1st, and the loop
        // then shows the 1st to the 7th.
        if (iteration == -1) {
            calendarDay.add(GregorianCalendar.DAY_OF_MONTH, -14);
            calendarHijri.add(GregorianCalendar.DAY_OF_MONTH, -14);
            // Resetting the step makes the loop below walk forward, and any later call without an
            // arrow press also moves forward.
            iteration = 1;
        }
        for (int i = 0; i < nbDate; i++) {
            PrayerCalendarItem item = new PrayerCalendarItem();
            // Each row advances the calendars before it is used, so the first row is one day after
            // their value on entry; on the first page that is the day after today.
            calendarDay.add(GregorianCalendar.DAY_OF_MONTH, iteration);
            calendarHijri.add(GregorianCalendar.DAY_OF_MONTH, iteration);

            // The shifted Gregorian fields are rebuilt as midnight in the stored zone and then
            // viewed in the Islamic chronology for that zone.
            DateTime dtISO = new DateTime(
                    calendarHijri.get(GregorianCalendar.YEAR),
                    calendarHijri.get(GregorianCalendar.MONTH) + 1,
                    calendarHijri.get(GregorianCalendar.DATE),
                    0, 0, 0, 0);
            DateTime dtHijri = dtISO.withZoneRetainFields(timeZone).withChronology(IslamicChronology.getInstance(timeZone, IslamicChronology.LEAP_YEAR_15_BASED));

            // The checks form one else-if chain, so a day gets at most one flag. A Ramadan day is
            // never also marked as a 13th to 15th day, and the Eid check only runs for days that
            // match neither.
            if (dtHijri.getMonthOfYear() == 9) {
                item.setRamadan(true);
            } else if (dtHijri.getDayOfMonth() == 13 ||
                    dtHijri.getDayOfMonth() == 14 ||
                    dtHijri.getDayOfMonth() == 15) {
                item.setWhiteDay(true);
            } else if ((dtHijri.getMonthOfYear() == 10 && dtHijri.getDayOfMonth() == 1) ||
                    (dtHijri.getMonthOfYear() == 12 && dtHijri.getDayOfMonth() == 10)) {
                item.setEid(true);
            }

            // Only the first row sets date1, the start of the range shown above the table.
            if (begin) {
                date1 = dfDetails.format(calendarDay.getTime());
                hijriDate(dtHijri);
                begin = false;
            }
            date = df.format(calendarDay.getTime());
            item.setDate(date);

            // Times are computed for calendarDay, not for the Hijri-shifted day. Entries 0 and 5
            // of the returned list are not placed in the row.
            List<String> dayTimes = service.calculPrayers(this, calendarDay);
            item.setSubh(dayTimes.get(1));
            item.setShuruq(dayTimes.get(2));
            item.setDuhr(dayTimes.get(3));
            item.setAsr(dayTimes.get(4));
            item.setMaghreb(dayTimes.get(6));
            item.setIsha(dayTimes.get(7));

			// Friday
			item.setFriday(calendarDay.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY);

            items.add(item);
        }
        // After the loop calendarDay is on the last row's day, which becomes the end of the range.
        String date2 = dfDetails.format(calendarDay.getTime());
        // The X and Y placeholders in cal_dates_val receive the first and last dates.
        String detailsDates = getString(R.string.cal_dates_val).replace("X", date1).replace("Y", date2);
        dates.setText(Html.fromHtml(detailsDates));
    }

    /**
     * Formats a date as day, month name and year. Months are 1-based, so month 9 reads
     * hijriMonths[8].
     */
    private String hijriDate(DateTime dtHijri) {
        return dtHijri.getDayOfMonth() + " " + hijriMonths[dtHijri.getMonthOfYear() - 1] + " " + dtHijri.getYear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens PrayersActivity explicitly and finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_prayers, menu);

        // The calendar and qibla entries of the inflated prayers menu are hidden on this screen.
        menu.findItem(R.id.action_calendar_prayers).setVisible(false);
        menu.findItem(R.id.action_qibla).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (R.id.action_settings_prayers == id) {
            Bundle bundle = new Bundle();
            // The settings screen receives this class as classBack. This activity finishes here,
            // so a later visit runs onCreate again and rereads the preferences.
            bundle.putSerializable("classBack", CalendarPrayersActivity.class);
            Intent myIntent = new Intent(getApplicationContext(), PrayerSettingsActivity.class);
            myIntent.putExtras(bundle);
            startActivity(myIntent);
            finish();
        } else if (android.R.id.home == id) {
            back();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Used by both the back key and the home button: opens PrayersActivity and finishes this one.
     */
    private void back() {
        Intent myIntent = new Intent(getApplicationContext(), PrayersActivity.class);
        startActivity(myIntent);
        finish();
    }
}
