/*
 * Shows the station saved in default preferences and controls its playback through PlayService.
 * onCreate starts the service with the stored URL, onCreateView fills the views from the same
 * preferences, onStart binds, and the connection callback attaches the player to the view plus a
 * listener that rotates the station image while playback is wanted. onStop removes that listener
 * and unbinds. The service reference and the bound flag are shared by these callbacks, and bound
 * guards every use of service.
 */
package app.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.station.Station;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;

import com.droidbaza.topradio.R;
import com.droidbaza.topradio.utils.PlayService;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class PlayerFragment extends Fragment {
    public ImageView stationImage;
    public TextView titleView;
    public Animation inAnimation, rotateAnimation, shakeAnimation;
    public PlayerView playerView;
    public LinearLayout playerLayout;
    public WeakReference<Context> contextRef;
    /**
     * Set only when the connection reports the service; it can be stale, so read it only while
     * bound is true.
     */
    public PlayService service;
    public boolean bound = false;
    public SharedPreferences prefs;
    public String stationUrl;
    public CheckBox favCheck;
    /** The listener attached to the service's player while the fragment is started. */
    public Player.EventListener listener;

    /**
     * Binding is asynchronous, so the player can only be attached from here, once the binder is
     * available.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            PlayService.LocalBinder lb = (PlayService.LocalBinder) binder;
            service = lb.getService();
            // bound must be true before the call below, because attachPlayerListener returns at
            // once otherwise.
            bound = true;
          attachPlayerListener();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; the old service reference stays in the field.
            bound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // An empty string is stored in the intent when no URL has been saved yet.
        stationUrl = prefs.getString("URL", "");
        Intent intent = new Intent(getActivity(), PlayService.class);
        intent.putExtra("STATION", stationUrl);
        Context context = Objects.requireNonNull(getContext());
        // From API 26, a service started this way must run in the foreground, so
        // startForegroundService is used there and startService below.
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);

        } else {
            context.startService(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_player, container, false);
        titleView = rootView.findViewById(R.id.titleStationPlayer);
        stationImage = rootView.findViewById(R.id.imageStationPlayer);
        playerView = rootView.findViewById(R.id.video_view);
        playerLayout = rootView.findViewById(R.id.player);
        favCheck = rootView.findViewById(R.id.cbFav);
        // The controller is shown at once and stays visible on touch, so the playback buttons are
        // always reachable.
        playerView.setUseController(true);
        playerView.showController();
        playerView.setControllerAutoShow(true);
        playerView.setControllerHideOnTouch(false);

        inAnimation = AnimationUtils.makeInChildBottomAnimation(getContext());
        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shakeanimation);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_center);

        contextRef = new WeakReference<>(getActivity());
        // The entry animation starts even when the view is hidden just below.
        rootView.startAnimation(inAnimation);
        // Hide the player when no station has been selected yet
        if(prefs.getString("UUID", null) == null){
            rootView.setVisibility(View.GONE);
        }
        // uuid can be null here; it is still used to build the favorite key and the Station.
        String uuid = prefs.getString("UUID", null);
        String name = prefs.getString("NAME", "");
        String country = prefs.getString("COUNTRY", "");
        String icon = prefs.getString("FAVICON", "");
        String tags = prefs.getString("TAGS", "");

        titleView.setSelected(true);
        titleView.setText(name);
        playerLayout.setOnClickListener(new OpenPlayedListener(this));

        // The favicon is cropped to a circle; if loading fails, the error drawable is shown
        // instead.
        Glide.with(Objects.requireNonNull(getContext())).load(icon)
                .apply(RequestOptions.circleCropTransform()).error(R.drawable.error).into(stationImage);
        /*
         * Build the current station, restore its favorite state
         * stored under "CHECK" + uuid and listen for changes.
         */

        Station station = new Station(country, name,  stationUrl, tags, icon, uuid);
        // String concatenation turns a null uuid into text, e.g. uuid "abc" gives "CHECKabc" and a
        // null uuid gives "CHECKnull".
        String key = "CHECK" + uuid;
        boolean isFavorite = prefs.getBoolean(key, false);
        // The stored state is set before the listener is attached, so restoring it does not
        // trigger a toggle.
        favCheck.setChecked(isFavorite);
        favCheck.setOnCheckedChangeListener(new FavoriteToggleListener(this,key, station));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(getActivity(), PlayService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected is called
        // later, not within this call.
        Objects.requireNonNull(getActivity()).bindService(intent, connection, Context.BIND_AUTO_CREATE);    //bind service to get its instance
        // Right after a fresh bind, bound is still false and this returns at once; the attach
        // normally happens from onServiceConnected.
        attachPlayerListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is removed only while bound, because service may not be set otherwise.
        if (bound) {
            service.player.removeListener(listener);
        }
        Objects.requireNonNull(getActivity()).unbindService(connection);
        // Reset here because unbinding does not call onServiceDisconnected; the next onStart then
        // waits for a new connection.
        bound = false;
    }

    /**
     * Requires bound to be true and service to be non-null. The listener is removed again in
     * onStop.
     */
    public final void attachPlayerListener(){
        if(!bound){
            return;
        }
        // If the service has no player yet, playStation is called with its current station, and
        // the player is read from the service again on the next line.
        if(null == service.player){
            service.playStation(service.currentStation);
        }
        final SimpleExoPlayer player = service.player;

        // The view's controller now drives this player instance.
        playerView.setPlayer(player);
        listener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only playWhenReady is checked, not playbackState, so the image also rotates
                // while buffering and stops when playback is paused.
                if(playWhenReady){
                    stationImage.startAnimation(rotateAnimation);
                } else {
                    stationImage.clearAnimation();
                }
            }

            // The remaining callbacks keep the interface defaults
            @Override
            public void onSeekProcessed() {
                Player.EventListener.super.onSeekProcessed();
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
                Player.EventListener.super.onTracksChanged(groups, selections);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                Player.EventListener.super.onPlaybackParametersChanged(parameters);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
            }


        };
        // Stored in the field so onStop can remove the same instance.
        player.addListener(listener);

    }
}
