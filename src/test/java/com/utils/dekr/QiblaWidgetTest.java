/*
 * Tests the Qibla compass screen and the next-prayer widget under Robolectric. The compass test
 * registers shadow accelerometer and magnetic sensors, reaches QiblaActivity through the prayers
 * menu, feeds it sensor events, and waits for its polling. It then checks the bearing, the arrow
 * angle, the image sizes, the upside-down warning, and that the polling timer thread stops. The
 * widget test creates widgets through ShadowAppWidgetManager before and after a place is set,
 * checks their views and click target, and checks that onEnabled sets an alarm and onDisabled
 * removes it.
 */
package com.utils.dekr;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.View;

import com.utils.dekr.activities.MainActivity;
import com.utils.dekr.activities.QiblaActivity;
import com.utils.dekr.widgets.NextPrayerWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QiblaWidgetTest {

    private static SensorEvent event(int type, float x, float y, float z) {
        // High accuracy, timestamp 0, and values x, y, z for a shadow sensor of the given type.
        return new SensorEvent(ShadowSensor.newInstance(type), SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 0, new float[]{x, y, z});
    }

    /** Lets the compass poll its angles and turn the images. */
    private static void settle(QiblaActivity qibla) throws InterruptedException {
        // Real 250 ms sleeps are needed because the compass polls on a timer thread that idling
        // the main looper does not advance; five rounds of sleep, idle and layout give it time to
        // turn the images.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(250);
            App.idle(2000);
            App.layout(qibla);
        }
    }

    @Test
    public void qiblaShowsTheBearingAndTurnsWithTheSensors() throws Exception {
        Context context = App.context();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        App.saveLocation("Paris, France", 48.8566, 2.3522, "Europe/Paris");
        Activity home = App.launch();
        home.findViewById(R.id.arcPrayer).performClick();
        Activity prayers = App.next(home);
        prayers.onOptionsItemSelected(new RoboMenuItem(R.id.action_qibla));
        QiblaActivity qibla = (QiblaActivity) App.next(prayers);

        // Lying flat, the top of the device towards the east.
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f));
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_MAGNETIC_FIELD, -20, 0, -40));
        settle(qibla);
        assertEquals("Paris, France", App.text(qibla, R.id.location_text));
        String bearing = App.text(qibla, R.id.mecca_angle);
        // The Qibla bearing from Paris, about 119°, shown with three decimals.
        assertTrue(bearing, bearing.matches("Qibla: 119\\.\\d{3} °"));
        double qiblaAngle = Double.parseDouble(bearing.replaceAll("[^0-9.]", ""));
        // The arrow's text keeps its minus sign, because its angle may be negative.
        double arrow = Double.parseDouble(App.text(qibla, R.id.current_angle).replaceAll("[^0-9.-]", ""));
        // The arrow is the Qibla bearing minus the 90° heading, about 29°, within one degree.
        assertEquals(qiblaAngle - 90, arrow, 1);
        // Both images turn about the frame's centre, which must be their own.
        View frame = qibla.findViewById(R.id.qiblaLayout);
        for (int image : new int[]{R.id.compassImage, R.id.arrowImage}) {
            View view = qibla.findViewById(image);
            // Each image must match the frame's width and height, so its own pivot is the frame's
            // centre.
            assertEquals(frame.getWidth() + "x" + frame.getHeight(), view.getWidth() + "x" + view.getHeight());
        }

        // Gravity on -z means the screen faces down, which brings up the warning.
        sensors.sendSensorEventToListeners(event(Sensor.TYPE_ACCELEROMETER, 0, 0, -9.8f));
        assertEquals(View.VISIBLE, qibla.findViewById(R.id.noLocationLayout).getVisibility());
        assertEquals("Lay the device flat, screen facing up", App.text(qibla, R.id.noLocationText));

        // Left, the screen stops its polling timer.
        qibla.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.next(qibla);
        Thread.sleep(300);
        // java.util.Timer names its threads "Timer-N", so no such thread may still be alive after
        // the screen is left.
        assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("Timer-")));
    }

    @Test
    public void widgetShowsTheNextPrayerOrAskForALocation() throws Exception {
        App.launch();
        Context context = App.context();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(NextPrayerWidgetProvider.class, R.layout.widget_next_notification);
        View view = widgets.getViewFor(id);
        // With no location, only the empty-location view shows.
        assertEquals(View.VISIBLE, view.findViewById(R.id.emptyLocation).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.filledLocation).getVisibility());

        // Dhuhr is next, at 12 and some minutes, in the 12-hour format, with a notification alert.
        App.placeWhereItIs(10, 30);
        context.getSharedPreferences("configPrayer", Context.MODE_PRIVATE).edit().putInt("prayerHourFormat", 1).commit();
        // An alert value of 1 under adhanDuhr0 to adhanDuhr6 covers every day of the week; the
        // notification icon is then expected, not the adhan icon.
        for (int day = 0; day < 7; day++) {
            context.getSharedPreferences("configAdhan", Context.MODE_PRIVATE).edit().putInt("adhanDuhr" + day, 1).commit();
        }
        // A new widget is created so it is drawn from the updated preferences.
        id = widgets.createWidget(NextPrayerWidgetProvider.class, R.layout.widget_next_notification);
        view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.filledLocation).getVisibility());
        assertEquals("Next: Dhuhr", App.text(view, R.id.time_name));
        assertTrue(App.text(view, R.id.next_notification).matches("12:\\d\\d PM"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.next_notif).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.next_adhan).getVisibility());

        view.findViewById(R.id.widget_next_notification).performClick();
        // The click target starts MainActivity through the application context.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // It refreshes itself by alarm until it is removed.
        NextPrayerWidgetProvider provider = new NextPrayerWidgetProvider();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        provider.onEnabled(context);
        // onEnabled must schedule an alarm, and onDisabled must remove it so nothing stays
        // scheduled.
        assertNotNull(shadowOf(alarmManager).getNextScheduledAlarm());
        provider.onDisabled(context);
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }
}
