package g;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the REST client's Android platform under its minified name. */
public class t {
    public static final t a = new t();

    /** Results of calls are handed over on the main thread. */
    public Executor b() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }

    /** Default call adapters: this client has none beside the ones given to it. */
    public List<Object> a(Executor callbackExecutor) {
        // Gives no adapters, while the REST client's platform always adds one that hands results
        // to the callback executor.
        return Collections.emptyList();
    }

    /** Number of default converters. */
    public int d() {
        return 0;
    }

    /** Default converters: none. */
    public List<Object> c() {
        return Collections.emptyList();
    }

    /** Default methods of an API interface are not HTTP calls. */
    public boolean f(Method method) {
        return method.isDefault();
    }
}
