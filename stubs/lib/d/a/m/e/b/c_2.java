package d.a.m.e.b;

/** Stand-in for the reactive observe-on observer under its minified name. */
public final class c_2<T> extends d.a.n.a_2<T> {
    private final d.a.n.a_2<? super T> downstream;
    private final d.a.g_2.b_2 worker;

    public c_2(d.a.n.a_2<? super T> downstream, d.a.g_2.b_2 worker, boolean delayError, int bufferSize) {
        // Ignores delayError and bufferSize, which the reactive library's observer uses.
        this.downstream = downstream;
        this.worker = worker;
    }

    @Override
    public void a() {
        worker.schedule(downstream::a);
    }

    @Override
    public void f(T value) {
        worker.schedule(() -> downstream.f(value));
    }

    @Override
    public void e(Throwable error) {
        worker.schedule(() -> downstream.e(error));
    }
}
