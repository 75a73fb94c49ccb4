package d.a;

/** Stand-in for the reactive Observable under its minified name. */
public abstract class d_2<T> {
    /** Subscribes the observer; the values reach it on the thread this runs on. */
    public abstract void a(d.a.n.a_2<? super T> observer);
}
