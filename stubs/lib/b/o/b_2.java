/*
 * Passes lookups straight to getColumnIndexOrThrow.
 */
package b.o;

import android.database.Cursor;

/** Stand-in for Room's CursorUtil under its minified name. */
public final class b_2 {
    /** The index of the named column; throws when the cursor has none. */
    public static int g(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
