package b.q;

/** Stand-in for Room's InvalidationLiveDataContainer under its minified name. */
public class f_2 {
    /** The database whose live queries this holds. */
    public final h b;

    public f_2(h database) {
        b = database;
    }
}
