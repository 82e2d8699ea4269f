/*
 * Checks PrayTime.calculPrayers and calculNextPrayer against fixed Paris settings. Before each
 * test, the "configPrayer" preferences are set to method 0, Asr 0, high-latitude rule 3, 24-hour
 * format and per-prayer offsets of zero, and Paris is saved as the location. Times are requested
 * for a date at 10:00 and compared as minutes since midnight, within a tolerance. From the
 * assertions, the eight slots are the night third, Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib and
 * Isha.
 */
package com.utils.dekr;

import android.content.Context;
import android.content.SharedPreferences;

import com.utils.dekr.pray.times.PrayTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The prayer-time rules the prayer screens, the home arc, the widget and the alarms rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayTimeTest {

    private final Context context = App.context();
    /**
     * JUnit builds a new instance for each test, so each test gets its own PrayTime.
     */
    private final PrayTime prayTime = new PrayTime();

    @Before
    public void settings() {
        SharedPreferences.Editor prayer = context.getSharedPreferences("configPrayer", Context.MODE_PRIVATE).edit()
                .putInt("prayerMethod", 0).putInt("prayerAsr", 0).putInt("prayerAdj", 3)
                .putInt("prayerHourFormat", 0).putInt("prayerSaat", 2);
        // prayerAdj1 to prayerAdj6 are per-prayer minute offsets, all zeroed so that method and
        // rule alone set the times; prayerAdj3 moves Dhuhr, as shown further down.
        for (int i = 1; i <= 6; i++) {
            prayer.putInt("prayerAdj" + i, 0);
        }
        // commit writes synchronously, so the first calculation already sees these values.
        prayer.commit();
        App.saveLocation("Paris, France", 48.8566, 2.3522, "Europe/Paris");
    }

    private List<String> times(int year, int month, int day) {
        // The month is zero-based, as with the Calendar constants, and the hour is fixed at 10:00.
        return prayTime.calculPrayers(context, new GregorianCalendar(year, month, day, 10, 0));
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        // "05:47" gives 5 * 60 + 47 = 347; only 24-hour strings parse, because a " PM" suffix
        // would break parseInt.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static void assertNear(String expected, String actual, int tolerance) {
        assertNear(minutes(expected), actual, tolerance);
    }

    private static void assertNear(int expected, String actual, int tolerance) {
        // The failure message shows both values.
        assertTrue(expected + " ~ " + actual, Math.abs(expected - minutes(actual)) <= tolerance);
    }

    private void set(String key, int value) {
        context.getSharedPreferences("configPrayer", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    @Test
    public void parisAtTheSolsticeMatchesTheAlmanac() {
        List<String> june = times(2024, Calendar.JUNE, 21);
        assertEquals(8, june.size());
        assertNear("05:47", june.get(2), 3);
        assertNear("13:53", june.get(3), 2);
        assertNear("21:58", june.get(5), 3);
        // Maghrib is expected to equal sunset.
        assertEquals(june.get(5), june.get(6));
        // Asr falls between Dhuhr and sunset, the night third before Fajr.
        assertTrue(minutes(june.get(4)) > minutes(june.get(3)) && minutes(june.get(4)) < minutes(june.get(5)));
        assertTrue(minutes(june.get(0)) < minutes(june.get(1)));
    }

    @Test
    public void highLatitudeRuleKeepsFajrAndIshaWithinTheNight() {
        // In June the sun never sinks 18 degrees below Paris: without a rule there is no Fajr.
        set("prayerAdj", 0);
        // "--:--" marks a prayer with no time.
        assertEquals("--:--", times(2024, Calendar.JUNE, 21).get(1));
        // Angle based: Fajr is 18/60 of the night (sunset to sunrise) before sunrise.
        set("prayerAdj", 3);
        List<String> june = times(2024, Calendar.JUNE, 21);
        // Night runs from sunset to the next sunrise: sunrise 347 (05:47) + 1440 - sunset 1318
        // (21:58) = 469 minutes, so Fajr is near 347 - 469 * 18 / 60 = 347 - 140 = 207, which is
        // 03:27.
        int night = minutes(june.get(2)) + 24 * 60 - minutes(june.get(5));
        assertNear(minutes(june.get(2)) - night * 18 / 60, june.get(1), 1);
        // Isha comes 17/60 of the night after sunset, past midnight.
        assertNear((minutes(june.get(5)) + night * 17 / 60) % (24 * 60), june.get(7), 1);
    }

    @Test
    public void methodAdjustmentsAndHourFormatChangeTheTimes() {
        List<String> gmp = times(2024, Calendar.DECEMBER, 21);
        set("prayerMethod", 1);
        List<String> uoif = times(2024, Calendar.DECEMBER, 21);
        // 12 degrees instead of 18 and 17: a later Fajr and an earlier Isha.
        assertTrue(minutes(uoif.get(1)) - minutes(gmp.get(1)) > 30);
        assertTrue(minutes(gmp.get(7)) - minutes(uoif.get(7)) > 30);
        // Dhuhr does not depend on the twilight angles, so the method change leaves it as it was.
        assertEquals(gmp.get(3), uoif.get(3));

        set("prayerAdj3", 2);
        // With the baseline offset at 0, setting prayerAdj3 to 2 moves Dhuhr exactly two minutes
        // later.
        assertEquals(minutes(uoif.get(3)) + 2, minutes(times(2024, Calendar.DECEMBER, 21).get(3)));

        set("prayerHourFormat", 1);
        // The 12-hour format carries an " AM"/" PM" suffix, which minutes cannot parse, so a
        // pattern is used instead.
        assertTrue(times(2024, Calendar.DECEMBER, 21).get(3).matches("1?\\d:\\d\\d PM"));
    }

    @Test
    public void nextPrayerRollsOverAfterIshaAndBeforeTheNightThird() {
        SharedPreferences next = context.getSharedPreferences("configNextPrayer", Context.MODE_PRIVATE);
        App.placeWhereItIs(22, 0);
        prayTime.calculNextPrayer(context);
        // At 22:00 the expected next prayer is slot 0 of the following day, not of yesterday.
        assertEquals(0, next.getInt("nextOrder", -1));
        assertTrue(next.getBoolean("nextTomorrow", false));
        assertFalse(next.getBoolean("nextYesterday", true));
        List<String> today = prayTime.calculPrayers(context, Calendar.getInstance(TimeZone.getTimeZone(
                context.getSharedPreferences("configLocation", Context.MODE_PRIVATE).getString("locationTz", null))));
        // nextLast holds today's Isha, computed here in the saved location's time zone.
        assertEquals(today.get(7), next.getString("nextLast", null));

        App.placeWhereItIs(0, 0);
        prayTime.calculNextPrayer(context);
        assertEquals(0, next.getInt("nextOrder", -1));
        assertFalse(next.getBoolean("nextTomorrow", true));
        assertTrue(next.getBoolean("nextYesterday", false));
        // At 00:00 the next slot is order 0 marked as yesterday's, and its value is expected
        // between 01:00 and 02:59.
        assertTrue(next.getString("nextVal", null).matches("0[1-2]:\\d\\d"));
    }
}
