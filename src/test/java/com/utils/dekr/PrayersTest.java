/*
 * Robolectric tests of the prayer screens, run with Europe/Paris as the default zone. They cover
 * searching, picking, validating, editing and deleting a city on PrayersActivity, the date picker,
 * the weekly calendar, and the prayer settings list. Expected times are recomputed with a fresh
 * PrayTime for the same day, so the screens are checked against the calculator rather than against
 * fixed times. The "configLocation", "configNextPrayer" and "configPrayer" preferences are read to
 * check what the screens wrote.
 */
package com.utils.dekr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.dekr.activities.AdhanActivity;
import com.utils.dekr.activities.CalendarPrayersActivity;
import com.utils.dekr.activities.PrayerSettingsActivity;
import com.utils.dekr.activities.PrayersActivity;
import com.utils.dekr.activities.SettingsActivity;
import com.utils.dekr.items.PrayerSettingsItem;
import com.utils.dekr.items.PrayerTimesItem;
import com.utils.dekr.pray.times.PrayTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final SharedPreferences location = App.context().getSharedPreferences("configLocation", Context.MODE_PRIVATE);

    @Before
    public void paris() {
        // The Calendar objects the tests build use the default zone; Paris keeps "today" in step
        // with the saved city.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The prayer screen, reached from the home screen's prompt. */
    private static PrayersActivity openPrayers() throws Exception {
        Activity home = App.launch();
        // location_empty is the prompt the home screen shows when no city is saved.
        home.findViewById(R.id.location_empty).performClick();
        return (PrayersActivity) App.next(home);
    }

    /** Types in the city box and returns the suggestions. */
    private static ListAdapter search(PrayersActivity prayers, String text) {
        AutoCompleteTextView box = (AutoCompleteTextView) prayers.findViewById(R.id.locationAC);
        box.setText(text);
        // Returns the box's adapter, which the caller reads as the suggestions for the typed text.
        return box.getAdapter();
    }

    private static void pick(PrayersActivity prayers, ListAdapter suggestions, int position) {
        AutoCompleteTextView box = (AutoCompleteTextView) prayers.findViewById(R.id.locationAC);
        View row = suggestions.getView(position, null, new ListView(prayers));
        // Builds the row view for the position and calls the click listener directly with a null
        // parent, so the listener must work from the row, position and id alone.
        box.getOnItemClickListener().onItemClick(null, row, position, position);
    }

    private static List<String> today(Calendar day) {
        // A fresh PrayTime reads the current preferences, so it matches what the screen computed.
        return new PrayTime().calculPrayers(App.context(), day);
    }

    @Test
    public void searchPickValidateEditAndDeleteACity() throws Exception {
        PrayersActivity prayers = openPrayers();
        // A text with no match leaves no suggestions.
        assertEquals(0, search(prayers, "Zzz").getCount());
        ListAdapter suggestions = search(prayers, "Par");
        assertEquals(1, suggestions.getCount());
        assertEquals("Paris, France", suggestions.getItem(0).toString());

        pick(prayers, suggestions, 0);
        assertEquals(View.VISIBLE, prayers.findViewById(R.id.validateLocation).getVisibility());
        assertEquals("Paris, France", App.text(prayers, R.id.locationLabel));
        // Picking shows the label and the validate button; cancel must clear location_tmp_name and
        // bring the search box back.
        prayers.findViewById(R.id.cancelLocation).performClick();
        assertNull(location.getString("location_tmp_name", null));
        assertEquals(View.VISIBLE, prayers.findViewById(R.id.locationAC).getVisibility());

        pick(prayers, search(prayers, "Par"), 0);
        prayers.findViewById(R.id.validateLocation).performClick();
        assertEquals("Paris, France", location.getString("locationName", null));
        // Coordinates are stored as strings, not numbers.
        assertEquals("48.8566", location.getString("locationLati", null));
        assertEquals("2.3522", location.getString("locationLong", null));
        assertEquals("Europe/Paris", location.getString("locationTz", null));

        ListView list = (ListView) prayers.findViewById(android.R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Seven rows from eight slots: the sunset slot is left out, since row 5 is Maghrib and row
        // 6 is Isha.
        assertEquals(7, list.getAdapter().getCount());
        int next = App.context().getSharedPreferences("configNextPrayer", Context.MODE_PRIVATE).getInt("nextOrder", -1);
        // Maps a slot to a row by skipping the sunset slot: nextOrder 7 (Isha) gives row 6, while
        // 3 (Dhuhr) stays row 3.
        assertTrue(((PrayerTimesItem) list.getAdapter().getItem(next > 4 ? next - 1 : next)).isCurrent());
        Calendar shown = new GregorianCalendar();
        // When the next prayer is tomorrow, the screen shows tomorrow's date and times.
        if (App.context().getSharedPreferences("configNextPrayer", Context.MODE_PRIVATE).getBoolean("nextTomorrow", false)) {
            shown.add(Calendar.DATE, 1);
        }
        assertEquals(String.format("%02d", shown.get(Calendar.DAY_OF_MONTH)), App.text(prayers, R.id.dayGregNum));
        // The last row, 6, holds slot 7, Isha.
        assertEquals(today(shown).get(7), ((PrayerTimesItem) list.getAdapter().getItem(6)).getTime());
        assertEquals(" * Grande Mosquée de Paris: Fajr 18°, Isha 17°.", App.text(prayers, R.id.calcul_tit));

        // A row opens its alerts; Maghrib is the sixth row and the seventh slot.
        list.performItemClick(null, 5, 5);
        Intent adhan = shadowOf(prayers).getNextStartedActivity();
        assertEquals(AdhanActivity.class.getName(), adhan.getComponent().getClassName());
        assertEquals("adhanMaghreb", adhan.getStringExtra("adhanKey"));
        // adhanPos carries the row index, not the slot index.
        assertEquals(5, adhan.getIntExtra("adhanPos", -1));

        // Now that a city is saved, the home screen's prayer arc leads to the prayer screen.
        prayers = openPrayersWithLocation();
        prayers.findViewById(R.id.editLocation).performClick();
        // Edit puts back only the part of the name before the comma.
        assertEquals("Paris", ((TextView) prayers.findViewById(R.id.locationAC)).getText().toString());
        prayers.findViewById(R.id.deleteLocation).performClick();
        assertNull(location.getString("locationName", null));
        assertEquals(View.GONE, prayers.findViewById(android.R.id.list).getVisibility());
    }

    @Test
    public void theDateHeaderShowsAnotherDay() throws Exception {
        // Saved directly, so the test does not go through the search.
        App.saveLocation("Paris, France", 48.8566, 2.3522, "Europe/Paris");
        PrayersActivity prayers = openPrayersWithLocation();
        prayers.findViewById(R.id.prayerCalendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = new GregorianCalendar();
        day.add(Calendar.DATE, 10);
        // Ten days ahead, set on the picker and confirmed with its positive button.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);

        assertEquals(String.format("%02d", day.get(Calendar.DAY_OF_MONTH)), App.text(prayers, R.id.dayGregNum));
        ListView list = (ListView) prayers.findViewById(android.R.id.list);
        assertEquals(today(day).get(1), ((PrayerTimesItem) list.getAdapter().getItem(1)).getTime());
        // Another day has no current prayer, so no row is checked.
        assertEquals(ListView.INVALID_POSITION, list.getCheckedItemPosition());
    }

    /** The prayer screen of the saved city, reached from the home screen's prayer arc. */
    private static PrayersActivity openPrayersWithLocation() throws Exception {
        Activity home = App.launch();
        home.findViewById(R.id.arcPrayer).performClick();
        return (PrayersActivity) App.next(home);
    }

    @Test
    public void calendarShowsSevenDaysFromTomorrowAndPagesByWeek() throws Exception {
        App.saveLocation("Paris, France", 48.8566, 2.3522, "Europe/Paris");
        PrayersActivity prayers = openPrayersWithLocation();
        // The menu action is sent as a RoboMenuItem, with no real menu involved.
        prayers.onOptionsItemSelected(new RoboMenuItem(R.id.action_calendar_prayers));
        Activity calendar = App.next(prayers);
        assertTrue(calendar instanceof CalendarPrayersActivity);
        assertEquals("Paris, France", App.text(calendar, R.id.locLabel));

        ListView list = (ListView) calendar.findViewById(android.R.id.list);
        // Eight items, and child 1 is tomorrow's row.
        assertEquals(8, list.getAdapter().getCount());
        Calendar tomorrow = new GregorianCalendar();
        tomorrow.add(Calendar.DATE, 1);
        // Layout is needed before getChildAt returns row views.
        App.layout(calendar);
        List<String> row = App.texts(list.getChildAt(1));
        assertEquals(today(tomorrow).get(1), row.get(1));
        // In a row, text 1 is Fajr and text 6 is slot 7, Isha.
        assertEquals(today(tomorrow).get(7), row.get(6));

        calendar.findViewById(R.id.calRight).performClick();
        // The right arrow moves a whole week, so child 1 becomes tomorrow plus seven days.
        tomorrow.add(Calendar.DATE, 7);
        App.layout(calendar);
        assertEquals(today(tomorrow).get(3), App.texts(list.getChildAt(1)).get(3));
        calendar.findViewById(R.id.calLeft).performClick();
        // The left arrow moves back the same week.
        tomorrow.add(Calendar.DATE, -7);
        App.layout(calendar);
        assertEquals(today(tomorrow).get(3), App.texts(list.getChildAt(1)).get(3));
    }

    @Test
    public void prayerSettingsStoreChoicesAdjustmentsAndReset() throws Exception {
        // Settings entry 2 is expected to be the prayer settings.
        Activity settings = App.open(App.settings(), 2);
        assertTrue(settings instanceof PrayerSettingsActivity);
        SharedPreferences prayer = App.context().getSharedPreferences("configPrayer", Context.MODE_PRIVATE);
        ExpandableListView list = (ExpandableListView) settings.findViewById(android.R.id.list);
        assertEquals(7, list.getExpandableListAdapter().getGroupCount());

        // Method: Union of Islamic Organisations of France.
        App.pick(list, 0, 1);
        assertEquals(1, prayer.getInt("prayerMethod", -1));
        assertTrue(((PrayerSettingsItem) list.getExpandableListAdapter().getGroup(0))
                .getDescription().startsWith("Union"));

        // Adjustments: Dhuhr +1, then save.
        list.expandGroup(5);
        App.layout(settings);
        View editor = list.getExpandableListAdapter().getChildView(5, 0, true, null, list);
        ListView rows = (ListView) editor.findViewById(R.id.parametersGV);
        // Row 1 of the editor's list is Dhuhr.
        View dhuhr = rows.getAdapter().getView(1, null, rows);
        ((ViewGroup) ((ViewGroup) dhuhr).getChildAt(0)).getChildAt(0).findViewById(R.id.add).performClick();
        // Drawn again, the row shows the new value.
        dhuhr = rows.getAdapter().getView(1, null, rows);
        // One tap on add takes the Dhuhr offset from its default of 1 to 2; the same default of 1
        // reappears after the reset below.
        assertEquals("2", App.text(((ViewGroup) ((ViewGroup) dhuhr).getChildAt(0)).getChildAt(0), R.id.val));
        editor.findViewById(R.id.saveSpecial).performClick();
        assertEquals(2, prayer.getInt("prayerAdj3", -1));
        // Saving stores prayerAdj3 and collapses the group.
        assertFalse(list.isGroupExpanded(5));

        // Reset, confirmed.
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.action_reinit_prayers));
        App.clickInDialog("Yes");
        assertEquals(0, prayer.getInt("prayerMethod", -1));
        // The reset restores method 0 and a Dhuhr offset of 1, not 0.
        assertEquals(1, prayer.getInt("prayerAdj3", -1));

        // Back closes an open group first, then returns to the calling screen.
        list.expandGroup(1);
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(list.isGroupExpanded(1));
        // The first back only collapses the open group and starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second back starts SettingsActivity explicitly.
        assertEquals(SettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
