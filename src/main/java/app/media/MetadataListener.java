package app.media;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import c.d.a.a.z0.a_2;
import c.d.a.a.z0.e_2;
import c.d.a.a.z0.i.c_2;

import com.droidbaza.topradio.utils.PlayService;

import java.util.Objects;

/**
 * Copies stream metadata text into the default preferences under "name_metadata".
 */
public final class MetadataListener implements e_2 {

  public final PlayService service;

  public MetadataListener(PlayService service) {
    this.service = service;
  }

  @Override
  public final void u(a_2 metadata) {
    PlayService service = this.service;
    Objects.requireNonNull(service);
    // Every matching entry is written in turn, so the last one wins. apply() makes each write
    // asynchronous.
    for(int i=0; i<metadata.b.length; i++) {
      a_2.b_2 entry = metadata.b[i];
      if (entry instanceof c_2) {
        c_2 icyInfo = (c_2) entry;
        String metadataText = icyInfo.b;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(service);
        sp.edit().putString("name_metadata", metadataText).apply();
      }
    }
  }
}
