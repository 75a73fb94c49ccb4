/*
 * Lists the stations kept in the local database and opens the player when one is clicked. The list
 * starts empty and is refreshed by a PlayerObserver that watches a "SELECT * FROM station" query
 * over the station table. A click saves the station synchronously, then replaces the player
 * container with a new PlayerFragment that reads that saved data.
 */
package app.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OnStationClickListener;
import app.adapter.SavedStationAdapter;
import app.database.AppDatabase;
import app.database.StationDaoImpl;
import app.database.StationQueryCallable;
import app.station.Station;
import app.task.SaveSettingsTask;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.droidbaza.topradio.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class SavedFragment extends Fragment implements OnStationClickListener {
    public RecyclerView recyclerView;
    public SavedStationAdapter adapter;
    public WeakReference<Context> contextRef;
    public CardView cardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, but its views do not, so
        // onCreateView builds a new adapter each time.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_saved, container, false);
        Animation up = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left);
        root.startAnimation(up);
        recyclerView = root.findViewById(R.id.savedRecyclerView);
        cardView = root.findViewById(R.id.card_item);
        contextRef = new WeakReference<Context>(getActivity());
        // The adapter starts with no items and is filled by the observer.
        adapter = new SavedStationAdapter(getContext(), new ArrayList<Station>(), this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        liveStation(getContext());
        return root;

    }

    @Override
    public void onDestroyView() {
        // The RecyclerView lets go of the adapter before the view is dropped, since the retained
        // fragment outlives its views.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    private void liveStation(Context context) {
        StationDaoImpl dao = (StationDaoImpl) AppDatabase.getInstance(context).database.stationDao();
        Objects.requireNonNull(dao);
        // Take a query object from the shared pool, or create a new one
        TreeMap<Integer, b.q.j> pool = b.q.j.b;
        b.q.j query;
        acquire: {
            synchronized (pool) {
                // ceilingEntry(0) returns the entry with the smallest key not below 0, or null if
                // the map has no such key.
                Map.Entry<Integer, b.q.j> entry = pool.ceilingEntry(0);
                if (entry != null) {
                    pool.remove(entry.getKey());
                    query = entry.getValue();
                    query.c = "SELECT * FROM station";
                    query.j = 0;
                    // The labeled break skips the creation below when an entry has been reused;
                    // either path leaves query with the same c and j values.
                    break acquire;
                }
            }
            query = new b.q.j(0);
            query.c = "SELECT * FROM station";
            query.j = 0;
        }
        // Observe the station table and refresh the list on every change
        b.q.g_2 tracker = dao.roomDatabase.e;
        String[] tables = {"station"};
        StationQueryCallable callable = new StationQueryCallable(dao, query);
        b.q.f_2 container = tracker.j;
        // Each resolved name is lowercased with Locale.US, so the check does not depend on the
        // device language; any unknown name throws before observing starts.
        String[] resolvedTables = tracker.d(tables);
        for (String table : resolvedTables) {
            if (!tracker.b.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        Objects.requireNonNull(container);
        // This fragment is passed as the owner, and PlayerObserver receives the fragment so it can
        // update the list.
        new b.q.k<>(container.b, container, false, callable, resolvedTables).observe(this, new PlayerObserver(this));
   }

    @Override
    public void onStationClick(Station station) {
        final SaveSettingsTask saveSettingTask = new SaveSettingsTask(station, contextRef);
        // Saved at once, on this thread, so that the new PlayerFragment reads this station.
        saveSettingTask.doInBackground();
        // replace() removes whatever fragment is in player_cont; commit() schedules the change
        // rather than running it at once.
        PlayerFragment fragment = new PlayerFragment();
        FragmentManager fm =  Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.player_cont, fragment);
        transaction.commit();
    }

}
