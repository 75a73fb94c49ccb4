/*
 * Removes one saved station from the local database on a background thread. The station and a weak
 * reference to a context are supplied at construction; doInBackground gets the DAO, deletes the
 * row inside a transaction and returns nothing, and onPostExecute drops the context reference
 * afterwards.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import app.database.AppDatabase;
import app.database.StationDao;
import app.database.StationDaoImpl;
import app.station.Station;

import b.q.h;
import b.q.m;
import b.s.a.f.f_2;

import java.lang.ref.WeakReference;

public class DeleteFavoriteTask extends AsyncTask<Void,Void, Void> {
    public Station station;
    /**
     * A weak reference keeps the task from holding the context alive while it runs.
     */
    public WeakReference<Context> contextRef;

    public DeleteFavoriteTask(Station station, WeakReference<Context> contextRef){
        this.station = station;
        this.contextRef = contextRef;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Uses whatever contextRef.get() returns at this moment, which is null once the context
        // has been collected.
        StationDao stationDao = AppDatabase.getInstance(contextRef.get()).database.stationDao();
        StationDaoImpl daoImpl = (StationDaoImpl) stationDao;
        // Delete the station by its UUID inside a database transaction
        daoImpl.roomDatabase.b();
        h roomDatabase = daoImpl.roomDatabase;
        roomDatabase.a();
        b.s.a.b_2 writableDatabase = roomDatabase.d.b();
        roomDatabase.e.h(writableDatabase);
        ((b.s.a.f.a_2) writableDatabase).c.beginTransaction();
        try {
            m deleteStatement = daoImpl.deleteStatement;
            f_2 statement = deleteStatement.a();
            try {
                String uuid = station.uuid;
                // SQLiteStatement.bindString rejects null, so a missing UUID is bound as SQL NULL
                // at the first parameter, which SQLite numbers from 1.
                if (uuid == null) {
                    statement.b.bindNull(1);
                } else {
                    statement.b.bindString(1, uuid);
                }
                statement.c.executeUpdateDelete();
            } catch (Throwable e) {
                deleteStatement.d(statement);
                // Rethrowing skips setTransactionSuccessful, so the transaction is never marked
                // successful, while the finally block below still runs.
                throw e;
            }
            if (statement == deleteStatement.c) {
                deleteStatement.a.set(false);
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
        // Runs on the main thread after the delete and releases the context reference.
        contextRef.clear();
    }
}
