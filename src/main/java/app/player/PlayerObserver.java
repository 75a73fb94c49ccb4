package app.player;

import app.station.Station;

import b.m.o;

import java.util.List;

/** Observer that keeps a reference to the owning SavedFragment.
 */
public final class PlayerObserver implements o {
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
    @SuppressWarnings("unchecked")
    public void onChanged(Object stations) {
        owner.adapter.stations = (List<Station>) stations;
        owner.adapter.notifyDataSetChanged();
    }
}
