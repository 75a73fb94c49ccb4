package app.player;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Lambda to handle the CheckedChange event on the sort checkbox.
 *
 * Launches an animation with the checkbox and makes the category layout
 * visible or invisible, depending on the check state.
 *
 * Implements OnCheckedChangeListener.
 */
public final class CategoryToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragment fragment;

    /**
     * Instance to handle CheckedChangedListener event.
     * @param fragment - Reference to the MainFragment
     */
    public CategoryToggleListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Handle the CheckedChanged event for the sort checkbox.
     *
     * Use the CheckBox status to make the category layout visible or invisible.
     *
     * @param compoundButton - the associated sort checkbox
     * @param checked - true if the checkbox is checked, false otherwise
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The animation plays on every change. Only the layout's visibility depends on the state.
        if (checked) {
            fragment.sortCheckBox.startAnimation(fragment.rotateAnimation);
            fragment.categoryLayout.setVisibility(View.VISIBLE);
        }
        else {
            fragment.sortCheckBox.startAnimation(fragment.rotateAnimation);
            // GONE rather than INVISIBLE, so the hidden category list takes no space.
            fragment.categoryLayout.setVisibility(View.GONE);
        }
    }
}
