package app.player;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.CategoryAdapter;
import app.adapter.StationAdapter;
import app.api.StationApi;
import app.station.Category;
import app.station.Station;

import com.droidbaza.topradio.R;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import e.s;

import g.t;
import g.x;
import g.y;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**Master fragment to display the list of radio stations.

 * This is derived from {@code Fragment}, but has a custom layout.
 *
 * A RecyclerView is used to display the top stations, and a {@code StationAdapter} is used
 * to manage the interface between the RecyclerView and the data.
 *
 * There is also a second RecyclerView to select a category.
 *
 *
 * **/
public class MainFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Weak, so tasks handed this reference do not keep the activity alive.
     */
    public WeakReference<Context> contextRef;
    /**
     * Starts empty; the placeholder adapter shows no rows until the fetch completes.
     */
    public List<Station> stations = new ArrayList<>();
    public StationAdapter stationAdapter;
    public RecyclerView stationList;
    public List<Category> categories = new ArrayList<>();
    public LinearLayout categoryLayout;
    public Animation rotateAnimation;
    public CheckBox sortCheckBox;
    public TextView categoryView;
    public TextView popularView;
    public LinearLayout progressLayout;
    public String selectedCategory;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Construct the listeners and initialize the RecyclerView and CategoryAdapter.
     *
     * A RecyclerView is setup for the top radio stations.
     * A second RecyclerView is set up to show topics to be selected. The sort check
     * shows that second RecyclerView. Two clickable TextViews are used to alternate
     * between the categories and popularity.
     *
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        stationList = view.findViewById(R.id.mainRecyclerView);
        categoryView = view.findViewById(R.id.click_category);
        popularView = view.findViewById(R.id.click_popular);
        sortCheckBox =  view.findViewById(R.id.up_dawn);
        categoryLayout =  view.findViewById(R.id.category);
        progressLayout = view.findViewById(R.id.linProgress);

        //Setup animation for sort checkbox
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_checkbox);

        // The initial state is popular highlighted and categories hidden, matching the unchecked
        // sort box.
        categoryView.setTextColor(Color.GRAY);
        popularView.setTextColor(Color.WHITE);
        categoryLayout.setVisibility(View.GONE);

        // Clear out the RecyclerView pool and start with no data.
        stationList.getRecycledViewPool().clear();

        // Setup the station adapter and notify it of the data.
        stationAdapter = new StationAdapter(getContext(), stations, EmptySelectListener.instance);
        stationAdapter.notifyDataSetChanged();
        stationList.setAdapter(stationAdapter);

        // Setup the Activity and context for this Fragment
        WeakReference<FragmentActivity> activityRef =
                new WeakReference<>(getActivity());
        contextRef = new WeakReference<>(getActivity());

        // Setup the categories available for sorting the top radio stations; a recreated view
        // finds them already in the retained list.
        categories.clear();
        categories.add(new Category(getString(R.string.charts), "charts", R.drawable.charts));
        categories.add(new Category(getString(R.string.electro), "electro", R.drawable.electronic));
        categories.add(new Category(getString(R.string.rap), "rap", R.drawable.rap));
        categories.add(new Category(getString(R.string.deep_house), "deep", R.drawable.deep));
        categories.add(new Category(getString(R.string.workout), "workout", R.drawable.workout));
        categories.add(new Category(getString(R.string.dance), "dance", R.drawable.dancing));
        categories.add(new Category(getString(R.string.pop), "pop", R.drawable.pop));
        categories.add(new Category(getString(R.string.rock), "rock", R.drawable.rock));
        categories.add(new Category(getString(R.string.relax), "relax", R.drawable.relax));
        categories.add(new Category(getString(R.string.jazz), "jazz", R.drawable.jazz));
        categories.add(new Category(getString(R.string.soundtracks), "soundtrack", R.drawable.soundtrack));
        categories.add(new Category(getString(R.string.meditation), "meditation", R.drawable.meditation));
        categories.add(new Category(getString(R.string.chillout), "chillout", R.drawable.chillout));
        categories.add(new Category(getString(R.string.classic), "classic", R.drawable.classic));
        categories.add(new Category(getString(R.string.chanson), "chanson", R.drawable.chanson));

        // Setup the category list
        RecyclerView recyclerView = view.findViewById(R.id.categoryRecyclerView);
        recyclerView.setAdapter(new CategoryAdapter(categories,
                new FragmentHolder(this), getContext()));

        // Build the Retrofit client for radio-browser.info
        t platform = t.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        s.a_2 urlBuilder = new s.a_2();
        // The base URL must end in '/'. Example: ".../json/" gives path segments ["json", ""], so
        // the check below passes; ".../json" gives ["json"] and throws.
        urlBuilder.c(null, "http://all.api.radio-browser.info/json/");
        s baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        converterFactories.add(new g.d0.a.a_2(gson));
        callAdapterFactories.add(new c.e.a.a.a.g_2(null));
        OkHttpClient client = new OkHttpClient();
        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // The capacity covers the Gson factory, the one entry added first and the platform
        // defaults.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + platform.d());
        // Order matters: factories earlier in the list are asked first, so this entry is tried
        // before the Gson converter.
        converters.add(new g.a_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.c());
        y retrofit = new y(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);

        // Create the API proxy and fetch the top stations.
        if (!StationApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (StationApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        if (retrofit.f) {
            for (Method method : StationApi.class.getDeclaredMethods()) {
                // Default (platform) methods and static methods are not parsed as API calls.
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        StationApi api = (StationApi) Proxy.newProxyInstance(StationApi.class.getClassLoader(),
                new Class[]{StationApi.class}, new x(retrofit, StationApi.class));
        // Nothing is requested until the observable is subscribed below.
        d.a.d_2<List<Station>> observable = api.fetchTopStations();

        // Subscribe on the io scheduler and observe on the main thread scheduler
        d.a.g_2 ioScheduler = d.a.p.a_2.a;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The network call runs on the io scheduler.
        d.a.d_2<List<Station>> subscribedOn = new d.a.m.e.b.f_2<>(observable, ioScheduler);
        d.a.g_2 mainScheduler = d.a.i.a.a_2.a;
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        int bufferSize = d.a.b_2.a;
        d.a.m.b.b_2.a(bufferSize, "bufferSize");

        d.a.n.a_2<List<Station>> observer = new d.a.n.a_2<List<Station>>() {
                    @Override
                    public void a() {
                    }
                    @Override
                    public void f(List<Station> stations) {
                        //Display the radio stations
                        stationList.getRecycledViewPool().clear();
                        // The placeholder adapter is replaced, so station clicks now reach
                        // StationSelectHandler instead of doing nothing.
                        stationAdapter = new StationAdapter(MainFragment.this.getActivity(), stations,
                                new StationSelectHandler(MainFragment.this, activityRef));
                        stationAdapter.notifyDataSetChanged();
                        // Both lists point at the same received list, so the display starts
                        // unfiltered.
                        stationAdapter.stations = stations;
                        stationAdapter.filteredStations = stations;
                        stationAdapter.notifyDataSetChanged();
                        stationList.setAdapter(stationAdapter);

                        // Remove the progressBar
                        progressLayout.setVisibility(View.GONE);

                        // Set up the listeners and UI items that depend on this info.
                        popularView.setOnClickListener(new PopularClickListener(MainFragment.this));
                        categoryView.setOnClickListener(new CategoryClickListener(MainFragment.this));
                        // The box is unchecked before its listener is set, so this does not
                        // trigger CategoryToggleListener.
                        sortCheckBox.setChecked(false);
                        sortCheckBox.setOnCheckedChangeListener(new CategoryToggleListener(MainFragment.this));
                    }
                    @Override
                    public void e(Throwable e) {
                        // Remove the progressBar and say that the fetch failed.
                        progressLayout.setVisibility(View.GONE);
                        Toast.makeText(progressLayout.getContext(), R.string.load_failed, Toast.LENGTH_LONG).show();
                    }
                };
        try {
            // A d.a.m.g.j scheduler is subscribed directly. Otherwise results are handed to a
            // mainScheduler worker, so f runs on that worker.
            if (mainScheduler instanceof d.a.m.g.j) {
                subscribedOn.a(observer);
            } else {
                d.a.g_2.b_2 worker = mainScheduler.a();
                subscribedOn.a(new d.a.m.e.b.c_2<>(observer, worker, false, bufferSize));
            }
            return view;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ((c.d.a.b.a_2) null).w(e);
            d.a.o.a_2.d(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it when the view is torn down.
        stationList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    /** Filters the stations by the submitted text. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        stationAdapter.getFilter().filter(query);
        return false;
    }

    /** Filters the stations as the user types; an empty query shows them all. */
    @Override
    public boolean onQueryTextChange(String newText) {
        stationAdapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        // Throws NullPointerException if the fragment has no activity at this point.
        SearchManager searchManager = (SearchManager) Objects.requireNonNull(getActivity()).getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView)  menu.findItem(R.id.action_search).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // An unlimited width lets the search field expand across the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(this);
    }

    /**
    * Helper class to put the PlayerFragment into the Activity's player container.
     *
     * A reference is kept to the Activity so that it can be passed in through the task.
     *
    **/
     public static class AddFragmentTask extends AsyncTask<Void, Void, Void> {
         public WeakReference<FragmentActivity> activityRef;

         public AddFragmentTask(WeakReference<FragmentActivity> activityRef) {
            this.activityRef = activityRef;
         }

         @Override
        public Void doInBackground(Void... params) {
            return null;
        }

        /** Runs on the main thread once the settings are saved; does nothing once the activity is gone. */
        @Override
        public void onPostExecute(Void result) {
            PlayerFragment playFragment = new PlayerFragment();
            FragmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Operation 2 replaces the fragment in the container
            ft.replace(R.id.player_cont, playFragment);
            ft.commitAllowingStateLoss();
        }
    }
}
