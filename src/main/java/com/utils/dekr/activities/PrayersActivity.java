/*
 * Shows the prayer times for a saved location, with the Gregorian and Hijri dates in a header, and
 * lets the user search for, confirm, edit or delete that location. A location picked from the
 * auto-complete list is first stored under the temporary location_tmp_* keys in the configLocation
 * preferences. Validate copies those values to the permanent keys, while cancel and onDestroy
 * clear them. updateData rebuilds the shown date from today plus a day offset, redraws the header
 * through updateDate and refills the prayer rows. The date picker changes that offset, and tapping
 * a row opens AdhanActivity for that prayer.
 */
package com.utils.dekr.activities;

import android.app.DatePickerDialog;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.dekr.R;
import com.utils.dekr.adapters.LocationsAdapter;
import com.utils.dekr.adapters.LocationsAutoCompleteTextChangedListener;
import com.utils.dekr.adapters.PrayerTimesAdapter;
import com.utils.dekr.database.LocationDataBase;
import com.utils.dekr.items.LocationItem;
import com.utils.dekr.items.PrayerTimesItem;
import com.utils.dekr.pray.times.PrayTime;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.PrayerParametersEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.IslamicChronology;

/**
 * The layout switches between three states: a search state (auto-complete shown, list hidden), a
 * pending state after a pick (label with validate/cancel) and a confirmed state (times list,
 * calendar header and menu items shown).
 */
public class PrayersActivity extends AppCompatListActivity {

    private ListView list;
    private ImageButton validate;
    private ImageButton cancel;
    private ImageButton editLocation;
    private ImageButton deleteLocation;
    private ImageButton gps;
    private TextView locationLabel;
    private TextView cityLabel;
    private ImageView mosquee;
    private RelativeLayout prayerCalendar;
    private TextView prayersWait;
    private TextView methodtitle;
    private LinearLayout headerLocation;
    private AutoCompleteTextView locationAutoComplete;
    private LinearLayout longLatContainer;
    private LocationDataBase locationDataBase;
    private LocationsAdapter locationsAdapter;
    /**
     * Used only for calculNextPrayer, while prayTime computes the day's times in updateData.
     */
    private PrayTime service;
    private PrayerTimesAdapter prayerTimesAdapter;
    private String[] prayersTitle;
    private String[] days;
    private String[] months;
    private String[] hijriMonths;
    /**
     * Date whose prayer times are shown; updateData rebuilds it as the current moment plus day
     * days.
     */
    private GregorianCalendar calendar;
    /**
     * Date passed to updateDate for the Hijri header. updateData builds it as now plus day, plus
     * (hijriCorrection - 2) days.
     */
    private GregorianCalendar calendarHijri;
    /**
     * Today at midnight, the baseline that onDateSet measures the picked date against.
     */
    private GregorianCalendar today;
    private GregorianCalendar todayTmp;
    private GregorianCalendar todayTime;
    /**
     * Offset in days from today of the shown date. 0 is today, and 1 is tomorrow.
     */
    private long day = 0;
    /**
     * Order of the next prayer as read from configNextPrayer, counted in the full prayer list that
     * still includes index 5.
     */
    private int pray;
    private boolean tomorrow;
    /**
     * Row of the checked prayer in the list. The row index differs from pray once pray is at 5 or
     * more, because index 5 has no row.
     */
    private int currentPrayer;
    private PrayTime prayTime;
    private String language;
    private MenuItem calendarMenu;
    private MenuItem qiblaMenu;
    private TextView dayGregNum;
    private TextView dayGregNom;
    private TextView dayHijriNum;
    private TextView dayHijriNom;
    private List<PrayerTimesItem> prayerItems;
    /**
     * Days added to the Hijri date after subtracting 2. The default 2 gives no shift, and a stored
     * 3 moves it one day later.
     */
    private int hijriCorrection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before the content view is set, so this runs before
        // super.onCreate and setContentView. The keep-screen-on flag holds for as long as this
        // window is shown.
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        //mise à jour de la langue
        DekrUtils.updateLocale(this);

