package d.a.o;

/** Stand-in for the reactive plugins under their minified name. */
public final class a_2 {
    /** Hands an undeliverable error to the thread's uncaught-exception handler. */
    public static void d(Throwable error) {
        Thread thread = Thread.currentThread();
        // Passes the error on unwrapped, while the reactive library first wraps most errors in
        // UndeliverableException.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
