package app.player;

import androidx.lifecycle.Observer;

import app.station.Station;

import java.util.List;

/** Observer that keeps a reference to the owning SavedFragment.
 */
public final class PlayerObserver implements Observer<List<Station>> {
    /**
     * Only stores the owning fragment.
     */
    public final SavedFragment owner;

    /** Construct the observer.
     *
     * @param owner - Reference to the SavedFragment
     */
    public PlayerObserver(SavedFragment owner) {
        this.owner = owner;
    }

    /** Shows the stations the live query delivered and redraws the saved list. */
    @Override
    public void onChanged(List<Station> stations) {
        owner.adapter.stations = stations;
        owner.adapter.notifyDataSetChanged();
    }
}
