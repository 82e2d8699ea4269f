/*
 * Robolectric tests of the adhan feature: picking an alert for one prayer on one weekday or on
 * every day, the adhan settings switches and volume, and what the alarm receiver does with the
 * chosen alert when the next prayer comes. Setup pins the default zone to Europe/Paris and
 * registers the two raw sounds with the media player shadow. A create listener records every
 * player, so a test can inspect the one a preview or alert just made. Results are read straight
 * from the "configAdhan" preferences, whose keys are a prayer key followed by a weekday index 0 to
 * 6.
 */
package com.utils.dekr;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.ExpandableListView;
import android.widget.SeekBar;

import com.utils.dekr.activities.AdhanActivity;
import com.utils.dekr.activities.AdhanNotificationsActivity;
import com.utils.dekr.activities.AdhanSettingsActivity;
import com.utils.dekr.adhan.alarm.receiver.StartNotificationReceiver;
import com.utils.dekr.items.AdhanItem;
import com.utils.dekr.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdhanTest {

    /**
     * Taken before setup changes it and put back after each test, since TimeZone.setDefault
     * affects the whole JVM and would leak into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * The same preferences file the screens and the receiver use, so a test can check what a
     * screen stored and can preset what the receiver reads.
     */
    private final SharedPreferences adhan = App.context().getSharedPreferences("configAdhan", Context.MODE_PRIVATE);

    /**
     * Players in creation order, appended by the create listener; the last element is the player
     * made most recently.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void sounds() {
        // With the zone pinned, the Calendar times the tests build agree with the Paris location
        // saved in the alarm test.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        for (int sound : new int[]{R.raw.makka, R.raw.quds_fajr}) {
            // Each sound gets a 1000 ms duration with no preparation delay, so a player made from
            // it prepares at once and ends after one simulated second; the alarm test relies on
            // that second.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.utils.dekr/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // Records each player as it is created, before the code under test has a chance to release
        // it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void alertsAreChosenForOneDayOrEveryDayWithAPreviewedAdhan() throws Exception {
        // Row 3 of the settings list opens the notifications screen, and its row 5 opens the alert
        // screen that writes the Maghrib keys checked below.
        Activity notifications = App.open(App.settings(), 3);
        assertTrue(notifications instanceof AdhanNotificationsActivity);
        Activity maghrib = App.open(notifications, 5);
        assertTrue(maghrib instanceof AdhanActivity);
        ExpandableListView list = (ExpandableListView) maghrib.findViewById(android.R.id.list);
        // Seven groups, one per weekday, each with three alert choices.
        assertEquals(7, list.getExpandableListAdapter().getGroupCount());
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(0));

        // Notification on Wednesday only.
        App.pick(list, 3, 1);
        // Choosing a child asks whether the alert applies to every day before anything is stored.
        assertTrue(App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Use this alert for Maghrib on every day of the week?"));
        App.clickInDialog("This day only");
        // "This day only" writes alert 1 under day 3 alone; day 2 keeps the default 0.
        assertEquals(1, adhan.getInt("adhanMaghreb3", -1));
        assertEquals(0, adhan.getInt("adhanMaghreb2", -1));

        // A preview closed unheard lets its player go.
        App.pick(list, 1, 2);
        App.clickInDialog("Cancel");
        // Cancelling an unplayed preview releases its player, which puts it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());

        // The Makkah adhan, heard in the preview, then chosen for every day.
        App.pick(list, 0, 2);
        App.clickInDialog("Play");
        // Once "Play" is pressed, the preview player is running before the choice is confirmed.
        assertTrue(players.get(players.size() - 1).isPlaying());
        App.clickInDialog("Select");
        App.clickInDialog("Every day");
        // "Every day" writes alert 2 under all seven day keys.
        for (int day = 0; day < 7; day++) {
            assertEquals(2, adhan.getInt("adhanMaghreb" + day, -1));
        }

        // Then one day's choice changes that day alone.
        App.pick(list, 3, 1);
        App.clickInDialog("This day only");
        // A later one-day choice overwrites day 3 only, unchecks day 3's third child in the list,
        // and leaves day 4 at 2.
        assertEquals(1, adhan.getInt("adhanMaghreb3", -1));
        assertFalse(((AdhanItem) list.getExpandableListAdapter().getGroup(3)).getParameters().get(2).isChecked());
        assertEquals(2, adhan.getInt("adhanMaghreb4", -1));
    }

    @Test
    public void adhanSettingsStoreSilenceInvocationAndVolume() throws Exception {
        Activity notifications = App.open(App.settings(), 3);
        // The options item of the notifications screen opens the adhan settings screen.
        notifications.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings_adhan));
        Activity settings = App.next(notifications);
        assertTrue(settings instanceof AdhanSettingsActivity);
        settings.findViewById(R.id.check_layout).performClick();
        settings.findViewById(R.id.invoc_layout).performClick();
        ((SeekBar) settings.findViewById(R.id.volume_adhan)).setProgress(7);
        // Each click and the seek bar change are stored at once, with no save step.
        assertTrue(adhan.getBoolean("adhanSilent", false));
        assertTrue(adhan.getBoolean("adhanInvoc", false));
        assertEquals(7, adhan.getInt("adhanVolume", -1));
    }

    /** Sets the alert of every weekday for the slot. */
    private void choose(int slot, int id) {
        // The same alert id under ADHAN_KEYS[slot] plus each day index 0 to 6, so the choice holds
        // whichever weekday the receiver runs on.
        SharedPreferences.Editor editor = adhan.edit();
        for (int day = 0; day < 7; day++) {
            editor.putInt(Constants.ADHAN_KEYS[slot] + day, id);
        }
        // The commit is synchronous, so the receiver called next reads the new value.
        editor.commit();
    }

    @Test
    public void theNextPrayersAlarmFiresTheChosenAlert() throws Exception {
        // Saving a location lets launch compute the next prayer, store it in configNextPrayer and
        // schedule its alarm.
        App.saveLocation("Paris, France", 48.8566, 2.3522, "Europe/Paris");
        App.launch();
        Context context = App.context();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);

        SharedPreferences next = context.getSharedPreferences("configNextPrayer", Context.MODE_PRIVATE);
        // The slot indexes the salat names and the adhan keys. For example, nextVal "21:47" with
        // nextTomorrow true means tomorrow at 21:47:00.000 local time, and the alarm must trigger
        // at exactly that millisecond.
        int slot = next.getInt("nextOrder", -1);
        String[] time = next.getString("nextVal", null).split(":");
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DATE, next.getBoolean("nextTomorrow", false) ? 1 : 0);
        at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        at.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);
        // The alarm's PendingIntent intent is replayed directly into the receiver instead of
        // waiting for the alarm to fire.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Alert 1 gives a notification titled with the prayer's name and using the beep sound.
        choose(slot, 1);
        new StartNotificationReceiver().onReceive(context, fired);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        String prayer = context.getResources().getStringArray(R.array.salat)[slot];
        assertEquals(prayer, shadowOf(notification).getContentTitle());
        assertTrue(notification.sound.toString().endsWith("/" + R.raw.beep));

        // The adhan, at the chosen volume, then the invocation when it ends.
        notifications.cancelAll();
        // Slot 1 uses alert 7 and every other slot alert 2; in both cases the test expects an
        // adhan played through a MediaPlayer.
        choose(slot, slot == 1 ? 7 : 2);
        adhan.edit().putInt("adhanVolume", 5).putBoolean("adhanInvoc", true).commit();
        new StartNotificationReceiver().onReceive(context, fired);
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        // A stored volume of 5 is applied as a player volume of 0.5.
        assertEquals(0.5f, shadowOf(player).getLeftVolume(), 0.001f);
        // No notification is posted while the adhan plays. After the 1000 ms sound ends, the
        // invocation notification appears because adhanInvoc is set.
        assertEquals(0, shadowOf(notifications).size());
        App.idle(1000);
        assertEquals("Invocation after the adhan",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());

        // Silent: a notification instead of the sound; no alert: nothing.
        notifications.cancelAll();
        // In silent mode no new player is created and exactly one notification is posted instead.
        int created = players.size();
        adhan.edit().putBoolean("adhanSilent", true).commit();
        new StartNotificationReceiver().onReceive(context, fired);
        assertEquals(created, players.size());
        assertEquals(1, shadowOf(notifications).size());
        notifications.cancelAll();
        // Alert 0 posts nothing, yet an alarm is still scheduled afterwards.
        choose(slot, 0);
        new StartNotificationReceiver().onReceive(context, fired);
        assertEquals(0, shadowOf(notifications).size());
        assertNotNull(alarms.getNextScheduledAlarm());
    }
}
