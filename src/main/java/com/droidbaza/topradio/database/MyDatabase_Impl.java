/*
 * Opens the database through the configuration's helper factory at schema version 1 and creates
 * the Station table when the file is new. stationDao hands out one StationDaoImpl bound to this
 * database.
 */
package com.droidbaza.topradio.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.StationDao;
import app.database.StationDaoImpl;

import b.q.a_2;
import b.q.g_2;
import b.s.a.c_2;

/**
 * Implementation of MyDatabase: opens the database file and creates the Station table.
 */
public final class MyDatabase_Impl extends MyDatabase {
    private StationDao stationDao;

    public MyDatabase_Impl() {
        e = new g_2(this, "Station");
    }

    @Override
    public c_2 d(a_2 configuration) {
        return configuration.sqliteOpenHelperFactory.create(
                new SQLiteOpenHelper(configuration.context, configuration.name, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        // IF NOT EXISTS makes a repeated create harmless; with stationuuid as
                        // primary key there is at most one row per station id.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Station` (`stationuuid` TEXT, `country` TEXT, "
                                + "`name` TEXT, `url` TEXT, `tags` TEXT, `favicon` TEXT, PRIMARY KEY(`stationuuid`))");
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                });
    }

    @Override
    public synchronized StationDao stationDao() {
        // synchronized, so callers racing on first use still share a single StationDaoImpl.
        if (stationDao == null) {
            stationDao = new StationDaoImpl(this);
        }
        return stationDao;
    }
}
