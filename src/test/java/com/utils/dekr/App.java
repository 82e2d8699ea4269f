package com.utils.dekr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper doing the host's part: starts the app from its launcher and the activities it
 * starts, lets time pass, reads what a screen shows.
 */
public final class App {

    private App() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent the launcher starts the app with. */
    public static Intent launcher() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName());
        List<ResolveInfo> found = context().getPackageManager().queryIntentActivities(launcher, 0);
        return launcher.setClassName(context(), found.get(0).activityInfo.name);
    }

    /** Starts the launcher activity, lets its splash run, and returns the screen it went on to. */
    public static Activity launch() throws Exception {
        return next(start(launcher()), 1000);
    }

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Creates, starts and resumes the activity of the intent. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Rebuilds the screen as Android does on rotation: its state saved, then restored. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity).recreate();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen of a cell of the home screen's menu grid (two cells a row). */
    public static Activity menu(int cell) throws Exception {
        Activity home = launch();
        layout(home);
        ViewGroup row = (ViewGroup) ((ListView) home.findViewById(android.R.id.list)).getChildAt(cell / 2);
        ((ViewGroup) row.getChildAt(cell % 2)).getChildAt(0).performClick();
        return next(home);
    }

    /** The settings screen, opened from the home screen's menu. */
    public static Activity settings() throws Exception {
        Activity home = launch();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        return next(home);
    }

    /** Taps the row of the screen's list at the position and returns the screen it started. */
    public static Activity open(Activity activity, int position) throws Exception {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        list.setSelection(position);
        layout(activity);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Some lists take taps on their rows, the others through the list.
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, position, position);
        }
        return next(activity);
    }

    /** Taps a child of an expandable list, its group opened first. */
    public static void pick(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        idle(0);
    }

    /** Lets the given milliseconds pass, then starts the activity the screen started, if any. */
    public static Activity next(Activity from, long millis) throws Exception {
        idle(millis);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next = intent == null ? null : start(intent);
        // A screen that finished is stopped and destroyed once the next one shows.
        ActivityController<? extends Activity> controller = controllers.remove(from);
        if (controller != null && from.isFinishing()) {
            controller.pause().stop().destroy();
        }
        return next;
    }

    /** Starts the activity the screen started. */
    public static Activity next(Activity from) throws Exception {
        return next(from, 0);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lays the screen out at 480x800, so that its lists hold their rows. */
    public static View layout(Activity activity) {
        return layout(activity, 800);
    }

    /** Lays the screen out 480 wide and the given height. */
    public static View layout(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
        return root;
    }

    /** The texts shown under the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the visible view under the root whose text is the given one. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        idle(0);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button of the dialog shown last whose text is the given one. */
    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The text of a TextView of the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Saves a place on the equator where it is now the given hour, in a whole-hour zone: its
     * noon comes the given minutes after 12:00, Isha near 19:10, the night third near 2:00.
     */
    public static void placeWhereItIs(int hour, int noonMinutesLate) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = ((hour - utcHour) % 24 + 24) % 24;
        offset = offset > 12 ? offset - 24 : offset;
        saveLocation("Equator, Nowhere", 0, 15 * offset - noonMinutesLate / 4d,
                offset == 0 ? "Etc/GMT" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset));
    }

    /** Saves a location as a validated city search does. */
    public static void saveLocation(String name, double latitude, double longitude, String zone) {
        context().getSharedPreferences("configLocation", Context.MODE_PRIVATE).edit()
                .putString("locationName", name)
                .putString("locationLati", String.valueOf(latitude))
                .putString("locationLong", String.valueOf(longitude))
                .putString("locationTz", zone)
                .commit();
    }
}
