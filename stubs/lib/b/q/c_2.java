package b.q;

import b.s.a.f.f_2;

/** Stand-in for Room's EntityInsertionAdapter under its minified name. */
public abstract class c_2<T> extends m {
    public c_2(h database) {
        super(database);
    }

    /** Binds the entity's values to the statement. */
    public abstract void e(f_2 statement, T value);
}
