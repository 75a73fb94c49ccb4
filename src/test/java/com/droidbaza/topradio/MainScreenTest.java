/*
 * Each test starts a fresh AppHost on a stations file, acts through clicks, the SearchView or the
 * filter, and compares the shown station names. shownNames reads the adapter's filteredStations
 * rather than the views, so it also counts rows that are off screen.
 */
package com.droidbaza.topradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StationAdapter;
import app.station.Station;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The station list: loading, categories, popular and search. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * A TreeSet sorts the names and drops duplicates, so equal names count once.
     */
    private static TreeSet<String> shownNames(AppHost host) {
        TreeSet<String> names = new TreeSet<>();
        for (Station station : ((StationAdapter) host.<RecyclerView>find(R.id.mainRecyclerView).getAdapter()).filteredStations) {
            names.add(station.name);
        }
        return names;
    }

    @Test
    public void startShowsTheTopStationsAndHidesProgress() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            // takeRequest yields the first request the server recorded, so this checks the app's
            // very first call.
            assertEquals("GET http://all.api.radio-browser.info/json/stations/topclick/15000 HTTP/1.1",
                    host.server.server.takeRequest().getRequestLine());
            // All six served stations are shown before any filter.
            assertEquals(6, shownNames(host).size());
            assertEquals(View.GONE, host.find(R.id.linProgress).getVisibility());
            List<String> texts = AppHost.texts(host.find(R.id.mainRecyclerView));
            Station first = ((StationAdapter) host.<RecyclerView>find(R.id.mainRecyclerView).getAdapter()).filteredStations.get(0);
            // The first row's first three texts, top to bottom, are name, tags and country.
            assertEquals(Arrays.asList(first.name, first.tags, first.country), texts.subList(0, 3));
            // No station is saved yet, so the player stays hidden.
            assertEquals(View.GONE, host.<ViewGroup>find(R.id.player_cont).getChildAt(0).getVisibility());
        }
    }

    @Test
    public void categoryFiltersByTagPopularShowsAllAndTheCheckboxHidesTheList() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            host.find(R.id.click_category).performClick();
            // Idles so the category panel is shown before its visibility is read.
            host.idle(500);
            assertEquals(View.VISIBLE, host.find(R.id.category).getVisibility());
            RecyclerView categories = host.find(R.id.categoryRecyclerView);
            // The third category is rap.
            categories.findViewHolderForAdapterPosition(2).itemView.performClick();
            assertTrue(host.waitFor(() -> shownNames(host).size() == 1, 5000));
            assertEquals("[Beat Street]", shownNames(host).toString());

            host.find(R.id.click_popular).performClick();
            // Popular drops the tag filter and brings back all six.
            assertTrue(host.waitFor(() -> shownNames(host).size() == 6, 5000));

            // The checkbox hides the panel at once, without idling.
            host.<CheckBox>find(R.id.up_dawn).performClick();
            assertEquals(View.GONE, host.find(R.id.category).getVisibility());
        }
    }

    @Test
    public void searchFiltersByNameAsTypedAndEmptyShowsAll() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            host.find(R.id.action_search).performClick();
            host.idle(200);
            // The filter's worker thread leaves the shown rows to the main thread's redraw
            // (Robolectric runs a Filter at once, so the worker's part is called here alone).
            StationAdapter adapter = (StationAdapter) host.<RecyclerView>find(R.id.mainRecyclerView).getAdapter();
            new StationAdapter.StationFilter(adapter).performFiltering("JAZZ");
            // performFiltering alone changes nothing shown, so the count stays at six until
            // results are published.
            assertEquals(6, adapter.getItemCount());
            SearchView search = findSearchView(host.activity.get().getWindow().getDecorView());
            // false means the query is not submitted, so filtering happens as it is typed;
            // upper-case JAZZ matching Smooth Jazz Lounge shows the match ignores case.
            search.setQuery("JAZZ", false);
            assertTrue(host.waitFor(() -> shownNames(host).size() == 1, 5000));
            assertEquals("[Smooth Jazz Lounge]", shownNames(host).toString());
            // An empty query shows every station again.
            search.setQuery("", false);
            assertTrue(host.waitFor(() -> shownNames(host).size() == 6, 5000));
        }
    }

    @Test
    public void serverErrorHidesTheProgressRowAndSaysSo() throws Exception {
        // No such stations file exists, so the load fails.
        try (AppHost host = new AppHost(Paths.get("stubs/server/no-such-stations.json"))) {
            // There is no loaded() here because the list never fills, so a fixed 3 s idle takes
            // the place of waiting.
            host.idle(3000);
            // Exactly one request arrives, so the failure is not retried within those 3 s.
            assertEquals(1, host.server.server.getRequestCount());
            assertEquals(View.GONE, host.find(R.id.linProgress).getVisibility());
            assertEquals(host.app.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
            assertEquals(0, shownNames(host).size());
        }
    }

    /**
     * Searches the view tree depth first and returns the first SearchView, or null when there is
     * none.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
