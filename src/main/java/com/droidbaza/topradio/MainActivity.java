/*
 * Does nothing beyond inflating activity_main, so everything the screen does comes from what that
 * layout builds.
 */
package com.droidbaza.topradio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: the station list, the saved stations and the player, each a fragment named in the
 * layout.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
