/*
 * Prints one line for each non-empty, visible text in the whole window, top to bottom, after the
 * station list has loaded.
 */
package com.droidbaza.topradio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app in its host, Robolectric, against the stand-in
 * station server, waits for the station list and prints the texts the screen shows, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        try (AppHost host = new AppHost(AppHost.STATIONS).loaded()) {
            AppHost.texts(host.activity.get().getWindow().getDecorView()).forEach(System.out::println);
        }
    }
}
