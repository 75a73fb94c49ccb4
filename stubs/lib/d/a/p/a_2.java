package d.a.p;

import java.util.concurrent.Executors;

/** Stand-in for the reactive Schedulers under its minified name. */
public final class a_2 {
    /** For blocking work such as network calls. */
    public static final d.a.g_2 a = new d.a.g_2(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "io");
        thread.setDaemon(true);
        return thread;
    }));
}
