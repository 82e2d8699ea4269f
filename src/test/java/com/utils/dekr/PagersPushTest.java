/*
 * Robolectric tests that drive the app's paged screens and its push-message path. The pager
 * helpers lay out an activity, take its ViewPager, look up the fragment for the current page
 * through the FragmentPagerAdapter and collect that page's texts. nextPage taps the title strip
 * and then lets queued work run. The tests check page titles and counts, page text across
 * recreation, the page position saved in the "position_frag" preferences, and back handling. The
 * push tests feed RemoteMessages to DekrMessagingService, read the posted notification from the
 * shadow NotificationManager, and start the activity that the notification's content intent holds.
 */
package com.utils.dekr;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.utils.dekr.activities.AllahNamesActivity;
import com.utils.dekr.activities.MainActivity;
import com.utils.dekr.activities.NotificationTopicDetailsActivity;
import com.utils.dekr.activities.PilierActivity;
import com.utils.dekr.activities.PiliersActivity;
import com.utils.dekr.activities.SaviezVousActivity;
import com.utils.dekr.services.DekrMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagersPushTest {

    /**
     * Layout comes first, so the pager's adapter and current item reflect a drawn screen before
     * anything is read.
     */
    private static ViewPager pager(Activity activity) {
        App.layout(activity);
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    /** The view of the page shown. */
    private static View pageView(Activity activity) {
        ViewPager pager = pager(activity);
        // On a FragmentPagerAdapter, instantiateItem returns the fragment already attached for
        // that position, so getView gives the view on screen rather than a new one.
        return ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /** The texts of the page shown. */
    private static List<String> page(Activity activity) {
        return App.texts(pageView(activity));
    }


    private static void back(Activity activity) {
        // Calls onKeyDown directly so the activity's own back handling runs; the tests rely on it
        // to step the pager back before the screen is left.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the right third of the title strip: the next page. */
    private static void nextPage(Activity activity) {
        View indicator = activity.findViewById(R.id.indicator);
        // An ACTION_UP at x = width - 1 and y = 1 lands in the rightmost third of the strip; the
        // event's times and meta state are all zero.
        indicator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, indicator.getWidth() - 1, 1, 0));
        // Lets queued work run, with 1000 as the bound given, so the page change and any saved
        // position are in place before the next read.
        App.idle(1000);
    }

    @Test
    public void aPillarOpensItsPagesAndBackPagesLeftThenReturns() throws Exception {
        // Menu entry 0 is expected to open the pillars screen.
        Activity pillars = App.menu(0);
        assertTrue(pillars instanceof PiliersActivity);
        pillars.findViewById(R.id.pilier_salat).performClick();
        Activity prayer = App.next(pillars);
        assertTrue(prayer instanceof PilierActivity);
        assertEquals("Prayer", ((PilierActivity) prayer).getSupportActionBar().getTitle());
        // There are three prayer pages; page titles are zero-based, so index 1 is the second
        // title, "priere 2".
        assertEquals(3, pager(prayer).getAdapter().getCount());
        assertEquals("priere 2", pager(prayer).getAdapter().getPageTitle(1));
        assertEquals(List.of("Title of priere page 1", "Content of priere page 1"), page(prayer));

        nextPage(prayer);
        assertEquals(List.of("Title of priere page 2", "Content of priere page 2"), page(prayer));
        // Rotated, the pages keep their text.
        prayer = App.recreate(prayer);
        assertEquals(List.of("Title of priere page 2", "Content of priere page 2"), page(prayer));
        // A hardware key other than back is left to the system.
        assertFalse(prayer.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back from page 1 only moves the pager to page 0; the second back leaves for
        // the pillars screen.
        back(prayer);
        assertEquals(0, pager(prayer).getCurrentItem());
        back(prayer);
        assertTrue(App.next(prayer) instanceof PiliersActivity);
    }

    @Test
    public void namesOfAllahPageAndRememberThePage() throws Exception {
        Activity pillars = App.menu(0);
        pillars.findViewById(R.id.asmaa_allah).performClick();
        Activity names = App.next(pillars);
        assertTrue(names instanceof AllahNamesActivity);
        // One hundred pages, one per name, titled from "Name 1".
        assertEquals(100, pager(names).getAdapter().getCount());
        assertEquals("Name 1", pager(names).getAdapter().getPageTitle(0));
        assertEquals(List.of("الاسم 1", "Meaning of name 1"), page(names));

        nextPage(names);
        nextPage(names);
        // Two taps from page 0 leave the pager on position 2, saved under "position_names"; the
        // default of -1 makes a missing value fail.
        assertEquals(2, App.context().getSharedPreferences("position_frag", Context.MODE_PRIVATE).getInt("position_names", -1));
        names = App.recreate(names);
        assertEquals(List.of("الاسم 3", "Meaning of name 3"), page(names));
        // The Arabic title is expected in the serif typeface.
        assertEquals(Typeface.SERIF, ((TextView) pageView(names).findViewById(R.id.title_names)).getTypeface());
        names.finish();
        // Once the activity is finished, a fresh start with the same intent still opens on the
        // third name, so the page is restored from preferences and not only from saved instance
        // state.
        assertEquals(List.of("الاسم 3", "Meaning of name 3"), page(App.start(names.getIntent())));
    }

    @Test
    public void questionsShowTheirAnswersWithSymbolsAndRememberThePage() throws Exception {
        Activity questions = App.menu(5);
        assertTrue(questions instanceof SaviezVousActivity);
        assertEquals(5, pager(questions).getAdapter().getCount());
        assertEquals("Question 1", page(questions).get(0));
        ViewPager pager = pager(questions);
        Fragment first = (Fragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
        Spanned answer = (Spanned) ((TextView) first.getView().findViewById(R.id.content_sv)).getText();
        // The answer is a Spanned that holds exactly one ImageSpan, the inline symbol.
        assertEquals(1, answer.getSpans(0, answer.length(), ImageSpan.class).length);

        nextPage(questions);
        // The questions screen stores its page under its own key, "position_sav", in the same
        // preferences file.
        assertEquals(1, App.context().getSharedPreferences("position_frag", Context.MODE_PRIVATE).getInt("position_sav", -1));
        assertEquals("Question 2", page(App.recreate(questions)).get(0));
        assertEquals("Question 2", page(App.start(questions.getIntent())).get(0));
    }

    private static RemoteMessage message(String topic, String... data) {
        Map<String, String> map = new HashMap<>();
        // data is read as key/value pairs, so an even count is required; with an odd count, data[i
        // + 1] runs past the end of the array.
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        // The sender is given as "/topics/<topic>", because the service decides by topic, as the
        // unknown_topic case shows.
        return new RemoteMessage("/topics/" + topic, map);
    }

    @Test
    public void aPushMessageNotifiesAndItsTapShowsTheDetails() throws Exception {
        Context context = App.context();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        DekrMessagingService service = Robolectric.buildService(DekrMessagingService.class).create().get();
        service.onMessageReceived(message("unknown_topic", "notif_title", "Hello"));
        service.onMessageReceived(message("actu_lite"));
        // Both an unknown topic and a known topic with no data post nothing.
        assertEquals(0, shadowOf(notifications).size());

        service.onMessageReceived(message("actu_lite", "notif_title", "News", "notif_body_fr_part_1", "Bonjour",
                "notif_body_fr_part_2", "à tous", "notif_body_ar", "مرحبا", "notif_extra", "More"));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("News", shadowOf(notification).getContentTitle());
        // The notification shows the title and a fixed prompt, not the message body.
        assertEquals("Tap to read the message", shadowOf(notification).getContentText());

        // Robolectric's shadow PendingIntent keeps the intent it was built from, and starting that
        // intent acts as the user's tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity details = App.start(tap);
        assertTrue(details instanceof NotificationTopicDetailsActivity);
        assertEquals("News", App.text(details, R.id.title_notif));
        // The French body is the two parts joined; trim allows whitespace around the joined text.
        assertEquals("Bonjour à tous", App.text(details, R.id.content_notif_fr).trim());
        assertEquals("مرحبا", App.text(details, R.id.content_notif_ar));
        assertEquals("More", App.text(details, R.id.extra_notif));
        back(details);
        // Back from the details screen goes to the main screen.
        assertTrue(App.next(details) instanceof MainActivity);
    }

    @Test
    public void aTrayNotificationTapStartsTheSplashThenTheDetails() throws Exception {
        // The extras mirror those a tray notification tap delivers to the launcher: the sender
        // under "from" and the data keys as extras, here with one undivided notif_body_fr.
        Intent launcher = App.launcher().putExtra("from", "/topics/event_lite").putExtra("notif_title", "Event")
                .putExtra("notif_body_fr", "Rendez-vous");
        // The splash screen forwards to the details screen; 1000 is the wait passed to the helper.
        Activity details = App.next(App.start(launcher), 1000);
        assertTrue(details instanceof NotificationTopicDetailsActivity);
        assertEquals("Event", App.text(details, R.id.title_notif));
        assertEquals("Rendez-vous", App.text(details, R.id.content_notif_fr));
        // Without notif_extra, the extra view is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.extra_notif).getVisibility());
    }
}
