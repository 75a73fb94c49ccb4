/*
 * Finalizes sixteen StationQueryCallable objects built with j capacities 15 down to 0, and expects
 * j.b to end with keys 0 to 9 only.
 */
package com.droidbaza.topradio;

import static org.junit.Assert.assertEquals;

import app.database.StationQueryCallable;

import b.q.j;

import org.junit.Test;

/** Finished station queries go back to the shared pool, which is trimmed to its smallest ten. */
public class StationQueryPoolTest {
    @Test
    public void poolKeepsTheTenSmallestOnceOverFifteen() {
        j.b.clear();
        for (int capacity = 15; capacity >= 0; capacity--) {
            new StationQueryCallable(null, new j(capacity)).finalize();
        }
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", j.b.keySet().toString());
    }
}
