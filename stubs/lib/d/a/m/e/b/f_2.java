package d.a.m.e.b;

/** Stand-in for the reactive subscribe-on operator under its minified name. */
public final class f_2<T> extends d.a.d_2<T> {
    private final d.a.d_2<T> source;
    private final d.a.g_2 scheduler;

    public f_2(d.a.d_2<T> source, d.a.g_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    /** Subscribes to the source on a worker of the scheduler. */
    @Override
    public void a(d.a.n.a_2<? super T> observer) {
        scheduler.a().schedule(() -> source.a(observer));
    }
}
