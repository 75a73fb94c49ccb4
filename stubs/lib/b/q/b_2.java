package b.q;

/** Stand-in for Room's EntityDeletionOrUpdateAdapter under its minified name. */
public abstract class b_2<T> extends m {
    public b_2(h database) {
        super(database);
    }
}
