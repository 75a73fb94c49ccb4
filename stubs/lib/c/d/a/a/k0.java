package c.d.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Stand-in for the build's holder of Player.EventListener's default bodies. ExoPlayer's defaults
 * do nothing, so neither do these.
 */
public final class k0 {
    public static void a(Player.EventListener listener, boolean isLoading) {
    }

    public static void b(Player.EventListener listener, PlaybackParameters parameters) {
    }

    public static void c(Player.EventListener listener, ExoPlaybackException error) {
    }

    public static void e(Player.EventListener listener, int repeatMode) {
    }

    public static void f(Player.EventListener listener, int reason) {
    }

    public static void g(Player.EventListener listener) {
    }

    public static void h(Player.EventListener listener, boolean shuffleModeEnabled) {
    }

    public static void i(Player.EventListener listener, Timeline timeline, Object manifest, int reason) {
    }

    public static void j(Player.EventListener listener, TrackGroupArray groups, TrackSelectionArray selections) {
    }
}
