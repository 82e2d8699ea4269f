package com.utils.dekr.pray.times;

import android.content.Context;
import android.content.SharedPreferences;

import com.utils.dekr.pray.times.enums.AdjusmentLatitudeEnum;
import com.utils.dekr.pray.times.enums.AsrJurisdictionEnum;
import com.utils.dekr.pray.times.enums.DayTimesMethods;
import com.utils.dekr.pray.times.enums.TimeFormatEnum;
import com.utils.dekr.utils.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Prayer times of the saved location (configLocation) with the settings of configPrayer, from the
 * sun's position. Times come in slot order: 0 start of the last third of the night, 1 Fajr,
 * 2 sunrise, 3 Dhuhr, 4 Asr, 5 sunset, 6 Maghrib, 7 Isha.
 */
public class PrayTime {

    /**
     * The slots moved by the minute adjustments prayerAdj1 to prayerAdj6.
     */
    private static final int[] ADJUSTED_SLOTS = {1, 2, 3, 4, 6, 7};
    /**
     * The slots that can be the next prayer; sunset (5) never is.
     */
    private static final int[] NEXT_SLOTS = {0, 1, 2, 3, 4, 6, 7};
    private static final int DAY = 24 * 60;
    /**
     * Sun altitude, in degrees below the horizon, at sunrise and sunset (refraction and radius).
     */
    private static final double RISE_ANGLE = 0.833;

    /**
     * The 8 times of the date part of the calendar, formatted in the stored hour format.
     */
    public List<String> calculPrayers(Context context, Calendar date) {
        int format = context.getSharedPreferences(Constants.PREF_SHARED_PRAYER, Context.MODE_PRIVATE)
                .getInt(Constants.PREF_EDITOR_PRAYER_HOUR_FORMAT, TimeFormatEnum.TIME24.getFormat());
        List<String> prayers = new ArrayList<>(8);
        for (double minutes : computeTimes(context, date)) {
            prayers.add(formatTime(minutes, format));
        }
        return prayers;
    }

    /**
     * Writes configNextPrayer for the present moment at the saved location: the slot of the next
     * prayer (nextOrder), its time and the previous prayer's (nextVal, nextLast, 24-hour "HH:mm"),
     * whether the next one is tomorrow and the previous one was yesterday.
     */
    public void calculNextPrayer(Context context) {
        Calendar now = Calendar.getInstance(timeZone(context));
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Yesterday's, today's and tomorrow's times on one scale, in minutes from today's midnight.
        List<double[]> times = new ArrayList<>();
        for (int day = -1; day <= 1; day++) {
            Calendar date = (Calendar) now.clone();
            date.add(Calendar.DATE, day);
            double[] dayTimes = computeTimes(context, date);
            for (int slot : NEXT_SLOTS) {
                if (!Double.isNaN(dayTimes[slot])) {
                    times.add(new double[]{slot, dayTimes[slot] + day * DAY});
                }
            }
        }
        int next = 1;
        while (times.get(next)[1] <= nowMinutes) {
            next++;
        }
        double nextVal = times.get(next)[1];
        double last = times.get(next - 1)[1];
        context.getSharedPreferences(Constants.PREF_SHARED_NEXT_TIME, Context.MODE_PRIVATE).edit()
                .putInt(Constants.PREF_EDITOR_NEXT_TIME_ORDER, (int) times.get(next)[0])
                .putString(Constants.PREF_EDITOR_NEXT_TIME_VAL, formatTime(nextVal, TimeFormatEnum.TIME24.getFormat()))
                .putString(Constants.PREF_EDITOR_NEXT_TIME_LAST, formatTime(last, TimeFormatEnum.TIME24.getFormat()))
                .putBoolean(Constants.PREF_EDITOR_NEXT_TIME_TOMORROW, nextVal >= DAY)
                .putBoolean(Constants.PREF_EDITOR_NEXT_TIME_YESTERDAY, last < 0)
                .commit();
    }

    /**
     * The saved location's time zone, or the device's when none or an unknown one is saved.
     */
    public static TimeZone timeZone(Context context) {
        String id = context.getSharedPreferences(Constants.PREF_SHARED_LOCATION, Context.MODE_PRIVATE)
                .getString(Constants.PREF_EDITOR_LOCATION_TZ, null);
        TimeZone zone = id == null ? null : TimeZone.getTimeZone(id);
        return zone != null && zone.getID().equals(id) ? zone : TimeZone.getDefault();
    }

