package b.q;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's RoomTrackingLiveData under its minified name: runs its query on the
 * database's query executor while observed, and again after every write to the database.
 */
public class k<T> extends LiveData<T> {
    private final h database;
    private final Callable<T> computeFunction;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private final Runnable refresh = new Runnable() {
        @Override
        public synchronized void run() {
            if (registered.compareAndSet(false, true)) {
                database.e.addObserver(() -> {
                    invalid.set(true);
                    if (hasActiveObservers()) {
                        database.b_4.execute(refresh);
                    }
                });
            }
            while (invalid.compareAndSet(true, false)) {
                try {
                    postValue(computeFunction.call());
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                }
            }
        }
    };

    public k(h database, f_2 container, boolean inTransaction, Callable<T> computeFunction, String[] tableNames) {
        // Ignores container, inTransaction and tableNames, so queries always use the query
        // executor and rerun after any write, while Room watches only the named tables.
        this.database = database;
        this.computeFunction = computeFunction;
    }

    @Override
    protected void onActive() {
        database.b_4.execute(refresh);
    }
}
