/*
 * Reads the station name, logo URL and stream title from the default preferences once in onCreate.
 * Only the title then stays live, through a preference listener that onCreate registers and
 * onDestroy removes.
 */
package com.droidbaza.topradio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the saved station and the title of what its stream plays, following the title as it
 * changes.
 */
public class PlayedActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferences prefs;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_played);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ((TextView) findViewById(R.id.playedName)).setText(prefs.getString("NAME", ""));
        // An empty or unloadable logo URL shows the error drawable instead.
        Glide.with(this).load(prefs.getString("FAVICON", "")).error(R.drawable.error)
                .into((ImageView) findViewById(R.id.playedLogo));
        titleView = findViewById(R.id.playedTitle);
        titleView.setText(prefs.getString("name_metadata", ""));
        // Registered only after the views are set, so the callback always finds titleView
        // assigned.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys such as NAME or FAVICON are ignored, so the name and logo stay as first
        // shown.
        if ("name_metadata".equals(key)) {
            titleView.setText(sharedPreferences.getString(key, ""));
        }
    }
}
