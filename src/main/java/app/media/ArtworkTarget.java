package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.p.h.c_2;
import c.d.a.a.e1.d_2;
import c.d.a.a.e1.h;

import com.droidbaza.topradio.utils.PlayService;

import java.util.Objects;

/**
 * Loads artwork for the playback notification. The notificationSettings argument is not stored.
 */
public class ArtworkTarget extends c_2 {

  public final h.b_2 callback;

  public ArtworkTarget(PlayService.NotificationSettings notificationSettings, h.b_2 callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void c(Object resource, c.b.a.p.i.b_2 transition) {
    Bitmap bitmap = (Bitmap) resource;
    h.b_2 callback = this.callback;
    Objects.requireNonNull(callback);
    // Hand the loaded artwork to the notification on its handler thread
    if (bitmap != null) {
      callback.this$0.f.post(new d_2(callback, bitmap));
    }
  }

  @Override
  public void g(Drawable drawable) {
  }

}