        DekrUtils.customizeActionBarTitle(
                this, this.getSupportActionBar(), getString(R.string.prayers_times_short));

        // Joda-Time needs this init before updateDate resolves time zones and the Islamic
        // chronology.
        JodaTimeAndroid.init(this);

        service = new PrayTime();
        SharedPreferences nextConf = getSharedPreferences("configNextPrayer", MODE_PRIVATE);

        // Cleared to midnight so it can serve as the day-0 baseline when a picked date is turned
        // back into an offset.
        today = new GregorianCalendar();
        today.set(GregorianCalendar.HOUR_OF_DAY, 0);
        today.set(GregorianCalendar.MINUTE, 0);
        today.set(GregorianCalendar.SECOND, 0);
        today.set(GregorianCalendar.MILLISECOND, 0);

        // Both calendars hold the current time truncated to the minute.
        todayTime = new GregorianCalendar();
        todayTime.set(GregorianCalendar.SECOND, 0);
        todayTime.set(GregorianCalendar.MILLISECOND, 0);

        todayTmp = new GregorianCalendar();
        todayTmp.set(GregorianCalendar.SECOND, 0);
        todayTmp.set(GregorianCalendar.MILLISECOND, 0);

        //tableau des prierre
        this.prayersTitle = this.getResources().getStringArray(R.array.salat);
        // Day, Gregorian month and Hijri month names are indexed directly. months uses
        // Calendar.MONTH (0 to 11), and hijriMonths uses the Hijri month minus 1.
        days = this.getResources().getStringArray(R.array.jours);
        months = this.getResources().getStringArray(R.array.mois);
        hijriMonths = this.getResources().getStringArray(R.array.mois_hijri);

        if (prayTime == null) prayTime = new PrayTime();

        this.setContentView(R.layout.prayers);

        if (locationDataBase == null) locationDataBase = new LocationDataBase(this);

        SharedPreferences settings = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        // The stored language only picks the default typeface. The fonts chosen further down
        // follow the configuration locale instead.
        language = settings.getString("langue", "").toString();

        /** Get Preferences values **/
        SharedPreferences locationConf = getSharedPreferences("configLocation", MODE_PRIVATE);
        SharedPreferences prayer = getSharedPreferences("configPrayer", MODE_PRIVATE);
        // Missing setting defaults to 2, which cancels out the "- 2" in updateData and leaves the
        // Hijri date unshifted.
        hijriCorrection = prayer.getInt("prayerHijriDate", 2);

        Typeface tf = DekrUtils.getTypeFace(this,
                DekrUtils.TextViewTypes.DEFAULT,
                LanguagesEnum.ARABIC.getValue().equals(language));

        locationLabel = (TextView) findViewById(R.id.locationLabel);
        locationLabel.setTypeface(tf);

        cityLabel = (TextView) findViewById(R.id.cityLabel);
        cityLabel.setTypeface(tf);

        longLatContainer = (LinearLayout) findViewById(R.id.longLatContainer);
        // Coordinates container starts hidden, and nothing in this activity shows it again.
        longLatContainer.setVisibility(View.GONE);

        methodtitle = (TextView) findViewById(R.id.calcul_tit);
        methodtitle.setTypeface(tf, Typeface.BOLD_ITALIC);

        //Définition des polices
        boolean arabic = getResources().getConfiguration().locale.getLanguage()
                .equals(LanguagesEnum.ARABIC.getValue());
        Typeface tfTitle = DekrUtils.getTypeFace(this,
                DekrUtils.TextViewTypes.LATIN,
                arabic);
        Typeface tfNumber = DekrUtils.getTypeFace(this,
                DekrUtils.TextViewTypes.NUMBER,
                arabic);

        dayGregNum = (TextView) findViewById(R.id.dayGregNum);
        dayGregNum.setTypeface(tfNumber, Typeface.BOLD);

