package b.s.a;

/** Stand-in for SupportSQLiteOpenHelper under its minified name. */
public interface c_2 {
    /** Turns write-ahead logging on or off. */
    void a(boolean enabled);

    /** Opens the database for writing. */
    b_2 b();
}
