/*
 * Saves a station's url, name, favicon, UUID, country and tags, plus a CHECK flag set to true, to
 * the default shared preferences on a background thread.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import app.station.Station;

import java.lang.ref.WeakReference;

public class SaveSettingsTask extends AsyncTask<Void,Void,Void> {

    public Station station;
    public WeakReference<Context> contextRef;

    public SaveSettingsTask(Station station, WeakReference<Context> contextRef) {
        this.station = station;
        this.contextRef = contextRef;
    }

    @Override
    public Void doInBackground(Void... voids) {

        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(contextRef.get()).edit();

        prefsEditor.putString("URL", station.url);
        prefsEditor.putString("NAME", station.name);
        // CHECK is always written as true, so later reads can tell that a station has been stored.
        prefsEditor.putBoolean("CHECK", true);
        prefsEditor.putString("FAVICON", station.favicon);
        prefsEditor.putString("UUID", station.uuid);
        prefsEditor.putString("COUNTRY", station.country);
        prefsEditor.putString("TAGS", station.tags);
        // apply commits to memory at once and writes to disk asynchronously, so nothing is
        // reported back if the write fails.
        prefsEditor.apply();

        return null;
    }
}
