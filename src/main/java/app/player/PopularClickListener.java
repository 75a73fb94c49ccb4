package app.player;

import android.graphics.Color;
import android.view.View;

import app.adapter.StationAdapter;

/**
 * Lambda for handling the popular TextView click event.
 *
 * Sets the RecyclerView stationAdapter filter to the empty string and highlights
 * the popular name.
 *
 * Implements View.OnClickListener.
 */
public final class PopularClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    /**
     * Construct the listener for the TextView.
     * @param fragment - Reference to the containing fragment.
     */
    public PopularClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Listen for the click event on the Popular TextView.
     * This causes the category filter to be reset
     * and the Popular label to be highlighted.
     *
     * @param v - The popular TextView
     */
    @Override
    public final void onClick(View v) {
        // The colours are the reverse of CategoryClickListener. The category layout and checkbox
        // are left as they are.
        fragment.categoryView.setTextColor(Color.GRAY);
        fragment.popularView.setTextColor(Color.WHITE);
        // A new StationFilter is created on each click.
        new StationAdapter.StationFilter(fragment.stationAdapter).filter("");
    }
}
