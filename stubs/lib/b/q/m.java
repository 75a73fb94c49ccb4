package b.q;

import b.s.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's SharedSQLiteStatement under its minified name: one compiled statement that
 * callers take with {@link #a()} and hand back with {@link #d(f_2)}.
 */
public abstract class m {
    /** True while the shared statement is taken. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The shared statement, compiled on first use. */
    public volatile f_2 c;
    private final h database;

    public m(h database) {
        this.database = database;
    }

    /** The SQL of the statement. */
    public abstract String c();

    /** Takes the shared statement, or a new one while it is in use. */
    public f_2 a() {
        database.a();
        if (!a.compareAndSet(false, true)) {
            return compile();
        }
        if (c == null) {
            c = compile();
        }
        return c;
    }

    /** Hands a statement back. */
    public void d(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    private f_2 compile() {
        return new f_2(((b.s.a.f.a_2) database.d.b()).c.compileStatement(c()));
    }
}
