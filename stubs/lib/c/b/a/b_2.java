package c.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Stand-in for Glide's entry point and request manager under a minified name; hands on to Glide. */
public final class b_2 {
    private final RequestManager requests;

    private b_2(RequestManager requests) {
        this.requests = requests;
    }

    /** Requests tied to the context's lifetime. */
    public static b_2 d(Context context) {
        return new b_2(Glide.with(context));
    }

    /** A request for the image at the URL. */
    public g_2<Drawable> m(String url) {
        return new g_2<>(requests.load(url));
    }
}
