package d.a.m.g;

/** Stand-in for the reactive trampoline scheduler under its minified name: runs work at once. */
public final class j extends d.a.g_2 {
    public j() {
        // Nested tasks run at once here, while the library's trampoline queues each one until the
        // current task ends.
        super(Runnable::run);
    }
}
