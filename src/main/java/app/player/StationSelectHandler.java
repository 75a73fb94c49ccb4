package app.player;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import app.adapter.OnStationClickListener;
import app.station.Station;
import app.task.SaveSettingsTask;

/** Lambda to handle a selected Station item in the RecyclerView.
 *
 *  Calls SaveSettingsTask and then AddFragmentTask to add the PlayerFragment.
 */
public final class StationSelectHandler implements OnStationClickListener {
    public final MainFragment owner;
    /**
     * Weak, so this handler does not keep the activity reachable.
     */
    public final WeakReference<FragmentActivity> activityRef;

    /** Construct setup using reference to the owning fragment and to the Activity. */
    public StationSelectHandler(MainFragment owner, WeakReference<FragmentActivity> activityRef) {
        this.owner = owner;
        this.activityRef = activityRef;
    }

    /*
     * Handle the selected Station item. Executes the SaveSettingsTask for the station
     * and then the AddFragmentTask to put the PlayerFragment in the Activity.
     */
    @Override
    public final void onStationClick(Station station) {
        // execute() queues both tasks on AsyncTask's serial executor. The settings task therefore
        // finishes its background work before the fragment task's begins.
        new SaveSettingsTask(station, owner.contextRef).execute();
        new MainFragment.AddFragmentTask(activityRef).execute();
    }
}
