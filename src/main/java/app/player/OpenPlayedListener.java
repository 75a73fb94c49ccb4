package app.player;

import android.content.Intent;
import android.view.View;

import com.droidbaza.topradio.PlayedActivity;

/**
 * Lambda to handle the click on the "Played" button.
 * Implements OnClickListener.
 */
public final class OpenPlayedListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    /**
     * Sets up the listener for this PlayerFragment.
     * @param fragment - This PlayerFragment
     */
    public OpenPlayedListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /** Start the PlayedActivity when the button is clicked.
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), PlayedActivity.class);
        // An unattached fragment throws IllegalStateException here instead of launching the
        // activity.
        Object host = fragment.getHost();
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        fragment.startActivity(intent);
    }
}
