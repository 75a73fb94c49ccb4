/*
 * Callback that station rows use to report which station was tapped.
 */
package app.adapter;

import app.station.Station;

public interface OnStationClickListener {

    void onStationClick(Station station);
}
