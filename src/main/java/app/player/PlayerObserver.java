package app.player;

import b.m.o;

/** Observer that keeps a reference to the owning SavedFragment.
 */
public final class PlayerObserver implements o {
    /**
     * Only stores the owning fragment.
     */
    public final SavedFragment owner;

    /** Construct the observer.
     *
     * @param owner - Reference to the SavedFragment
     */
    public PlayerObserver(SavedFragment owner) {
        this.owner = owner;
    }
}
