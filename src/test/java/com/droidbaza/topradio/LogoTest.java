/*
 * Finds a station's row, scrolls to it and reads which resource its logo drawable came from. The
 * error drawable's id means the logo failed; any other value means a loaded image is shown.
 */
package com.droidbaza.topradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StationAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Station rows and the player show the served logo, or the error drawable. */
@RunWith(RobolectricTestRunner.class)
public class LogoTest {

    private static int logoResource(AppHost host, String name) {
        RecyclerView list = host.find(R.id.mainRecyclerView);
        List<app.station.Station> shown = ((StationAdapter) list.getAdapter()).filteredStations;
        for (int i = 0; i < shown.size(); i++) {
            if (name.equals(shown.get(i).name)) {
                list.scrollToPosition(i);
                // Idling 1.5 s lets the row bind and Glide finish or fail the load before the
                // drawable is read.
                host.idle(1500);
                Drawable logo = ((StationAdapter.StationViewHolder) list.findViewHolderForAdapterPosition(i)).logo.getDrawable();
                return shadowOf(logo).getCreatedFromResId();
            }
        }
        // A name missing from the shown list fails the test, with the name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void servedLogosShowAndMissingOrEmptyOnesShowError() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            assertNotEquals(R.drawable.error, logoResource(host, "Rock Antenne"));
            assertEquals(R.drawable.error, logoResource(host, "Beat Street"));
            assertEquals(R.drawable.error, logoResource(host, "Club Dance"));

            PlaybackTest.play(host, "Hit Parade");
            // The player bar's logo is checked the same way once Hit Parade plays.
            Drawable playerLogo = host.<ImageView>find(R.id.imageStationPlayer).getDrawable();
            assertNotEquals(R.drawable.error, shadowOf(playerLogo).getCreatedFromResId());
        }
    }
}
