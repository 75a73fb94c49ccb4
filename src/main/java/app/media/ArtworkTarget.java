/*
 * Receives artwork loaded by Glide and passes each non-null bitmap to the ExoPlayer notification
 * callback given at construction; clearing the load does nothing.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.droidbaza.topradio.utils.PlayService;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.Objects;

public class ArtworkTarget extends CustomTarget<Bitmap> {

  public final PlayerNotificationManager.BitmapCallback callback;

  public ArtworkTarget(PlayService.NotificationSettings notificationSettings, PlayerNotificationManager.BitmapCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
    // A null callback is only detected here, when the image arrives, not when the target is
    // constructed.
    Objects.requireNonNull(callback);
    // Hand the loaded artwork to the notification on its handler thread
    if (bitmap != null) {
      callback.onBitmap(bitmap);
    }
  }

  @Override
  public void onLoadCleared(Drawable drawable) {
  }

}
