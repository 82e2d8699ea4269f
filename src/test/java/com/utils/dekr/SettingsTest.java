/*
 * Checks the settings screen's six rows, the application-language screen and the storage screen.
 * Row clicks are checked through the intents they start instead of running the targets, and each
 * intent carries "classBack" set to SettingsActivity, the screen the target returns to. Choices
 * are kept in the "LanguagePref" and "DevicesPref" preferences. Save buttons write them and cancel
 * buttons leave them, and the tests read them back directly or through
 * StorageUtils.getStoragePath.
 */
package com.utils.dekr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ListView;

import com.utils.dekr.activities.AdhanNotificationsActivity;
import com.utils.dekr.activities.DeviceChoiseActivity;
import com.utils.dekr.activities.LanguageApplicationActivity;
import com.utils.dekr.activities.LanguageTranslationSettingsActivity;
import com.utils.dekr.activities.MainActivity;
import com.utils.dekr.activities.PrayerSettingsActivity;
import com.utils.dekr.activities.RecitationsListActivity;
import com.utils.dekr.activities.SettingsActivity;
import com.utils.dekr.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsRowsOpenTheirScreensAndBackGoesHome() throws Exception {
        Activity settings = App.settings();
        ListView rows = (ListView) settings.findViewById(android.R.id.list);
        App.layout(settings);
        assertEquals(List.of("Application language", "Quran translation", "Prayer settings", "Adhan and notifications",
                "Storage", "Recitations"), App.texts(rows));

        List<Class<?>> targets = Arrays.asList(LanguageApplicationActivity.class, LanguageTranslationSettingsActivity.class,
                PrayerSettingsActivity.class, AdhanNotificationsActivity.class, DeviceChoiseActivity.class,
                RecitationsListActivity.class);
        for (int i = 0; i < targets.size(); i++) {
            // A null view is enough for the click. getNextStartedActivity takes the intent off the
            // queue, so each pass sees the one its own click started.
            rows.performItemClick(null, i, i);
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(targets.get(i).getName(), started.getComponent().getClassName());
            assertEquals(SettingsActivity.class, started.getSerializableExtra("classBack"));
        }
        // Back from settings leads to the home screen.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(App.next(settings) instanceof MainActivity);
    }

    @Test
    public void theChosenLanguageIsTheHomeScreensAfterSave() throws Exception {
        Activity languages = App.open(App.settings(), 0);
        assertTrue(languages instanceof LanguageApplicationActivity);
        App.layout(languages);
        assertEquals(List.of("English", "Français", "العربية"), App.texts(languages.findViewById(android.R.id.list)));

        // Cancel drops the pick.
        App.open(languages, 2);
        languages.findViewById(R.id.cancelBackLang).performClick();
        assertTrue(App.next(languages) instanceof SettingsActivity);
        SharedPreferences language = App.context().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        assertEquals("en", language.getString("langue", null));

        languages = App.open(App.settings(), 0);
        // Picking French and saving returns to the home screen, whose cells now show French
        // labels.
        App.open(languages, 1);
        languages.findViewById(R.id.saveBackLang).performClick();
        Activity home = App.next(languages);
        assertTrue(home instanceof MainActivity);
        assertEquals("fr", language.getString("langue", null));
        App.layout(home);
        assertEquals(List.of("Piliers", "Coran", "Prières", "Hadith", "Citadelle", "Q&R"),
                App.texts(home.findViewById(android.R.id.list)));
        // The home title shows a date as day, month name and four-digit year, then a bar and more
        // text.
        assertTrue(((MainActivity) home).getSupportActionBar().getTitle().toString().matches("\\d+ \\S+ \\d{4} \\| .+"));

        // Each settings screen then takes its title in that language.
        List<String> titles = new ArrayList<>();
        // Rows 0, 1 and 4 are the language, translation and storage screens, each opened fresh
        // from settings.
        for (int row : new int[]{0, 1, 4}) {
            titles.add(((AppCompatActivity) App.open(App.settings(), row)).getSupportActionBar().getTitle().toString());
        }
        assertEquals(List.of("Langue de l'application", "Traduction du Coran", "Stockage"), titles);
    }

    @Test
    public void theChosenStorageIsWhereDownloadsGo() throws Exception {
        Activity storage = App.open(App.settings(), 4);
        assertTrue(storage instanceof DeviceChoiseActivity);
        App.layout(storage);
        assertTrue(App.texts(storage.findViewById(android.R.id.list)).get(0).startsWith("Internal memory ("));
        // The first storage entry is internal memory, the one row 0 selects.
        String internal = StorageUtils.getStorageList(App.context()).get(0).getPath();
        // Downloads went elsewhere until now.
        String elsewhere = App.context().getCacheDir().getPath();
        SharedPreferences devices = App.context().getSharedPreferences("DevicesPref", Context.MODE_PRIVATE);
        // The preference is seeded with the cache directory so a save has a visible change to
        // make.
        devices.edit().putString("device", elsewhere).commit();

        App.open(storage, 0);
        // Cancel keeps the seeded path, and the later save of row 0 replaces it with the internal
        // memory path.
        storage.findViewById(R.id.cancelBackLang).performClick();
        assertEquals(elsewhere, StorageUtils.getStoragePath(App.context()));

        storage = App.open(App.settings(), 4);
        App.open(storage, 0);
        storage.findViewById(R.id.saveBackLang).performClick();
        assertEquals(internal, StorageUtils.getStoragePath(App.context()));
    }
}
