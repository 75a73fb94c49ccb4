package app.player;

/** A lambda object to hold a reference to a MainFragment.
 */
public final class FragmentHolder {
    /**
     * Passed to CategoryAdapter so it can reach the fragment; it has no other state.
     */
    public final MainFragment fragment;

    /**
     * Create a holder for the fragment.
     * @param fragment - Instance of the containing MainFragment
     */
    public FragmentHolder(MainFragment fragment) {
        this.fragment = fragment;
    }
}
