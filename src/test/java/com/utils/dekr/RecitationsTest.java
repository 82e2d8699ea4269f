/*
 * Exercises downloading, deleting and playing reciters' verse audio against an HttpServer started
 * once per class on the host:port given by the "dekr.media.host" system property. The server maps
 * each request path to a file under stubs/media and answers 404 with no body for anything missing.
 * Downloads land under the storage path in dekr_quran_surate/<qari>/<sura>/, and media() and
 * downloaded() build the two paths for the same file so sizes can be compared. ShadowMediaPlayer
 * records each player the app creates into players and is given durations or errors for downloaded
 * paths, so playback can be stepped with App.idle. await() polls because downloads run off the
 * main thread.
 */
package com.utils.dekr;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;
import com.utils.dekr.activities.RecitationsActivity;
import com.utils.dekr.activities.RecitationsListActivity;
import com.utils.dekr.items.AyaItem;
import com.utils.dekr.utils.StorageUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recitations against the stand-in media server: stubs/media served on the host the app is set to.
 */
@RunWith(RobolectricTestRunner.class)
public class RecitationsTest {

    /**
     * Its layout mirrors the URL paths the app requests.
     */
    private static final File MEDIA = new File("stubs/media");
    private static HttpServer server;
    private final List<MediaPlayer> players = new ArrayList<>();

