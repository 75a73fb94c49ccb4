package b.q;

import java.util.TreeMap;

/** Stand-in for Room's RoomSQLiteQuery under its minified name: SQL text and a shared pool. */
public class j {
    /** Released queries by capacity. */
    public static final TreeMap<Integer, j> b = new TreeMap<>();
    /** The SQL. */
    public String c;
    /** Number of arguments. */
    public int j;
    /** Capacity for arguments. */
    public final int i;

    public j(int capacity) {
        i = capacity;
    }
}
