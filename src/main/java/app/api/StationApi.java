/*
 * Declares one call that fetches a list of stations from "stations/topclick/15000".
 */
package app.api;

import app.station.Station;

import d.a.d_2;

import g.e0.f_2;

import java.util.List;

public interface StationApi {

    @f_2("stations/topclick/15000")
    d_2<List<Station>> fetchTopStations();

}
