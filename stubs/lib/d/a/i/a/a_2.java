package d.a.i.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for AndroidSchedulers under its minified name. */
public final class a_2 {
    /** Runs work on the main thread. */
    public static final d.a.g_2 a = new d.a.g_2(task -> new Handler(Looper.getMainLooper()).post(task));
}