    @BeforeClass
    public static void serveMedia() throws Exception {
        // The property must be "host:port": without the colon host[1] is out of range, and a
        // non-numeric port fails to parse.
        String[] host = System.getProperty("dekr.media.host").split(":");
        server = HttpServer.create(new InetSocketAddress(host[0], Integer.parseInt(host[1])), 0);
        server.createContext("/", exchange -> {
            File file = new File(MEDIA, exchange.getRequestURI().getPath());
            // A missing path or a directory gets an empty body.
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // For HttpExchange, -1 means no response body, so an existing empty file is also sent
            // as 200 with no body.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopMedia() {
        server.stop(0);
    }

    @Before
    public void players() {
        // Runs before each test on a fresh instance, so players starts empty. Players are added in
        // creation order, and the last one is taken as the current player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private static File media(int qari, String file) {
        // The served file for a reciter, built the way the server resolves URL paths, so its
        // length is what a full download should have.
        return new File(MEDIA, "share/SHARE_TOKEN_QARI_" + qari + "/" + file + ".mp3");
    }

    private static File downloaded(int qari, int sura, String file) {
        // Downloaded files have no extension, unlike the served .mp3.
        return new File(StorageUtils.getStoragePath(App.context()) + "/dekr_quran_surate/" + qari + "/" + sura + "/" + file);
    }

    /** Lets background work and the main looper run until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries, 50 ms apart (about 5 s), idling the main looper between checks. The
        // final assertion fails the test if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            App.idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View row(Activity activity, int position) {
        App.layout(activity);
        return ((ListView) activity.findViewById(android.R.id.list)).getChildAt(position);
    }

    @Test
    public void aReciterSuraDownloadsAndDeletes() throws Exception {
        // Settings row 5 opens the sura list for recitations. Its first sura opens the reciters
        // for sura 1, two here.
        Activity suras = App.open(App.settings(), 5);
        assertTrue(suras instanceof RecitationsListActivity);
        Activity recitations = App.open(suras, 0);
        assertTrue(recitations instanceof RecitationsActivity);
        assertEquals(2, ((ListView) recitations.findViewById(android.R.id.list)).getAdapter().getCount());
        assertTrue(App.texts(row(recitations, 0)).get(0).startsWith("1 - Reciter 1 ("));

        row(recitations, 0).findViewById(R.id.download).performClick();
        // The download ends when the row's OK indicator shows.
        await(() -> row(recitations, 0).findViewById(R.id.recit_ok).getVisibility() == View.VISIBLE);
        for (int aya = 1; aya <= 7; aya++) {
            // Names are sura and verse, each zero-padded to three digits: sura 1, verse 7 gives
            // "001007".
            String name = String.format("001%03d", aya);
            assertEquals(media(0, name).length(), downloaded(0, 1, name).length());
        }

        row(recitations, 0).findViewById(R.id.delete).performClick();
        // Deleting asks for confirmation. "No, cancel" keeps the files, "Yes" removes them and is
        // followed by an OK dialog, after which the download button returns.
        App.clickInDialog("No, cancel");
        assertTrue(downloaded(0, 1, "001001").exists());
        row(recitations, 0).findViewById(R.id.delete).performClick();
        App.clickInDialog("Yes");
        assertFalse(downloaded(0, 1, "001001").exists());
        App.clickInDialog("OK");
        assertEquals(View.VISIBLE, row(recitations, 0).findViewById(R.id.download).getVisibility());

        // A sura the server lacks stays to be downloaded.
        Activity baqara = App.open(App.open(App.settings(), 5), 1);
        row(baqara, 0).findViewById(R.id.download).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, row(baqara, 0).findViewById(R.id.download).getVisibility());

        // With no active network the download stops at a toast before any request.
        shadowOf((ConnectivityManager) App.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(recitations, 1).findViewById(R.id.download).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReadingPlayerDownloadsThenPlaysTheRangeVerseAfterVerse() throws Exception {
        for (int qari = 0; qari <= 1; qari++) {
            for (int aya = 1; aya <= 4; aya++) {
                // Gives verses 1 to 4 of sura 112 (0-based index 111) a 1000 ms duration and no
                // preparation delay for both reciters. Each verse then completes after one second
                // of idle time.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(downloaded(qari, 112, String.format("112%03d", aya)).getPath()),
                        new ShadowMediaPlayer.MediaInfo(1000, 0));
            }
        }
        Activity home = App.launch();
        // The reciter and sura index 111 are set before the Quran cell is clicked, so the reading
        // screen opens that sura with reciter 1.
        App.context().getSharedPreferences("configQorra", Context.MODE_PRIVATE).edit().putInt("qari", 1).commit();
        App.context().getSharedPreferences("position", Context.MODE_PRIVATE).edit().putInt("sourate_number", 111).commit();
        home.findViewById(R.id.arcQuran).performClick();
        Activity reading = App.next(home);
        ListView verses = (ListView) reading.findViewById(R.id.sourate_content);
        ((Spinner) reading.findViewById(R.id.end)).setSelection(2);
        // Selecting index 2 of the end spinner makes verse 3 the last of the range.
        App.idle(0);

        reading.findViewById(R.id.action_play_pause).performClick();
        // The first play tap downloads the sura, then plays it, so playback is awaited.
        await(() -> !players.isEmpty() && players.get(players.size() - 1).isPlaying());
        // The whole sura is downloaded, verse 4 included, though the range stops at verse 3.
        assertTrue(downloaded(1, 112, "112004").exists());
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(((AyaItem) verses.getAdapter().getItem(0)).isSelected());

        // The second tap pauses the same player and the third resumes it.
        reading.findViewById(R.id.action_play_pause).performClick();
        assertFalse(player.isPlaying());
        reading.findViewById(R.id.action_play_pause).performClick();
        assertTrue(player.isPlaying());

        // Each 1000 ms of idle time finishes one verse, and selection moves to the next row.
        App.idle(1000);
        assertTrue(((AyaItem) verses.getAdapter().getItem(1)).isSelected());
        assertFalse(((AyaItem) verses.getAdapter().getItem(0)).isSelected());
        App.idle(1000);
        assertTrue(((AyaItem) verses.getAdapter().getItem(2)).isSelected());
        // The range ends at verse 3: playing stops there.
        App.idle(1000);
        // After verse 3 playback stops and no verse stays selected.
        assertFalse(player.isPlaying());
        for (int aya = 0; aya < 4; aya++) {
            assertFalse(((AyaItem) verses.getAdapter().getItem(aya)).isSelected());
        }

        // Repeat goes back to the start of the range.
        reading.findViewById(R.id.action_repeat).performClick();
        reading.findViewById(R.id.action_play_pause).performClick();
        // With repeat on, three verses (3000 ms) bring playback back to the start of the range,
        // still playing.
        App.idle(3000);
        assertTrue(players.get(players.size() - 1).isPlaying());
        assertTrue(((AyaItem) verses.getAdapter().getItem(0)).isSelected());
        reading.findViewById(R.id.action_stop).performClick();
        assertFalse(players.get(players.size() - 1).isPlaying());
        // Stopped, repeat is off: one tap turns it on again.
        reading.findViewById(R.id.action_repeat).performClick();
        // The pressed background shows repeat is on again.
        assertEquals(R.drawable.image_button_pressed, shadowOf(reading.findViewById(R.id.action_repeat).getBackground()).getCreatedFromResId());

        // Another reciter, chosen while one plays, takes over once downloaded.
        reading.findViewById(R.id.action_play_pause).performClick();
        MediaPlayer first = players.get(players.size() - 1);
        ((Spinner) reading.findViewById(R.id.qari_list)).setSelection(0);
        App.idle(0);
        reading.findViewById(R.id.action_play_pause).performClick();
        await(() -> players.get(players.size() - 1) != first && players.get(players.size() - 1).isPlaying());
        assertFalse(first.isPlaying());

        // An unreadable file plays nothing, and the play button stays to try again.
        reading.findViewById(R.id.action_stop).performClick();
        // Makes setting that file as the data source throw, so playback cannot start and the play
        // icon stays.
        ShadowMediaPlayer.addException(DataSource.toDataSource(downloaded(0, 112, "112001").getPath()), new IOException("unreadable"));
        reading.findViewById(R.id.action_play_pause).performClick();
        assertEquals(R.drawable.ic_play_normal, shadowOf(((ImageButton) reading.findViewById(R.id.action_play_pause)).getDrawable()).getCreatedFromResId());

        // A sura the server lacks: nothing arrives, nothing plays.
        reading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Sura index 112 (sura 113) was never registered or served. The download dialog closes,
        // and no new player is created.
        Activity falaq = App.open(App.next(reading), 112);
        int created = players.size();
        falaq.findViewById(R.id.action_play_pause).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(created, players.size());
    }
}
