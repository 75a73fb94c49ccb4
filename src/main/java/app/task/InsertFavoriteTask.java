/*
 * Saves one station to the local database on a background thread. The station and a weak reference
 * to a context come from the constructor; doInBackground gets the DAO and inserts the station
 * inside a transaction, and onPostExecute then clears the context reference.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import app.database.AppDatabase;
import app.database.StationDao;
import app.database.StationDaoImpl;
import app.station.Station;

import b.q.h;
import b.s.a.f.f_2;

import java.lang.ref.WeakReference;

public class InsertFavoriteTask extends AsyncTask<Void,Void, Void> {
    public Station station;
    public WeakReference<Context> contextRef;

    public  InsertFavoriteTask(Station station, WeakReference<Context> contextRef){
        this.station = station;
        this.contextRef = contextRef;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The context is read through the weak reference when the task starts and is null if it
        // has already been collected.
        StationDao stationDao = AppDatabase.getInstance(contextRef.get()).database.stationDao();
        StationDaoImpl daoImpl = (StationDaoImpl) stationDao;
        // Insert the station inside a database transaction
        daoImpl.roomDatabase.b();
        h roomDatabase = daoImpl.roomDatabase;
        roomDatabase.a();
        b.s.a.b_2 writableDatabase = roomDatabase.d.b();
        roomDatabase.e.h(writableDatabase);
        ((b.s.a.f.a_2) writableDatabase).c.beginTransaction();
        try {
            b.q.c_2 insertionAdapter = daoImpl.insertionAdapter;
            f_2 statement = insertionAdapter.a();
            try {
                insertionAdapter.e(statement, station);
                // executeInsert returns the new row id, and this task does not use it.
                statement.c.executeInsert();
            } catch (Throwable e) {
                insertionAdapter.d(statement);
                // The error propagates before setTransactionSuccessful, so the transaction is
                // never marked successful; the finally block still runs.
                throw e;
            }
            if (statement == insertionAdapter.c) {
                insertionAdapter.a.set(false);
            }
            ((b.s.a.f.a_2) daoImpl.roomDatabase.d.b()).c.setTransactionSuccessful();
        } finally {
            daoImpl.roomDatabase.e();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Called on the main thread once the insert finishes, so the task keeps no context
        // reference after it is done.
        contextRef.clear();
    }
}
