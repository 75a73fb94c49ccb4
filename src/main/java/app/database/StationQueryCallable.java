/*
 * Runs a Station query and turns each cursor row into a Station. Once the callable is finalized,
 * its query object goes back into a static pool shared under a lock and keyed by the query's i
 * field.
 */
package app.database;

import android.database.Cursor;

import b.q.j;

import app.station.Station;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class StationQueryCallable implements Callable<List<Station>> {
    public final j query;
    public final StationDaoImpl dao;

    public StationQueryCallable(StationDaoImpl dao, j query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<Station> call() {

        final Cursor cursor = dao.roomDatabase.h(query, null);
        try {
            // Column indexes are looked up once by name before the loop, so each row is read by
            // position and the query's column order does not matter.
            final int _cursorIndexOfUuid = b.o.b_2.g(cursor, "stationuuid");
            final int _cursorIndexOfCountry = b.o.b_2.g(cursor, "country");
            final int _cursorIndexOfName = b.o.b_2.g(cursor, "name");
            final int _cursorIndexOfUrl = b.o.b_2.g(cursor, "url");
            final int _cursorIndexOfTags = b.o.b_2.g(cursor, "tags");
            final int _cursorIndexOfFavicon = b.o.b_2.g(cursor, "favicon");
            final List<Station> _result = new ArrayList<Station>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpUuid;
                _tmpUuid = cursor.getString(_cursorIndexOfUuid);
                final String _tmpCountry;
                _tmpCountry = cursor.getString(_cursorIndexOfCountry);
                final String _tmpName;
                _tmpName = cursor.getString(_cursorIndexOfName);
                final String _tmpUrl;
                _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                final String _tmpTags;
                _tmpTags = cursor.getString(_cursorIndexOfTags);
                final String _tmpFavicon;
                _tmpFavicon = cursor.getString(_cursorIndexOfFavicon);
                // The uuid is read first but passed as the last constructor argument.
                final Station _tTmp = new Station(_tmpCountry,_tmpName,_tmpUrl,_tmpTags,_tmpFavicon,_tmpUuid);
                _result.add(_tTmp);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
    }

    /** Return the query to the shared pool, trimming the pool when it grows beyond 15 entries. */
    @Override
    public void finalize() {
        j released = query;
        Objects.requireNonNull(released);
        TreeMap<Integer, j> pool = j.b;
        synchronized (pool) {
            // A query with the same i key replaces the one already pooled.
            pool.put(released.i, released);
            if (pool.size() > 15) {
                // With 16 entries toRemove is 6, so the six largest keys are dropped, walking down
                // from the top, and 10 remain.
                int toRemove = pool.size() - 10;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
