package c.b.a.p.h;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Stand-in for Glide's CustomTarget under its minified name: a Glide target for bitmaps. */
public abstract class c_2 extends CustomTarget<Bitmap> {
    /** The image has loaded. */
    public abstract void c(Object resource, c.b.a.p.i.b_2 transition);

    /** The image was cleared; the drawable, if any, is shown instead. */
    public abstract void g(Drawable placeholder);

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        c(resource, null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        g(placeholder);
    }
}
