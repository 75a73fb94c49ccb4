/*
 * Receives metadata from the player and, for each ICY entry, writes its title into the default
 * shared preferences under "name_metadata", overwriting the previous value.
 */
package app.media;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import com.droidbaza.topradio.utils.PlayService;

import java.util.Objects;

public final class MetadataListener implements MetadataOutput {

  public final PlayService service;

  public MetadataListener(PlayService service) {
    this.service = service;
  }

  @Override
  public final void onMetadata(Metadata metadata) {
    Objects.requireNonNull(service);
    // Entries are checked one by one, so if a single batch holds several ICY entries, the title of
    // the last one is the value left stored.
    for(int i=0; i<metadata.length(); i++) {
      Metadata.Entry entry = metadata.get(i);
      if (entry instanceof IcyInfo) {
        IcyInfo icyInfo = (IcyInfo) entry;
        String metadataText = icyInfo.title;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(service);
        // apply() commits asynchronously; a null title removes the key instead of storing a value.
        sp.edit().putString("name_metadata", metadataText).apply();
      }
    }
  }
}
