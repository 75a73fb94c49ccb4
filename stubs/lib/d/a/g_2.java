package d.a;

import java.util.concurrent.Executor;

/** Stand-in for the reactive Scheduler under its minified name: its workers run on an executor. */
public class g_2 {
    private final Executor executor;

    public g_2(Executor executor) {
        this.executor = executor;
    }

    /** A worker of this scheduler. */
    public b_2 a() {
        return new b_2();
    }

    /** Stand-in for the Scheduler's Worker. */
    public class b_2 {
        public void schedule(Runnable task) {
            // A worker's tasks may overlap here, while the library's workers run theirs in order.
            executor.execute(task);
        }
    }
}
