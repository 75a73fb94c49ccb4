package b.q;

import java.util.concurrent.Executor;

/**
 * Stand-in for Room's TransactionExecutor under its minified name. The app runs its transactions in
 * its own tasks, so only its creation is reached.
 */
public class n {
    /**
     * Ignores the executor, while Room's version runs its tasks on it one at a time.
     */
    public n(Executor executor) {
    }
}
