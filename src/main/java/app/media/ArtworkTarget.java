package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.b.a.p.h.c_2;

import com.droidbaza.topradio.utils.PlayService;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.Objects;

/**
 * Loads artwork for the playback notification. The notificationSettings argument is not stored.
 */
public class ArtworkTarget extends c_2 {

  public final PlayerNotificationManager.BitmapCallback callback;

  public ArtworkTarget(PlayService.NotificationSettings notificationSettings, PlayerNotificationManager.BitmapCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void c(Object resource, c.b.a.p.i.b_2 transition) {
    Bitmap bitmap = (Bitmap) resource;
    PlayerNotificationManager.BitmapCallback callback = this.callback;
    Objects.requireNonNull(callback);
    // Hand the loaded artwork to the notification on its handler thread
    if (bitmap != null) {
      callback.onBitmap(bitmap);
    }
  }

  @Override
  public void g(Drawable drawable) {
  }

}
