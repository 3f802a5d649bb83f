// Stand-in for RecyclerView's DefaultItemAnimator: durations and pending animation lists.
package app.recycler;

import java.util.ArrayList;

/**
 * Holds only DefaultItemAnimator's default durations and pending lists; unlike the real class, it
 * schedules and runs no animations itself.
 */
public class FadeRowAnimator extends RowAnimator {
    public long addDuration = 120L;
    public long removeDuration = 120L;
    public long moveDuration = 250L;
    public long changeDuration = 250L;
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
}