        dayGregNom = (TextView) findViewById(R.id.dayGregNom);
        dayGregNom.setTypeface(tfTitle, Typeface.BOLD);

        dayHijriNum = (TextView) findViewById(R.id.dayHijriNum);
        dayHijriNum.setTypeface(tfNumber, Typeface.BOLD);

        dayHijriNom = (TextView) findViewById(R.id.dayHijriNom);
        dayHijriNom.setTypeface(tfTitle, Typeface.BOLD);

        prayersWait = (TextView) findViewById(R.id.prayersWait);
        prayersWait.setTypeface(tf);

        validate = (ImageButton) findViewById(R.id.validateLocation);

        cancel = (ImageButton) findViewById(R.id.cancelLocation);

        editLocation = (ImageButton) findViewById(R.id.editLocation);

        deleteLocation = (ImageButton) findViewById(R.id.deleteLocation);

        mosquee = (ImageView) findViewById(R.id.mosquee);

        gps = (ImageButton) findViewById(R.id.locationGPS);

        prayerCalendar = (RelativeLayout) findViewById(R.id.prayerCalendar);

        locationAutoComplete = (AutoCompleteTextView) findViewById(R.id.locationAC);

        headerLocation = (LinearLayout) findViewById(R.id.headerLocation);

        locationAutoComplete.addTextChangedListener(
                new LocationsAutoCompleteTextChangedListener(this));

