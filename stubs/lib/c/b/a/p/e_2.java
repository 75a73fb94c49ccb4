package c.b.a.p;

import com.bumptech.glide.request.RequestOptions;

/** Stand-in for Glide's RequestOptions under its minified name. */
public final class e_2 {
    public final RequestOptions options;

    private e_2(RequestOptions options) {
        this.options = options;
    }

    /** Options that crop the image to a circle. */
    public static e_2 x() {
        return new e_2(RequestOptions.circleCropTransform());
    }
}
