package app.player;

import android.graphics.Color;
import android.view.View;

/**
 * Lambda to handle the click event on the category TextView.
 *
 *
 * Updates the sort checkbox display, the category and popular names, and makes
 * the category layout visible.
 *
 * Implements OnClickListener.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    /**
     * Build a listener for the category TextView on the MainFragment.
     * @param fragment The parent MainFragment
     */
    public CategoryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handle the click on the category TextView.
     * This triggers the sort checkbox to check and the animation to be played.
     * The category layout is made visible.
     *
     * @param view The category TextView
     */
    @Override
    public final void onClick(View view) {
        fragment.sortCheckBox.startAnimation(fragment.rotateAnimation);
        // If the box was unchecked, this also fires CategoryToggleListener, which restarts the
        // same animation and shows the layout again.
        fragment.sortCheckBox.setChecked(true);
        fragment.categoryLayout.setVisibility(View.VISIBLE);
        // The highlight goes to the category label; PopularClickListener applies the reverse
        // colours.
        fragment.popularView.setTextColor(Color.GRAY);
        fragment.categoryView.setTextColor(Color.WHITE);
    }
}
