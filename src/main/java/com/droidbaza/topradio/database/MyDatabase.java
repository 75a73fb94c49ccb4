/*
 * Abstract database type that exposes a StationDao; MyDatabase_Impl supplies stationDao().
 */
package com.droidbaza.topradio.database;

import app.database.StationDao;

import b.q.h;

/**
 * The app's database of favourite stations. AppDatabase loads its implementation, MyDatabase_Impl.
 */
public abstract class MyDatabase extends h {
    public abstract StationDao stationDao();
}
