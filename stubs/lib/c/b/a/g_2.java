package c.b.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/** Stand-in for Glide's RequestBuilder under its minified name; hands on to Glide. */
public final class g_2<T> {
    private RequestBuilder<T> request;

    public g_2(RequestBuilder<T> request) {
        this.request = request;
    }

    /** Shown when the image can't be loaded. */
    public g_2<T> f(int errorResId) {
        request = request.error(errorResId);
        return this;
    }

    /** Shown while the image loads. */
    public g_2<T> k(int placeholderResId) {
        request = request.placeholder(placeholderResId);
        return this;
    }

    /** Applies the options. */
    public g_2<T> a(c.b.a.p.e_2 options) {
        request = request.apply(options.options);
        return this;
    }

    /** Loads the image into the view. */
    public void A(ImageView view) {
        request.into(view);
    }
}
