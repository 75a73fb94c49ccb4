/*
 * Drives the player bar's favourite checkbox through PlaybackTest's helpers, then checks the saved
 * list, the Station table on disk and playback from a saved row.
 */
package com.droidbaza.topradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SavedStationAdapter;
import app.station.Station;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourite checkbox stores stations in the database; the saved list follows it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Returns the sorted names in List.toString form, for example [Rock Antenne, Smooth Jazz
     * Lounge], so the adapter's order does not matter.
     */
    private static String savedNames(RecyclerView saved) {
        List<String> names = new ArrayList<>();
        for (Station station : ((SavedStationAdapter) saved.getAdapter()).stations) {
            names.add(station.name);
        }
        names.sort(null);
        return names.toString();
    }

    @Test
    public void tickedStationsAreSavedUntickedRemovedAndASavedRowPlays() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            RecyclerView saved = host.find(R.id.savedRecyclerView);
            PlaybackTest.play(host, "Rock Antenne");
            // cbFav acts on the station now playing, so each click follows a play call.
            host.<CheckBox>find(R.id.cbFav).performClick();
            PlaybackTest.play(host, "Smooth Jazz Lounge");
            host.<CheckBox>find(R.id.cbFav).performClick();
            assertTrue(host.waitFor(() -> savedNames(saved).equals("[Rock Antenne, Smooth Jazz Lounge]"), 10000));

            // Smooth Jazz Lounge is still playing, so this third click removes it.
            host.<CheckBox>find(R.id.cbFav).performClick();
            assertTrue(host.waitFor(() -> savedNames(saved).equals("[Rock Antenne]"), 10000));
            // The MyTabs file is opened read-only to check the row the app wrote, not just what
            // the adapter shows.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(host.app.getDatabasePath("MyTabs").getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
                 Cursor rows = db.rawQuery("SELECT stationuuid, name, url FROM Station", null)) {
                assertTrue(rows.moveToFirst());
                assertEquals("a1f0c7e2-0001 Rock Antenne http://streams.radio.test/rock-antenne",
                        rows.getString(0) + " " + rows.getString(1) + " " + rows.getString(2));
                assertEquals(1, rows.getCount());
            }

            // The result is not checked; the click below needs the one saved row laid out.
            host.waitFor(() -> saved.getChildCount() == 1, 2000);
            saved.getChildAt(0).performClick();
            PlaybackTest.waitPlaying(host, "Rock Antenne");
            assertEquals("http://streams.radio.test/rock-antenne", host.service.get().currentStation);
            // The checkbox shows the replayed station as saved.
            assertTrue(host.<CheckBox>find(R.id.cbFav).isChecked());
        }
    }
}
