// Stand-in for DefaultItemAnimator's runners of a batch of moves, changes or additions.
package app.recycler;

import java.util.ArrayList;

/**
 * kind 0 runs moves, 1 changes, and any other value additions.
 */
public final class PendingBatchRunner implements Runnable {
    public final FadeRowAnimator animator;
    public final ArrayList batch;
    public final int kind;

    public PendingBatchRunner(FadeRowAnimator animator, ArrayList batch, int kind) {
        this.animator = animator;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object entry : this.batch) {
            switch (this.kind) {
                case 0:
                    // A moved row slides back from its offset to where it is laid out.
                    ((MoveEntry)entry).holder.itemView.animate().translationX(0.0F).translationY(0.0F).setDuration(this.animator.moveDuration).start();
                    break;
                case 1:
                    // The old row of a change fades out.
                    ((ChangeEntry)entry).oldHolder.itemView.animate().alpha(0.0F).setDuration(this.animator.changeDuration).start();
                    break;
                default:
                    // An added row fades in.
                    ((RowHolder)entry).itemView.animate().alpha(1.0F).setDuration(this.animator.addDuration).start();
                    break;
            }
        }
        this.batch.clear();
        if (this.kind == 0) {
            this.animator.movesList.remove(this.batch);
        } else if (this.kind == 1) {
            this.animator.changesList.remove(this.batch);
        } else {
            this.animator.additionsList.remove(this.batch);
        }
    }
}
