/*
 * play and waitPlaying, shared with the other tests, tap a station row and wait until the service
 * plays and the player bar shows the name. The tests check what a play sets up, that a stopped
 * activity ignores player events, and that the bar opens PlayedActivity.
 */
package com.droidbaza.topradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StationAdapter;
import app.station.Station;

import com.droidbaza.topradio.utils.PlayService;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A tap on a station plays it in the foreground service; the player bar opens PlayedActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /** Taps the shown row of the station list that has the name, and waits until it plays. */
    static void play(AppHost host, String name) {
        RecyclerView list = host.find(R.id.mainRecyclerView);
        List<Station> shown = ((StationAdapter) list.getAdapter()).filteredStations;
        // The loop does not stop at the first match, so every shown row with that name is tapped.
        for (int i = 0; i < shown.size(); i++) {
            if (name.equals(shown.get(i).name)) {
                list.scrollToPosition(i);
                // Idling after the scroll lets the row be laid out, so
                // findViewHolderForAdapterPosition finds it.
                host.idle(100);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        waitPlaying(host, name);
    }

    /** Waits until the player shows the station and the service plays. */
    static void waitPlaying(AppHost host, String name) {
        PlayService service = host.service.get();
        // The title check makes sure the bar shows this station and not one still playing from
        // before.
        assertTrue(host.waitFor(() -> service.player != null && service.player.isPlaying()
                && name.equals(host.<TextView>find(R.id.titleStationPlayer).getText().toString()), 20000));
    }

    private static List<String> requestLines(AppHost host) throws InterruptedException {
        List<String> lines = new ArrayList<>();
        // A zero timeout makes takeRequest return null once the queue is empty, so this drains
        // every request recorded so far.
        for (RecordedRequest request; (request = host.server.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            lines.add(request.getRequestLine());
        }
        return lines;
    }

    @Test
    public void tapPlaysTheStationInTheForegroundAndAnotherReplacesIt() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.app);
            PlayService service = host.service.get();
            // Each row holds the station name, its stream URL and the stream title expected in
            // preferences.
            String[][] stations = {
                    {"Rock Antenne", "http://streams.radio.test/rock-antenne", "Riff Brothers - Open Road"},
                    {"Hit Parade", "http://streams.radio.test/hit-parade", "Neon Kids - Summer Again"}};
            for (String[] station : stations) {
                play(host, station[0]);
                assertEquals(station[1], service.currentStation);
                // The stream request reached the local server through the proxy.
                assertTrue(requestLines(host).contains("GET " + station[1] + " HTTP/1.1"));
                // The title reaches the name_metadata preference only once the stream's metadata
                // is read, hence the wait.
                assertTrue(host.waitFor(() -> station[2].equals(prefs.getString("name_metadata", null)), 10000));
                Notification notification = shadowOf(service).getLastForegroundNotification();
                // The title is the NAME preference that NotificationSettings reads, already set to
                // the tapped station.
                assertEquals(station[0], notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
                assertSame(service.player, host.<PlayerView>find(R.id.video_view).getPlayer());
                assertNotNull(host.find(R.id.imageStationPlayer).getAnimation());
            }

            // Stopped, the player bar takes no player events; started again, it follows them.
            ImageView image = host.find(R.id.imageStationPlayer);
            host.activity.pause().stop();
            // Cleared first, so a later null proves no new animation started while the activity
            // was stopped.
            image.clearAnimation();
            // Toggling play-when-ready fires player events without changing the stream.
            service.player.setPlayWhenReady(false);
            service.player.setPlayWhenReady(true);
            host.idle(200);
            assertNull(image.getAnimation());
            host.activity.start().resume();
            // Idles so the resumed activity is listening again before the next toggle.
            host.idle(200);
            service.player.setPlayWhenReady(false);
            service.player.setPlayWhenReady(true);
            host.idle(200);
            assertNotNull(image.getAnimation());
        }
    }

    @Test
    public void playerBarOpensPlayedActivityWhichFollowsTheStreamTitle() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            play(host, "Hit Parade");
            host.find(R.id.player).performClick();
            // The tap shows up as a started-activity intent; no activity is launched by it.
            Intent opened = shadowOf(host.activity.get()).getNextStartedActivity();
            assertEquals(PlayedActivity.class.getName(), opened.getComponent().getClassName());

            // PlayedActivity is built from that intent and shares the app's default preferences.
            ActivityController<PlayedActivity> played = Robolectric.buildActivity(PlayedActivity.class, opened).setup();
            assertEquals("Hit Parade", played.get().<TextView>findViewById(R.id.playedName).getText().toString());
            // commit writes at once and the assertion follows with no idling, so the listener
            // updates the title immediately.
            PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString("name_metadata", "Next Song").commit();
            assertEquals("Next Song", played.get().<TextView>findViewById(R.id.playedTitle).getText().toString());
            played.pause().stop().destroy();
        }
    }
}
