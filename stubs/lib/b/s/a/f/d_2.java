package b.s.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for FrameworkSQLiteOpenHelperFactory under its minified name. */
public class d_2 {
    /** Wraps a framework open helper. */
    public b.s.a.c_2 create(final SQLiteOpenHelper helper) {
        // Wraps a framework helper it is given, while the library's factory builds the helper from
        // a configuration.
        return new b.s.a.c_2() {
            private a_2 database;

            @Override
            public void a(boolean enabled) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }

            @Override
            public synchronized b.s.a.b_2 b() {
                SQLiteDatabase writable = helper.getWritableDatabase();
                if (database == null || database.c != writable) {
                    database = new a_2(writable);
                }
                return database;
            }
        };
    }
}
