/*
 * The constructor works in a fixed order: the local station server, the proxy properties pointing
 * at it, one PlayService wired to answer the app's bindService, and only then a resumed
 * MainActivity. close() undoes these in roughly reverse order. Tests move time only through idle
 * and waitFor, which advance the main looper in small steps and hand the app's start intents to
 * that same service.
 */
package com.droidbaza.topradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabase;

import com.bumptech.glide.Glide;
import com.droidbaza.topradio.utils.PlayService;

import java.io.Closeable;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import stationserver.StationServer;

/**
 * The host's part for the app under Robolectric: the stand-in station server behind the JVM's
 * proxy settings, MainActivity, and PlayService built from the intents the app starts.
 */
public final class AppHost implements Closeable {
    /**
     * Resolved against the working directory, so tests must run from the directory that holds
     * stubs.
     */
    public static final Path STATIONS = Paths.get("stubs/server/stations.json");

    public final StationServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public final ServiceController<PlayService> service;
    public final ActivityController<MainActivity> activity;

    public AppHost(Path stationsFile) throws IOException {
        server = new StationServer(stationsFile);
        // Plain HTTP to any host name, including the app's API and stream URLs, goes to the local
        // server; these properties do not cover HTTPS.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // An empty list means no host, localhost included, bypasses the proxy.
        System.setProperty("http.nonProxyHosts", "");
        // The database of an earlier app run in this JVM belongs to another application.
        AppDatabase.instance = null;
        // Created before the activity so its binder is registered before setup runs.
        service = Robolectric.buildService(PlayService.class).create();
        // Any bindService to PlayService then receives this controller's binder, so the app and
        // the tests share one service object.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.get().onBind(null));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper and starts the services the app asked for, giving threads real time. */
    public void idle(long millis) {
        // Each step is 50 ms of looper time plus 20 ms of real sleep, so idle(100) runs two steps
        // in about 40 ms of wall time.
        for (long spent = 0; spent < millis; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                // Robolectric lists the intents of bindService here too; the app's starts carry
                // the station.
                if (started.hasExtra("STATION")) {
                    // Every start goes to the same service instance, with flags 0 and start id 1.
                    service.withIntent(started).startCommand(0, 1);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Idles until the condition holds; false when it still fails after the timeout. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        // Checks before each 100 ms idle, so a 5000 ms timeout allows 50 idles and then one last
        // check.
        for (long spent = 0; spent < timeoutMillis; spent += 100) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(100);
        }
        return condition.getAsBoolean();
    }

    public <T extends View> T find(int id) {
        return activity.get().findViewById(id);
    }

    /** The texts shown under the view, from the top of the screen down. */
    public static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        // Sorted by screen y, then x, so texts read top to bottom and left to right.
        views.sort(Comparator.comparingInt((TextView view) -> location(view)[1]).thenComparingInt(view -> location(view)[0]));
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static int[] location(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    private static void collect(View view, List<TextView> out) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Loads the station list and waits until it shows. */
    public AppHost loaded() {
        RecyclerView list = find(R.id.mainRecyclerView);
        // The waitFor result is not checked, so this returns after 20 s even if the list never
        // fills.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 20000);
        return this;
    }

    @Override
    public void close() throws IOException {
        // The activity goes first, then the service, Glide's shared state, the server and finally
        // the proxy properties that point at it.
        activity.pause().stop().destroy();
        service.destroy();
        Glide.tearDown();
        server.close();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }
}
