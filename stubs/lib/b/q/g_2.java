package b.q;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's InvalidationTracker under its minified name. Room finds changed tables with
 * triggers; this one marks the tables as changed when a write transaction is about to begin and
 * tells every observer once the transaction has ended.
 */
public class g_2 {
    /** Table ids by lower-case name. */
    public final Map<String, Integer> b = new HashMap<>();
    /** Keeps the live queries of this database. */
    public final f_2 j;
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public g_2(h database, String... tableNames) {
        for (int id = 0; id < tableNames.length; id++) {
            b.put(tableNames[id].toLowerCase(Locale.US), id);
        }
        j = new f_2(database);
    }

    /** Resolves view names to their tables; this database has no views. */
    public String[] d(String[] names) {
        return names;
    }

    /** Called before a write transaction on the database. */
    public void h(b.s.a.b_2 database) {
        pending.set(true);
    }

    /** Runs when a write transaction may have changed the tables. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    /** Tells the observers of a write transaction that has ended. */
    public void refreshVersions() {
        // Runs every observer at once on the thread that ended the transaction, whatever tables
        // were written, while Room refreshes on its query executor and tells only the observers of
        // changed tables.
        if (pending.getAndSet(false)) {
            for (Runnable observer : observers) {
                observer.run();
            }
        }
    }
}
