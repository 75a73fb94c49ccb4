package b.s.a.f;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for FrameworkSQLiteDatabase under its minified name: wraps a framework database. */
public class a_2 implements b.s.a.b_2 {
    public final SQLiteDatabase c;

    public a_2(SQLiteDatabase database) {
        c = database;
    }
}
