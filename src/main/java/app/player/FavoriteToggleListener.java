package app.player;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import app.station.Station;
import app.task.DeleteFavoriteTask;
import app.task.InsertFavoriteTask;

/** Lambda to handle the favorites toggle checkbox. */
public final class FavoriteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayerFragment fragment;
    public final String key;
    public final Station station;

    /** Construct the Listener for CheckedChanged on the Favorites button.
     * @param fragment - Reference to the containing PlayerFragment
     * @param key - String representing the preference key used in setting the Favorites flag
     * @param station - Station that was selected
     */
    public FavoriteToggleListener(PlayerFragment fragment, String key, Station station) {
        this.fragment = fragment;
        this.key = key;
        this.station = station;
    }

    /**
     * Handle the toggle of the Favorites button.
     * If the toggle is on, the preference flag is set and the InsertFavoriteTask runs.
     * If the toggle is off, the preference flag is cleared and the DeleteFavoriteTask runs.
     *
     * @param compoundButton - The button associated with the Favorites icon
     * @param checked - boolean for the current toggled state
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // Preferences are fetched again on each change and stored on the fragment.
            fragment.prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
            SharedPreferences.Editor editor = fragment.prefs.edit();
            editor.putBoolean(key, true);
            // apply() updates the in-memory value at once and writes to disk in the background.
            editor.apply();
            // The flag is written before the task starts, so it follows the checkbox even while
            // the database change is still pending.
            new InsertFavoriteTask(station, fragment.contextRef).execute();
        }
        else {
            fragment.prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());
            SharedPreferences.Editor editor = fragment.prefs.edit();
            editor.putBoolean(key, false);
            editor.apply();
            new DeleteFavoriteTask(station, fragment.contextRef).execute();
        }
        // The shake plays on both check and uncheck.
        fragment.favCheck.startAnimation(fragment.shakeAnimation);
    }
}
