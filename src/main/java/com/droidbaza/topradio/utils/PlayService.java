/*
 * A start intent's STATION extra, or a bound client through LocalBinder, feeds playStation. On
 * first use it builds one ExoPlayer with its notification manager, then reuses them for every
 * later station. The notification listener moves the service in and out of the foreground as the
 * notification turns ongoing or not. Title and logo are read from the default preferences at each
 * refresh, so they show the NAME and FAVICON saved last, whatever URL plays.
 */
package com.droidbaza.topradio.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.media.ArtworkTarget;
import app.media.MetadataListener;

import com.bumptech.glide.Glide;
import com.droidbaza.topradio.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * Plays the chosen station's stream in the foreground, with a media notification showing the
 * station saved in the default preferences.
 */
public class PlayService extends Service {
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "playback";

    public SimpleExoPlayer player;
    /** URL of the stream being played. */
    public String currentStation;
    public PlayerNotificationManager notificationManager;
    /**
     * Every bind returns this same binder, so all clients reach the one service instance.
     */
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without the STATION extra passes null, which empties currentStation but leaves
        // any playing stream running.
        playStation(intent.getStringExtra("STATION"));
        if (TextUtils.isEmpty(currentStation)) {
            // Started as a foreground service with nothing to play: Android requires the foreground
            // all the same, so enter it and leave it at once.
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.exo_notification_small_icon).build());
            stopForeground(true);
        }
        // The system does not restart the service after killing it, so no null intent arrives here
        // from a restart.
        return START_NOT_STICKY;
    }

    /** Plays the stream at the URL, replacing the one playing; makes the player on first use. */
    public void playStation(String url) {
        // Recorded even when empty, which is what onStartCommand checks afterwards.
        currentStation = url;
        // Player, metadata listener and notification manager are built together once; later calls
        // only swap the media item.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
            player.addMetadataOutput(new MetadataListener(this));
            notificationManager = new PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID,
                    new NotificationSettings())
                    .setChannelNameResourceId(R.string.playback_channel)
                    .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                        @Override
                        public void onNotificationPosted(int id, Notification notification, boolean ongoing) {
                            // With stopForeground(false), a notification that is no longer ongoing
                            // stays posted while the service leaves the foreground.
                            if (ongoing) {
                                startForeground(id, notification);
                            } else {
                                stopForeground(false);
                            }
                        }
                    })
                    .build();
            notificationManager.setPlayer(player);
        }
        // A null or empty URL leaves the current media item and playback untouched.
        if (!TextUtils.isEmpty(url)) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // The manager is detached before release so it no longer reads a released player.
            notificationManager.setPlayer(null);
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /** Describes the saved station to the notification; its logo is loaded into an ArtworkTarget. */
    public class NotificationSettings implements PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * Read on every call, so the notification follows the latest saved station rather than a
         * value cached when it was built.
         */
        private SharedPreferences prefs() {
            return PreferenceManager.getDefaultSharedPreferences(PlayService.this);
        }

        @Override
        public CharSequence getCurrentContentTitle(Player player) {
            return prefs().getString("NAME", "");
        }

        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            // Null gives the notification no tap action.
            return null;
        }

        @Override
        public CharSequence getCurrentContentText(Player player) {
            return null;
        }

        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            // Loading is asynchronous, so null is returned now and the bitmap can reach the
            // notification only later, through the callback handed to ArtworkTarget.
            Glide.with(PlayService.this).asBitmap().load(prefs().getString("FAVICON", ""))
                    .into(new ArtworkTarget(this, callback));
            return null;
        }
    }
}
