package c.d.a.b;

/** Stand-in for the reactive Exceptions helper under its minified name. */
public final class a_2 {
    /** Rethrows errors that must not be swallowed. */
    public static void w(Throwable error) {
        // Unlike the reactive library's helper, this one does not rethrow ThreadDeath.
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