        // The suggestion adapter starts with an empty list. The text listener receives the
        // activity, which exposes this adapter and the database through the accessors at the end.
        List<LocationItem> items = new ArrayList<LocationItem>(0);
        locationsAdapter = new LocationsAdapter(this, items);
        locationAutoComplete.setAdapter(locationsAdapter);
        locationAutoComplete.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view, int pos, long id) {
                        // Relies on the suggestion row layout: child 0 is the display name and
                        // child 1 holds "lat|long|tz". For example, "a|b|c" gives latitude a,
                        // longitude b and time zone c, so the text needs at least three parts.
                        RelativeLayout r = (RelativeLayout) view;
                        TextView tv = (TextView) r.getChildAt(0);
                        TextView info = (TextView) r.getChildAt(1);
                        List<String> parts = Arrays.asList(info.getText().toString().split("\\|"));
                        locationLabel.setText(tv.getText().toString());
                        // Clears the search text and hides the keyboard so the chosen label takes
                        // over the header.
                        locationAutoComplete.setText("");
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(locationAutoComplete.getWindowToken(), 0);
                        // The pick is saved only to the temporary keys. The permanent location
                        // stays unchanged until validate copies these keys.
                        SharedPreferences.Editor editor = locationConf.edit();
                        editor.putString("location_tmp_name", tv.getText().toString());
                        editor.putString("location_tmp_lat", parts.get(0));
                        editor.putString("location_tmp_long", parts.get(1));
                        editor.putString("location_tmp_tz", parts.get(2));
                        editor.commit();

                        //Mise à jour de la description de la méthode de prière
                        int mtd = prayer.getInt("prayerMethod", -1);
                        // The method number is read from configPrayer, and each resolved key name
                        // goes through getStringIdentifier and getString. The text is parsed as
                        // HTML when shown, so the strings may carry markup.
                        StringBuffer description = new StringBuffer("");
                        // notFirst is false only for the first key. The first text gets ": "
                        // after it and each later one gets ".". In each key, "X" is replaced by
                        // the method number, so method 3 turns "X" into "3" and the unset default
                        // gives "-1".
                        boolean notFirst = false;
                        for (String s : PrayerParametersEnum.METHOD.getKeys()) {
                            description.append(getString(DekrUtils.getStringIdentifier(getApplicationContext(), s.replace("X", Integer.toString(mtd)))) + (notFirst ? "." : ": "));
                            notFirst = true;
                        }
                        methodtitle.setText(TextUtils.concat(" * ", Html.fromHtml(description.toString())));

                        // Pending state: only the chosen label with validate and cancel stays
                        // visible. Times, calendar and menu items stay hidden until the choice is
                        // confirmed.
                        cityLabel.setVisibility(View.GONE);
                        locationAutoComplete.setVisibility(View.GONE);
                        gps.setVisibility(View.GONE);
                        validate.setVisibility(View.VISIBLE);
                        cancel.setVisibility(View.VISIBLE);
                        editLocation.setVisibility(View.GONE);
                        deleteLocation.setVisibility(View.GONE);
                        locationLabel.setVisibility(View.VISIBLE);
                        mosquee.setVisibility(View.VISIBLE);
                        prayerCalendar.setVisibility(View.GONE);
                        prayersWait.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        methodtitle.setVisibility(View.GONE);
                        // calendarMenu and qiblaMenu are set only in onCreateOptionsMenu, and
                        // every handler below uses them the same way.
                        calendarMenu.setVisible(false);
                        qiblaMenu.setVisible(false);

                        headerLocation
                                .setBackgroundResource(R.drawable.header_selector);
                    }
                }
        );

        validate.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Promotes the temporary choice to the permanent keys. If a temporary key
                        // is absent, getString returns null and the matching permanent entry is
                        // written as null.
                        SharedPreferences.Editor editor = locationConf.edit();
                        editor.putString("locationName", locationConf.getString("location_tmp_name", null));
                        editor.putString("locationLati", locationConf.getString("location_tmp_lat", null));
                        editor.putString("locationLong", locationConf.getString("location_tmp_long", null));
                        editor.putString("locationTz", locationConf.getString("location_tmp_tz", null));
                        editor.commit();

                        // Temporary keys are cleared only after their values have been copied
                        // above.
                        clearTmp();

                        // The order and tomorrow flag are read from configNextPrayer after
                        // calculNextPrayer runs. With nothing stored, order is -1 and tomorrow is
                        // false.
                        service.calculNextPrayer(getApplicationContext());
                        pray = nextConf.getInt("nextOrder", -1);
                        tomorrow = nextConf.getBoolean("nextTomorrow", false);

                        // Shows the next prayer's day. When tomorrow is false, day keeps its
                        // current value and is not reset to 0.
                        if (tomorrow) day = 1;

                        // Reads the coordinates back from the permanent keys just written.
                        // updateData then refreshes the rows, and notifyDataSetChanged redraws
                        // them.
                        updateData(
                                locationConf.getString("locationLong", null),
                                locationConf.getString("locationLati", null),
                                locationConf.getString("locationTz", null)
                        );

                        prayerTimesAdapter.notifyDataSetChanged();

                        // Confirmed state: header with edit and delete, calendar header, times
                        // list and both menu items.
                        cityLabel.setVisibility(View.GONE);
                        locationAutoComplete.setVisibility(View.GONE);
                        gps.setVisibility(View.GONE);
                        validate.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        editLocation.setVisibility(View.VISIBLE);
                        deleteLocation.setVisibility(View.VISIBLE);
                        locationLabel.setVisibility(View.VISIBLE);
                        mosquee.setVisibility(View.VISIBLE);
                        prayerCalendar.setVisibility(View.VISIBLE);
                        prayersWait.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        methodtitle.setVisibility(View.VISIBLE);
                        calendarMenu.setVisible(true);
                        qiblaMenu.setVisible(true);

                        headerLocation
                                .setBackgroundResource(R.drawable.header_selector);
                    }
                }
        );

        cancel.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Back to the search state. The gps button is INVISIBLE rather than GONE,
                        // so it still takes up its space in the header.
                        cityLabel.setVisibility(View.VISIBLE);
                        locationAutoComplete.setVisibility(View.VISIBLE);
                        gps.setVisibility(View.INVISIBLE);
                        validate.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        editLocation.setVisibility(View.GONE);
                        deleteLocation.setVisibility(View.GONE);
                        locationLabel.setVisibility(View.GONE);
                        mosquee.setVisibility(View.GONE);
                        prayerCalendar.setVisibility(View.GONE);
                        prayersWait.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        methodtitle.setVisibility(View.GONE);
                        calendarMenu.setVisible(false);
                        qiblaMenu.setVisible(false);
                        // Drops the pending pick, so an unconfirmed choice is never promoted
                        // later.
                        clearTmp();

                        headerLocation.setBackgroundResource(0);
                    }
                }
        );

        editLocation.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        cityLabel.setVisibility(View.VISIBLE);
                        locationAutoComplete.setVisibility(View.VISIBLE);
                        gps.setVisibility(View.INVISIBLE);
                        validate.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        editLocation.setVisibility(View.GONE);
                        deleteLocation.setVisibility(View.GONE);
                        locationLabel.setVisibility(View.GONE);
                        mosquee.setVisibility(View.GONE);
                        prayerCalendar.setVisibility(View.GONE);
                        prayersWait.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        methodtitle.setVisibility(View.GONE);
                        calendarMenu.setVisible(false);
                        qiblaMenu.setVisible(false);

                        headerLocation.setBackgroundResource(0);
                        // Pre-fills the search with the saved name up to its last comma, so "City,
                        // Country" becomes "City". A name with no comma leaves the field empty and
                        // the keyboard closed.
                        String location = locationConf.getString("locationName", null);
                        if (location != null && location.contains(",")) {
                            locationAutoComplete.setText(
                                    location.subSequence(0, location.lastIndexOf(",")));
                            locationAutoComplete.requestFocus();
                            InputMethodManager imm =
                                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(locationAutoComplete, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                }
        );

        deleteLocation.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        cityLabel.setVisibility(View.VISIBLE);
                        locationAutoComplete.setVisibility(View.VISIBLE);
                        gps.setVisibility(View.INVISIBLE);
                        validate.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        editLocation.setVisibility(View.GONE);
                        deleteLocation.setVisibility(View.GONE);
                        locationLabel.setVisibility(View.GONE);
                        mosquee.setVisibility(View.GONE);
                        prayerCalendar.setVisibility(View.GONE);
                        prayersWait.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                        methodtitle.setVisibility(View.GONE);
                        calendarMenu.setVisible(false);
                        qiblaMenu.setVisible(false);
                        headerLocation.setBackgroundResource(0);
                        // Writing null with putString removes the key, so the next onCreate finds
                        // no saved location and opens in the search state. The temporary keys are
                        // not touched here.
                        SharedPreferences.Editor editor = locationConf.edit();
                        editor.putString("locationName", null);
                        editor.putString("locationLati", null);
                        editor.putString("locationLong", null);
                        editor.putString("locationTz", null);
                        editor.commit();
                    }
                }
        );

        gps.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }
        );

        list = (ListView) findViewById(android.R.id.list);

        // A saved location needs latitude, longitude and name to be present. The time zone may be
        // null, and updateDate then falls back to the default zone.
        String latStr = locationConf.getString("locationLati", null);
        String lonStr = locationConf.getString("locationLong", null);
        String name = locationConf.getString("locationName", null);
        String timeZone = locationConf.getString("locationTz", null);

        if (latStr != null && lonStr != null && name != null) {
            service.calculNextPrayer(this);
            pray = nextConf.getInt("nextOrder", -1);
            tomorrow = nextConf.getBoolean("nextTomorrow", false);

            // Starts on the day of the next prayer, so after the last prayer of the day the screen
            // opens on tomorrow.
            if (tomorrow) day = 1;

            // Needs list, which was looked up above, because updateData checks and selects rows in
            // it.
            updateData(lonStr, latStr, timeZone);

            cityLabel.setVisibility(View.GONE);
            locationAutoComplete.setVisibility(View.GONE);
            gps.setVisibility(View.GONE);
            validate.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            prayersWait.setVisibility(View.GONE);
            editLocation.setVisibility(View.VISIBLE);
            mosquee.setVisibility(View.VISIBLE);
            deleteLocation.setVisibility(View.VISIBLE);
            locationLabel.setVisibility(View.VISIBLE);
            locationLabel.setText(name);

            headerLocation
                    .setBackgroundResource(R.drawable.header_selector);

            // Builds the same method description as the auto-complete handler, here for the
            // location restored at start-up.
            int mtd = prayer.getInt("prayerMethod", -1);
            StringBuffer description = new StringBuffer("");
            boolean notFirst = false;
            for (String s : PrayerParametersEnum.METHOD.getKeys()) {
                description.append(getString(DekrUtils.getStringIdentifier(getApplicationContext(), s.replace("X", Integer.toString(mtd)))) + (notFirst ? "." : ": "));
                notFirst = true;
            }
            methodtitle.setText(TextUtils.concat(" * ", Html.fromHtml(description.toString())));

            prayerCalendar.setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
            methodtitle.setVisibility(View.VISIBLE);

        } else {

            // No complete saved location, so the screen opens in the search state. The menu items
            // are hidden later, when onCreateOptionsMenu sees the list is not visible.
            cityLabel.setVisibility(View.VISIBLE);
            locationAutoComplete.setVisibility(View.VISIBLE);
            gps.setVisibility(View.INVISIBLE);
            validate.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
            editLocation.setVisibility(View.GONE);
            deleteLocation.setVisibility(View.GONE);
            locationLabel.setVisibility(View.GONE);
            mosquee.setVisibility(View.GONE);
            prayerCalendar.setVisibility(View.GONE);
            prayersWait.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            methodtitle.setVisibility(View.GONE);

            headerLocation.setBackgroundResource(0);
        }

        // The picked day is turned into the offset day, and updateData then rebuilds both
        // calendars from that offset.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                // Time fields are zeroed to match today, which is also at midnight, before
                // daysBetween compares the two dates.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                calendarHijri.set(Calendar.YEAR, year);
                calendarHijri.set(Calendar.MONTH, monthOfYear);
                calendarHijri.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendarHijri.set(Calendar.HOUR_OF_DAY, 0);
                calendarHijri.set(Calendar.MINUTE, 0);
                calendarHijri.set(Calendar.SECOND, 0);
                calendarHijri.set(Calendar.MILLISECOND, 0);
                calendarHijri.add(Calendar.DAY_OF_MONTH, calendarHijri.get(Calendar.DAY_OF_MONTH) + hijriCorrection - 2);
                // Refreshes the header from the calendars just set, before the offset is computed.
                updateDate();

                // For example, picking the day after today gives day = 1, so updateData rebuilds
                // calendar as now plus one day.
                day = DekrUtils.daysBetween(today.getTime(), calendar.getTime());

                updateData(
                        locationConf.getString("locationLong", null),
                        locationConf.getString("locationLati", null),
                        locationConf.getString("locationTz", null)
                );
                // The rows were refilled by updateData, and this call makes the list redraw them.
                prayerTimesAdapter.notifyDataSetChanged();

            }
        };

        // Tapping the date header picks another day to show.
        prayerCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date currently shown, not on today.
                new DatePickerDialog(PrayersActivity.this, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Runs even with no saved location: prayerItems must exist before the adapter is built
        // from it, and calendar must be set before the date picker reads it. With null coordinates
        // the list stays empty.
        updateData(lonStr, latStr, timeZone);
        prayerTimesAdapter = new PrayerTimesAdapter(this, prayerItems);
        list.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {

                        Bundle args = new Bundle();
                        // Row 1 is flagged as Fajr, and rows 0 and 2 are flagged isNotif. These
                        // flags and the row index go to AdhanActivity together with the key.
                        args.putBoolean("isFajr", position == 1);
                        args.putBoolean("isNotif", position == 0 || position == 2);
                        // Rows skip prayer index 5, so rows 5 and up map to key index position +
                        // 1. For example, row 5 uses ADHAN_KEYS[6], and rows 0 to 4 use their own
                        // index.
                        args.putString("adhanKey", Constants.ADHAN_KEYS[position > 4 ? position + 1 : position]);
                        args.putInt("adhanPos", position);
                        args.putSerializable("classBack", PrayersActivity.class);
                        // Fade animation, then this activity is replaced by AdhanActivity, with
                        // this class passed as classBack.
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        startActivity(new Intent(getApplicationContext(), AdhanActivity.class).putExtras(args));
                        finish();
                    }
                }
        );
        setListAdapter(prayerTimesAdapter);
        // currentPrayer is 0 unless updateData marked the next prayer on the shown day.
        list.setSelection(currentPrayer);
        list.setItemChecked(currentPrayer, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always goes to MainActivity and closes this screen, instead of the default back
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backMain();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_prayers, menu);
        calendarMenu = menu.findItem(R.id.action_calendar_prayers);
        // Menu items appear only when the times list is visible, which matches the state chosen in
        // onCreate. The handlers toggle them afterwards.
        calendarMenu.setVisible(list.getVisibility() == View.VISIBLE);
        qiblaMenu = menu.findItem(R.id.action_qibla);
        qiblaMenu.setVisible(list.getVisibility() == View.VISIBLE);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int itemId = item.getItemId();

        // Each navigation option starts its target and finishes this activity. Only the settings
        // screen also receives this class as classBack.
        if (R.id.action_qibla == itemId) {
            Intent i = new Intent(getApplicationContext(), QiblaActivity.class);
            startActivity(i);
            finish();
        } else if (R.id.action_settings_prayers == itemId) {
            Bundle args = new Bundle();
            args.putSerializable("classBack", PrayersActivity.class);
            Intent i = new Intent(getApplicationContext(), PrayerSettingsActivity.class);
            i.putExtras(args);
            startActivity(i);
            finish();
        } else if (R.id.action_calendar_prayers == itemId) {
            Intent i = new Intent(getApplicationContext(), CalendarPrayersActivity.class);
            startActivity(i);
            finish();
        } else if (android.R.id.home == itemId) {
            backMain();
        } else {
            // Unhandled items go to the superclass, and every branch above returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void backMain() {

        Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Rebuilds the shown date as now plus day days, redraws the header and refills prayerItems in
     * place. Without coordinates the list is left empty and no row is checked.
     */
    private void updateData(String longitude, String latitude, String timeZone) {

        calendar = new GregorianCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, (int) day);

        calendarHijri = new GregorianCalendar();
        // For example, day 1 with hijriCorrection 3 gives now + 1 + 3 - 2 = now plus 2 days.
        calendarHijri.add(Calendar.DAY_OF_MONTH, (int) day + hijriCorrection - 2);

        // Calendar.DAY_OF_WEEK runs 1 to 7 from Sunday, so this gives 0 for Sunday through 6 for
        // Saturday.
        int dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) - 1);
        // Must come after both calendars are rebuilt, because updateDate reads them.
        updateDate();

        // The list is created once and then cleared, so the same instance stays in use across
        // refreshes.
        if (prayerItems == null) {
            prayerItems = new ArrayList<PrayerTimesItem>(0);
        } else {
            prayerItems.clear();
        }

        if (longitude != null && latitude != null) {

            // Times come from the configured prayTime for the date in calendar, including its time
            // of day.
            List<String> prayers = prayTime.calculPrayers(this, calendar);

            for (int i = 0; i < prayers.size(); i++) {

                // Index 5 gets no row, so prayersTitle[i] is paired with prayers.get(i) for every
                // other index.
                if (i != 5)
                    prayerItems.add(new PrayerTimesItem(prayersTitle[i], prayers.get(i), dayOfWeek));
            }

            // Unchecks the previous row: only the day of the next prayer checks one again.
            list.setItemChecked(currentPrayer, false);
            // The first case is the next prayer later today with today shown. The second is the
            // next prayer tomorrow with tomorrow shown.
            if ((day == 0 && !tomorrow) || (tomorrow && day == 1)) {
                // Maps the prayer order to a row index by skipping index 5. For example, order 6
                // becomes row 5, and orders below 5 map to the same row.
                currentPrayer = pray >= 5 ? pray - 1 : pray;
                prayerItems.get(currentPrayer).setCurrent(true);
                list.setSelection(currentPrayer);
                list.setItemChecked(currentPrayer, true);
            }
        }
    }

    /**
     * Fills the two day numbers and month names from calendar (Gregorian) and calendarHijri
     * (Hijri), so both must be set first.
     */
    private void updateDate() {

        SharedPreferences locationConf = getSharedPreferences("configLocation", MODE_PRIVATE);
        // Uses the Gregorian year, month (Calendar.MONTH plus 1, since Joda counts from 1) and day
        // of calendarHijri at midnight.
        DateTime dtISO = new DateTime(calendarHijri.get(Calendar.YEAR),
                calendarHijri.get(Calendar.MONTH) + 1,
                calendarHijri.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0,
                0);

        //Gestion de la timeZone : Si la valeur issue des préférences
        // n'est pas une timeZone valide, on prend la timeZone par défaut
        DateTimeZone timeZone = null;
        try {
            // forID throws IllegalArgumentException for an unknown ID. A null ID, as when no zone
            // is saved, returns Joda's default zone.
            timeZone = DateTimeZone.forID(locationConf.getString("locationTz", null));
        } catch (Exception e) {
            timeZone = DateTimeZone.forID(null);
        }

        // Keeps the same wall-clock fields in the location's zone, then shows that instant in the
        // Islamic calendar using the 15-based leap-year pattern.
        DateTime dtHijri = dtISO.withZoneRetainFields(timeZone).withChronology(
                IslamicChronology.getInstance(timeZone, IslamicChronology.LEAP_YEAR_15_BASED));

        // Zero-padded to two digits, so day 7 shows as "07".
        dayHijriNum.setText(String.format("%02d", dtHijri.getDayOfMonth()));
        // Joda's Islamic months run 1 to 12, hence the minus 1 to index hijriMonths.
        dayHijriNom.setText(hijriMonths[dtHijri.getMonthOfYear() - 1]);
        dayGregNum.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));
        dayGregNom.setText(months[calendar.get(Calendar.MONTH)]);
    }

    /**
     * Removes the pending auto-complete choice, since putString with null deletes each key. It is
     * called after validate, on cancel and on destroy.
     */
    private void clearTmp() {

        SharedPreferences locationConf = getSharedPreferences("configLocation", MODE_PRIVATE);
        SharedPreferences.Editor editor = locationConf.edit();
        editor.putString("location_tmp_name", null);
        editor.putString("location_tmp_lat", null);
        editor.putString("location_tmp_long", null);
        editor.putString("location_tmp_tz", null);
        editor.commit();
    }

    @Override
    protected void onDestroy() {

        // Clears any unconfirmed pick so it does not persist into the next launch.
        clearTmp();
        super.onDestroy();
    }

    /**
     * Accessors for the location search pieces, exposed so code outside this activity, given the
     * activity, can reach the adapter, database and field.
     */
    public LocationsAdapter getLocationsAdapter() {

        return locationsAdapter;
    }

    public void setLocationsAdapter(LocationsAdapter locationsAdapter) {

        this.locationsAdapter = locationsAdapter;
    }

    public LocationDataBase getLocationDataBase() {

        return locationDataBase;
    }

    public void setLocationDataBase(LocationDataBase locationDataBase) {

        this.locationDataBase = locationDataBase;
    }

    public AutoCompleteTextView getLocationAutoComplete() {

        return locationAutoComplete;
    }

    public void setLocationAutoComplete(AutoCompleteTextView locationAutoComplete) {

        this.locationAutoComplete = locationAutoComplete;
    }
}
