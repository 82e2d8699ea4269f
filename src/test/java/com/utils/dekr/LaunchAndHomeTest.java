/*
 * Robolectric tests of app start-up and the home screen. They cover the preferences seeded on
 * first launch and the splash delay, the home screen without a location and with a Paris location
 * counting down to the next prayer, and the saved Quran position. They also cover the menu grid
 * and settings targets, double back to exit, and the promo dialog. Screens are driven through the
 * App helper, and stored state is read and preset through the preference files by name.
 */
package com.utils.dekr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.utils.dekr.activities.CitadelleListActivity;
import com.utils.dekr.activities.HadithSelectListActivity;
import com.utils.dekr.activities.MainActivity;
import com.utils.dekr.activities.PiliersActivity;
import com.utils.dekr.activities.PrayersActivity;
import com.utils.dekr.activities.SaviezVousActivity;
import com.utils.dekr.activities.SettingsActivity;
import com.utils.dekr.activities.SourateListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndHomeTest {

    /**
     * Saved before any test changes the JVM-wide default zone and restored after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Opens an app preference file by name, for presetting or checking stored values.
     */
    private static SharedPreferences prefs(String name) {
        return App.context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void firstLaunchSeedsThenShowsTheSplashAndGoesHome() throws Exception {
        // After 900 ms the splash has started nothing; 100 ms more (1000 in all) takes it to the
        // home screen.
        Activity splash = App.start(App.launcher());
        App.idle(900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(App.next(splash, 100) instanceof MainActivity);

        // The first launch sets the "first" flag to "N" and seeds the language, transliteration,
        // prayer, adhan and sura-name defaults.
        assertEquals("N", prefs("FirstPref").getString("first", null));
        assertEquals("en", prefs("LanguagePref").getString("langue", null));
        assertEquals("Y", prefs("LanguageTrans").getString("translateration", null));
        assertEquals("fr", prefs("LanguageTrans").getString("translation", null));
        assertEquals(0, prefs("configPrayer").getInt("prayerMethod", -1));
        assertEquals(1, prefs("configPrayer").getInt("prayerAdj1", -1));
        assertEquals(0, prefs("configAdhan").getInt("adhanIshaa6", -1));
        assertEquals("الفاتحة", prefs("FirstPref").getString("ar_1", null));
        assertEquals("An-Nas", prefs("FirstPref").getString("tr_114", null));
        // A device entry is stored and the three topics are subscribed during the first launch.
        assertNotNull(prefs("DevicesPref").getString("device", null));
        assertTrue(FirebaseMessaging.getInstance().getTopics()
                .containsAll(Arrays.asList("actu_lite", "event_lite", "annonce_lite")));

        // The second launch (count 1) goes home at once, with no splash.
        Activity second = App.start(App.launcher());
        // The zero-delay next means the home screen is started without any idle time.
        assertTrue(App.next(second) instanceof MainActivity);
    }

    @Test
    public void homeWithoutLocationPromptsForACity() throws Exception {
        // No location is saved here, so home shows the city prompt instead of the prayer arc.
        Activity home = App.launch();
        App.layout(home);
        // The six menu cells, in grid order, as read from the laid-out list.
        assertEquals(List.of("Pillars", "Quran", "Prayers", "Hadith", "Citadel", "Q&A"),
                App.texts(home.findViewById(android.R.id.list)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.location_empty).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.arcPrayer).getVisibility());
        assertTrue(App.text(home, R.id.details_lecture).equals("Nothing read yet"));
        home.findViewById(R.id.location_empty).performClick();
        assertTrue(App.next(home) instanceof PrayersActivity);
        // Tapping the prompt opens the prayers screen and finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeWithLocationCountsDownToTheNextPrayer() throws Exception {
        // The local time computed below must be in the zone of the saved location.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        App.saveLocation("Paris, France", 48.8566, 2.3522, "Europe/Paris");
        Activity home = App.launch();

        SharedPreferences next = prefs("configNextPrayer");
        // The stored nextOrder indexes the salat names shown in the heading.
        int order = next.getInt("nextOrder", -1);
        String[] salat = home.getResources().getStringArray(R.array.salat);
        assertEquals(salat[order] + " in", App.text(home, R.id.next_prayer_time));
        assertEquals("for Paris", App.text(home, R.id.location));

        String[] time = next.getString("nextVal", null).split(":");
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, next.getBoolean("nextTomorrow", false) ? 1 : 0);
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        at.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        // Minutes left are rounded to the nearest minute. For example, 125.4 minutes give 125.
        long left = Math.round((at.getTimeInMillis() - System.currentTimeMillis()) / 60000d);
        String shown = App.text(home, R.id.prayer_det_time);
        Matcher m = Pattern.compile("(\\d+)h and (\\d+)min|(\\d+) hours|1 hour|(\\d+) minutes|1 minute").matcher(shown);
        assertTrue(shown, m.matches());
        // The shown text is converted back to minutes. For example, "2h and 5min" gives 125, "3
        // hours" 180, "1 hour" 60 and "42 minutes" 42. "1 minute" yields min(left, 1), so it
        // passes for a left of 1 or less.
        long minutes = m.group(1) != null ? Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))
                : m.group(3) != null ? Long.parseLong(m.group(3)) * 60
                : shown.equals("1 hour") ? 60 : m.group(4) != null ? Long.parseLong(m.group(4)) : Math.min(left, 1);
        assertEquals(left, minutes);
        // The action bar title joins two parts with " | ".
        assertTrue(((MainActivity) home).getSupportActionBar().getTitle().toString().contains(" | "));

        // Each minute's tick refreshes the countdown, flashing it.
        TextView countdown = (TextView) home.findViewById(R.id.prayer_det_time);
        // A minute tick recolours the countdown right away and sets it back to white after 1000
        // ms.
        App.context().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        App.idle(0);
        assertEquals(home.getResources().getColor(R.color.change_time), countdown.getCurrentTextColor());
        App.idle(1000);
        assertEquals(home.getResources().getColor(R.color.white), countdown.getCurrentTextColor());
    }

    @Test
    public void homeShowsTheQuranProgressOfTheSavedPosition() throws Exception {
        // The stored sura 1 and verse 141 are shown as "Al-Baqara 2:142", so both are read as
        // zero-based.
        prefs("position").edit().putInt("sourate_number", 1).putInt("verset_number", 141).commit();
        Activity home = App.launch();
        assertEquals("Al-Baqara 2:142", App.text(home, R.id.details_lecture));
        assertTrue(App.text(home, R.id.quran_progress_val).startsWith("3 "));
    }

    @Test
    public void menuCellsAndSettingsOpenTheirScreensAndBackTwiceLeaves() throws Exception {
        // Targets in cell order; App.menu takes row cell/2 and column cell%2 of the two-column
        // grid.
        List<Class<?>> targets = Arrays.asList(PiliersActivity.class, SourateListActivity.class, PrayersActivity.class,
                HadithSelectListActivity.class, CitadelleListActivity.class, SaviezVousActivity.class);
        for (int i = 0; i < targets.size(); i++) {
            assertEquals(targets.get(i), App.menu(i).getClass());
        }

        Activity home = App.launch();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        // Only the started intent's class is checked; the settings screen itself is not started
        // here.
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home = App.launch();
        // The first back only shows a toast and keeps home open; the second back finishes it.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void promoShowsOnTheSeventhHomeVisit() throws Exception {
        // With the stored count at 6, this launch is the seventh home visit, and it shows the
        // promo dialog.
        prefs("accessApp").edit().putInt("nbAccessApp", 6).commit();
        App.launch();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
