package app.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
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

import c.d.a.a.b1.d0;
import c.d.a.a.g1.a0;
import c.d.a.a.i0;
import c.d.a.a.k0;
import c.d.a.a.l0;
import c.d.a.a.o;
import c.d.a.a.r0;
import c.d.a.a.s0;
import c.d.a.a.w;

import com.droidbaza.topradio.R;
import com.droidbaza.topradio.utils.PlayService;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Shows the station saved in the default preferences, starts the playback service and binds to it
 * so the player view can drive its player.
 */
public class PlayerFragment extends Fragment {
    public ImageView stationImage;
    public TextView titleView;
    public Animation inAnimation, rotateAnimation, shakeAnimation;
    public PlayerView playerView;
    public LinearLayout playerLayout;
    public WeakReference<Context> contextRef;
    public PlayService service;
    public boolean bound = false;
    public SharedPreferences prefs;
    public String stationUrl;
    public CheckBox favCheck;

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            PlayService.LocalBinder lb = (PlayService.LocalBinder) binder;
            service = lb.getService();
            bound = true;
          // Binding finishes asynchronously, so the listener is attached here too; the attempt
          // made right after bindService returns early while bound is still false.
          attachPlayerListener();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
        }
    };

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        Y(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(k());
        // An empty string means no station was saved; it is still passed to the service as the
        // STATION extra.
        stationUrl = prefs.getString("URL", "");
        Intent intent = new Intent(h(), PlayService.class);
        intent.putExtra("STATION", stationUrl);
        Context context = Objects.requireNonNull(k());
        // startForegroundService exists only from API level 26; older platforms use startService.
        if (a0.a >= 26) {
            context.startForegroundService(intent);

        } else {
            context.startService(intent);
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_player, container, false);
        titleView = rootView.findViewById(R.id.titleStationPlayer);
        stationImage = rootView.findViewById(R.id.imageStationPlayer);
        playerView = rootView.findViewById(R.id.video_view);
        playerLayout = rootView.findViewById(R.id.player);
        favCheck = rootView.findViewById(R.id.cbFav);
        playerView.setUseController(true);
        playerView.i(playerView.h());
        playerView.setControllerAutoShow(true);
        playerView.setControllerHideOnTouch(false);

        inAnimation = AnimationUtils.makeInChildBottomAnimation(k());
        shakeAnimation = AnimationUtils.loadAnimation(k(), R.anim.shakeanimation);
        rotateAnimation = AnimationUtils.loadAnimation(k(), R.anim.rotate_center);

        contextRef = new WeakReference<>(h());
        rootView.startAnimation(inAnimation);
        // Hide the player when no station has been selected yet
        if(prefs.getString("UUID", null) == null){
            rootView.setVisibility(View.GONE);
        }
        // Can be null, which makes the favorite key below "CHECKnull".
        String uuid = prefs.getString("UUID", null);
        String name = prefs.getString("NAME", "");
        String country = prefs.getString("COUNTRY", "");
        String icon = prefs.getString("FAVICON", "");
        String tags = prefs.getString("TAGS", "");

        titleView.setSelected(true);
        titleView.setText(name);
        playerLayout.setOnClickListener(new OpenPlayedListener(this));

        ((c.b.a.g_2) c.b.a.b_2.d(Objects.requireNonNull(k())).m(icon)
                .a(c.b.a.p.e_2.x()).f(R.drawable.error)).A(stationImage);
        /*
         * Build the current station, restore its favorite state
         * stored under "CHECK" + uuid and listen for changes.
         */

        Station station = new Station(country, name,  stationUrl, tags, icon, uuid);
        // With no saved UUID, every such station shares the single flag "CHECKnull".
        String key = "CHECK" + uuid;
        boolean isFavorite = prefs.getBoolean(key, false);
        favCheck.setChecked(isFavorite);
        favCheck.setOnCheckedChangeListener(new FavoriteToggleListener(this,key, station));

        return rootView;
    }

    @Override
    public void F() {
        super.F();
    }

    @Override
    public void K() {
        super.K();
        Intent intent = new Intent(h(), PlayService.class);
        Objects.requireNonNull(h()).bindService(intent, connection, Context.BIND_AUTO_CREATE);    //bind service to get its instance
        // This only does something if a previous binding is still marked bound; otherwise
        // onServiceConnected attaches the listener.
        attachPlayerListener();
    }

    @Override
    public void L() {
        super.L();
        // Cleared here because onServiceDisconnected is not called for a deliberate unbind.
        Objects.requireNonNull(h()).unbindService(connection);
        bound = false;
    }

    /**
     * Requires bound to be true and service to be non-null. Every call registers one more listener
     * on the player.
     */
    public final void attachPlayerListener(){
        if(!bound){
            return;
        }
        // Lets the service start the current station when it has no player yet; the next line
        // reads service.player without another null check.
        if(null == service.player){
            service.playStation(service.currentStation);
        }
        final r0 player = service.player;

        playerView.setPlayer(player);
        l0.a_2 listener = new l0.a_2() {
            @Override
            public void e(boolean playWhenReady, int playbackState) {
                // The image spins while playback is requested and stops otherwise; playbackState
                // is ignored.
                if(playWhenReady){
                    stationImage.startAnimation(rotateAnimation);
                } else {
                    stationImage.clearAnimation();
                }
            }

            // The remaining callbacks keep the interface defaults
            @Override
            public void c() {
                k0.g(this);
            }

            @Override
            public void f(boolean b) {
                k0.a(this, b);
            }

            @Override
            public void h(int n) {
                k0.e(this, n);
            }

            @Override
            public void l(d0 groups, c.d.a.a.d1.j selections) {
                k0.j(this, groups, selections);
            }

            @Override
            public void o(boolean b) {
                k0.h(this, b);
            }

            @Override
            public void q(s0 timeline, Object manifest, int i) {
                k0.i(this, timeline, manifest, i);
            }

            @Override
            public void s(i0 parameters) {
                k0.b(this, parameters);
            }

            @Override
            public void t(int n) {
                k0.f(this, n);
            }

            @Override
            public void v(w error) {
                k0.c(this, error);
            }


        };
        player.N();
        player.c_4.h.addIfAbsent(new o.a_2(listener));

    }
}