    /**
     * The 8 times of the date, in whole minutes from its local midnight (more than a day when a
     * time falls after midnight), or NaN where the sun never reaches the angle.
     */
    private double[] computeTimes(Context context, Calendar date) {
        SharedPreferences location = context.getSharedPreferences(Constants.PREF_SHARED_LOCATION, Context.MODE_PRIVATE);
        SharedPreferences prayer = context.getSharedPreferences(Constants.PREF_SHARED_PRAYER, Context.MODE_PRIVATE);
        double lat = Double.parseDouble(location.getString(Constants.PREF_EDITOR_LOCATION_LATITUDE, null));
        double lng = Double.parseDouble(location.getString(Constants.PREF_EDITOR_LOCATION_LONGITUDE, null));
        DayTimesMethods method = DayTimesMethods.GMP;
        for (DayTimesMethods m : DayTimesMethods.values()) {
            if (m.getId() == prayer.getInt(Constants.PREF_EDITOR_PRAYER_METHOD, DayTimesMethods.GMP.getId())) {
                method = m;
            }
        }
        AsrJurisdictionEnum asr = AsrJurisdictionEnum.values()[prayer.getInt(Constants.PREF_EDITOR_PRAYER_ASR, 0)];
        AdjusmentLatitudeEnum highLatitude = AdjusmentLatitudeEnum.values()[prayer.getInt(Constants.PREF_EDITOR_PRAYER_ADJ,
                AdjusmentLatitudeEnum.ANGLEBASED.getAdjustment())];

        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        Calendar noon = Calendar.getInstance(timeZone(context));
        noon.clear();
        noon.set(year, month, day, 12, 0);
        double zone = noon.getTimeZone().getOffset(noon.getTimeInMillis()) / 3600000d;
        // Julian day of the date at the location's midnight.
        double jDate = julianDay(year, month + 1, day) - lng / (15 * 24);

        double fajr = sunAngleTime(jDate, 5, lat, method.getFajrAngle(), true);
        double sunrise = sunAngleTime(jDate, 6, lat, RISE_ANGLE, true);
        double dhuhr = midDay(jDate, 12);
        double asrTime = sunAngleTime(jDate, 13, lat, asrAngle(jDate, 13, lat, asr.getShadowFactor()), false);
        double sunset = sunAngleTime(jDate, 18, lat, RISE_ANGLE, false);
        double isha = sunAngleTime(jDate, 18, lat, method.getIshaAngle(), false);

        double shift = zone - lng / 15 + prayer.getInt(Constants.PREF_EDITOR_PRAYER_SAAT, 2) - 2;
        fajr += shift;
        sunrise += shift;
        dhuhr += shift;
        asrTime += shift;
        sunset += shift;
        isha += shift;

        double night = sunrise + 24 - sunset;
        double fajrPortion = highLatitude.nightPortion(method.getFajrAngle()) * night;
        if (Double.isNaN(fajr) || sunrise - fajr > fajrPortion) {
            fajr = sunrise - fajrPortion;
        }
        if (method.getIshaMinutes() > 0) {
            isha = sunset + method.getIshaMinutes() / 60d;
        } else {
            double ishaPortion = highLatitude.nightPortion(method.getIshaAngle()) * night;
            if (Double.isNaN(isha) || isha - sunset > ishaPortion) {
                isha = sunset + ishaPortion;
            }
        }

        double[] times = {sunrise - night / 3, fajr, sunrise, dhuhr, asrTime, sunset, sunset, isha};
        for (int i = 0; i < times.length; i++) {
            times[i] = Math.floor(times[i] * 60 + 0.5);
        }
        for (int i = 0; i < ADJUSTED_SLOTS.length; i++) {
            times[ADJUSTED_SLOTS[i]] += prayer.getInt("prayerAdj" + (i + 1), 0);
        }
        return times;
    }

    private static String formatTime(double minutes, int format) {
        if (Double.isNaN(minutes)) {
            return "--:--";
        }
        int m = (((int) minutes % DAY) + DAY) % DAY;
        int hours = m / 60;
        if (format == TimeFormatEnum.TIME12.getFormat()) {
            return String.format(Locale.US, "%d:%02d", (hours + 11) % 12 + 1, m % 60)
                    + (hours < 12 ? Constants.SUFFIX_TIME_AM : Constants.SUFFIX_TIME_PM);
        }
        return String.format(Locale.US, "%02d:%02d", hours, m % 60);
    }

    private static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100d);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /**
     * The sun's declination (degrees) and the equation of time (hours) at a Julian day.
     */
    private static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15;
        double eqt = q / 15 - fix(ra, 24);
        double decl = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        return new double[]{decl, eqt};
    }

    /**
     * Local solar noon, in hours of mean time at Greenwich longitude, near the given hour.
     */
    private static double midDay(double jDate, double hour) {
        return fix(12 - sunPosition(jDate + hour / 24)[1], 24);
    }

    /**
     * The time near the given hour when the sun is the angle below the horizon, before noon when
     * ccw; NaN when it never gets there.
     */
    private static double sunAngleTime(double jDate, double hour, double lat, double angle, boolean ccw) {
        double decl = sunPosition(jDate + hour / 24)[0];
        double noon = midDay(jDate, hour);
        double t = Math.toDegrees(Math.acos((-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat)))) / 15;
        return noon + (ccw ? -t : t);
    }

    /**
     * The angle below the horizon (negative: above it) of the sun at Asr.
     */
    private static double asrAngle(double jDate, double hour, double lat, int factor) {
        double decl = sunPosition(jDate + hour / 24)[0];
        return -Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double fix(double value, double range) {
        value = value - range * Math.floor(value / range);
        return value < 0 ? value + range : value;
    }
}
