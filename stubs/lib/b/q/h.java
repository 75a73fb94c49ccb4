package b.q;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Room's RoomDatabase under the name the minified build gave it. Only the fields and
 * methods the app reaches are here; the work is done by android.database.sqlite.
 */
public abstract class h {
    /** The open helper, set from {@link #d(a_2)}. */
    public b.s.a.c_2 d;
    /** Tells live queries when a write transaction has ended. */
    public g_2 e;
    /** Callbacks from the configuration. */
    public List<Object> h;
    /** Executor for queries. */
    public Executor b_4;
    /** Executor for transactions. */
    public n c;
    /** Whether queries may run on the main thread. */
    public boolean f;
    /** Whether write-ahead logging is on. */
    public boolean g;

    /** Creates the open helper for the given configuration. */
    public abstract b.s.a.c_2 d(a_2 configuration);

    /** Refuses database work on the main thread unless the database allows it. */
    public void a() {
        if (!f && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Room refuses a blocking call inside a suspending (coroutine) transaction. Java code opens no
     * such transaction, so there is nothing to refuse here.
     */
    public void b() {
    }

    /** Ends the current transaction and, once none is open, tells the tracker. */
    public void e() {
        SQLiteDatabase database = ((b.s.a.f.a_2) d.b()).c;
        database.endTransaction();
        if (!database.inTransaction()) {
            e.refreshVersions();
        }
    }

    /** Runs a query. */
    public Cursor h(j query, CancellationSignal signal) {
        a();
        // Binds no arguments, so values must be written into the SQL, while Room binds the query's
        // arguments to it.
        return ((b.s.a.f.a_2) d.b()).c.rawQuery(query.c, null, signal);
    }

    /** Stand-in for Room's migration container; this database has a single version. */
    public static class b_2 {
    }
}
