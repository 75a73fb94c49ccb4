package d.a.n;

/** Stand-in for the reactive observer under its minified name. */
public abstract class a_2<T> {
    /** The source has completed. */
    public abstract void a();

    /** A value. */
    public abstract void f(T value);

    /** The source has failed. */
    public abstract void e(Throwable error);
}
