/*
 * Keeps a home-screen widget showing the next prayer's name, its time and how it will be
 * announced. Enabling the widget, or any update, registers a repeating alarm whose broadcast comes
 * back as an update action, so onUpdate rebuilds the views each time it fires. A time change or
 * screen unlock resends that same alarm intent at once. onUpdate must set the static helpers
 * before buildUpdate reads them, and onDisabled cancels the alarm and clears the shared alarm
 * state.
 */
package com.utils.dekr.widgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import com.utils.dekr.R;
import com.utils.dekr.activities.MainActivity;
import com.utils.dekr.pray.times.PrayTime;
import com.utils.dekr.pray.times.enums.TimeFormatEnum;
import com.utils.dekr.utils.AdhanEnum;
import com.utils.dekr.utils.Constants;
import com.utils.dekr.utils.DekrUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 */
public class NextPrayerWidgetProvider extends AppWidgetProvider {

    /**
     * These fields are static so their values survive between broadcasts, which may reach
     * different provider instances.
     */
    private static PrayTime service;
    private static String[] prayersTitle;
    private static SharedPreferences prayer;
    /**
     * dateFormat writes 12-hour time with an English AM/PM marker, and inputFormat reads the
     * stored 24-hour "HH:mm" value.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    private static DateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.FRANCE);
    /**
     * A non-null alarmManager marks the repeating alarm as registered, so startAutomaticRefresh
     * sets it up only once until onDisabled clears it.
     */
    private static AlarmManager alarmManager = null;
    private static PendingIntent pendingRefresh = null;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        startAutomaticRefresh(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Resending the registered alarm intent gives an immediate update after the clock changes
        // or the user unlocks, instead of waiting for the next tick.
        if (pendingRefresh != null && (Intent.ACTION_TIME_CHANGED.equals(intent.getAction()) || Intent.ACTION_USER_PRESENT.equals(intent.getAction()))) {
            forceRefresh();
        }
        // The base class still has to run because it dispatches update, enable and disable actions
        // to the matching callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onDisabled(Context context) {
        // Cancelling requires the same PendingIntent that was built when the alarm was registered.
        if (alarmManager != null) {
            alarmManager.cancel(pendingRefresh);
        }
        alarmManager = null;
        pendingRefresh = null;
        super.onDisabled(context);
    }

