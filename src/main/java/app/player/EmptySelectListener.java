package app.player;

import app.adapter.OnStationClickListener;
import app.station.Station;

/** Lambda to handle a click if there is no station ready. */
public final class EmptySelectListener implements OnStationClickListener {
    /**
     * Stateless, so one shared instance serves every placeholder adapter. Clicks made before
     * stations load do nothing.
     */
    public static final EmptySelectListener instance = new EmptySelectListener();

    /**
     * Handle the clicked Station item. This is a noop.
     */
    @Override
    public final void onStationClick(Station station) {
        int index = MainFragment.DEFAULT_INDEX;
    }
}
