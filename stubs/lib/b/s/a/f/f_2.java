package b.s.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

/** Stand-in for FrameworkSQLiteStatement under its minified name: binds to and runs one statement. */
public class f_2 {
    public final SQLiteProgram b;
    public final SQLiteStatement c;

    public f_2(SQLiteStatement statement) {
        b = statement;
        c = statement;
    }
}