    private void startAutomaticRefresh(Context context) {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent refresh = new Intent(context, NextPrayerWidgetProvider.class);
            refresh.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Dummy widget id so that the broadcast triggers onUpdate
            int[] ids = new int[1];
            ids[0] = 1;
            refresh.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent
            // and replaces its extras.
            pendingRefresh = PendingIntent.getBroadcast(context, 0, refresh, PendingIntent.FLAG_UPDATE_CURRENT);
            long time = (new Date()).getTime();
            // This always lies between 1 and 60000, and it is a full 60000 when time falls exactly
            // on a minute.
            long millisToNextTopMinute = 60000 - (time % 60000);
            // Fires every 1000 ms, from 1000 ms after the next wall-clock minute: at 12:00:45.300,
            // time % 60000 = 45300, so the first alarm comes 14700 ms + 1000 ms from now.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + millisToNextTopMinute + 1000, 1000, pendingRefresh);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The locale is applied first so the string resources read below come in the chosen
        // language.
        DekrUtils.updateLocale(context);

        // buildUpdate reads service, prayersTitle and prayer, so these must be assigned before it
        // is called.
        service = new PrayTime();
        prayersTitle = context.getResources().getStringArray(R.array.salat);
        prayer = context.getSharedPreferences("configPrayer", Context.MODE_PRIVATE);
        // Start the automatic refresh
        startAutomaticRefresh(context);

        // Component of this widget
        ComponentName thisWidget = new ComponentName(context, NextPrayerWidgetProvider.class);

        // Updating by component name refreshes every placed instance of this widget, whatever ids
        // were passed in.
        appWidgetManager.updateAppWidget(thisWidget, buildUpdate(context, appWidgetIds));
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    private RemoteViews buildUpdate(Context context, int[] appWidgetIds) {
        // Get the layout for the App Widget and attach an on-click listener
        // to the button
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_next_notification);

        // Si nous n'avons pas configuré d'emplacement
        SharedPreferences locationPref = context.getSharedPreferences("configLocation", Context.MODE_PRIVATE);

        String locationName = locationPref.getString("locationName", null);

        if (locationName != null) {
            views.setViewVisibility(R.id.emptyLocation, View.GONE);

            views.setViewVisibility(R.id.filledLocation, View.VISIBLE);
            // calculNextPrayer stores its result in the "configNextPrayer" preferences, which the
            // next lines read back: an order index, an "HH:mm" time and a tomorrow flag.
            service.calculNextPrayer(context);
            SharedPreferences configPref = context.getSharedPreferences("configNextPrayer", Context.MODE_PRIVATE);
            int order = configPref.getInt("nextOrder", -1);
            String val = configPref.getString("nextVal", null);
            boolean tomorrow = configPref.getBoolean("nextTomorrow", false);

            String[] tab = val.split("\\:");
            GregorianCalendar aujourdhui = new GregorianCalendar();
            int heure = Integer.parseInt(tab[0]);

            // For order 6, an hour below 3 lies past midnight, so one day is added. For example,
            // "01:30" moves a Tuesday to Wednesday, and the tomorrow flag can add one more day.
            if(order == 6 && heure < 3)
                aujourdhui.add(Calendar.DATE, 1);

            aujourdhui.add(Calendar.DATE, (tomorrow) ? 1 : 0);
            // Format 24/12
            int timeFormat = prayer.getInt("prayerHourFormat", TimeFormatEnum.TIME24.getFormat());

            Intent intent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            views.setOnClickPendingIntent(R.id.widget_next_notification, pendingIntent);

            SharedPreferences adhanPref = context.getSharedPreferences("configAdhan", Context.MODE_PRIVATE);
            // The key combines the prayer's adhan key with the weekday. DAY_OF_WEEK runs from 1
            // (Sunday) to 7, so the suffix is 0 to 6, and a Monday gives suffix 1.
            int adhanId = adhanPref.getInt(Constants.ADHAN_KEYS[order] + (aujourdhui.get(Calendar.DAY_OF_WEEK) - 1), AdhanEnum.NO_ADHAN.getId());
            // Exactly one indicator is shown: none, notification, or adhan for any other id.
            if(AdhanEnum.NO_ADHAN.getId() == adhanId) {
                views.setViewVisibility(R.id.next_no, View.VISIBLE);

                views.setViewVisibility(R.id.next_notif, View.GONE);
                views.setViewVisibility(R.id.next_adhan, View.GONE);
            } else if(AdhanEnum.NOTIFIC.getId() == adhanId){
                views.setViewVisibility(R.id.next_no, View.GONE);
                views.setViewVisibility(R.id.next_notif, View.VISIBLE);

                views.setViewVisibility(R.id.next_adhan, View.GONE);
            } else {
                views.setViewVisibility(R.id.next_no, View.GONE);
                views.setViewVisibility(R.id.next_notif, View.GONE);

                views.setViewVisibility(R.id.next_adhan, View.VISIBLE);
            }

            // The "X" in the priere_de string is replaced by the prayer's title.
            views.setTextViewText(R.id.time_name, context.getString(R.string.priere_de).replace("X", prayersTitle[order]));
            try {
                if (timeFormat == TimeFormatEnum.TIME12.getFormat()) {
                    // hh gives hours 1-12: "18:05" becomes "06:05 PM" and "12:30" becomes "12:30
                    // PM".
                    val = dateFormat.format(inputFormat.parse(val));
                }
                // In 24-hour mode the stored text is shown as is. If parsing throws, this line is
                // skipped and the time text is not set in this update.
                views.setTextViewText(R.id.next_notification, val);
            } catch (ParseException e) {
            }
        } else {
            // With no saved location, the empty-location panel is shown instead of the prayer
            // details.
            views.setViewVisibility(R.id.filledLocation, View.GONE);
            views.setViewVisibility(R.id.emptyLocation, View.VISIBLE);
        }
        return views;
    }

    /**
     * Sends the refresh intent at once, and a cancelled intent is ignored. The caller checks that
     * pendingRefresh is set.
     */
    private void forceRefresh() {
        try {
            pendingRefresh.send();
        } catch (PendingIntent.CanceledException e) {
        }
    }
}
