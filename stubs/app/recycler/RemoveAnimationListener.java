// Stand-in for DefaultItemAnimator's listener on a row's remove animation.
package app.recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    public final FadeRowAnimator animator;
    public final RowHolder holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public RemoveAnimationListener(FadeRowAnimator animator, RowHolder holder, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    /**
     * The faded-out view gets its alpha back, so it can be shown again.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.viewAnimator.setListener(null);
        this.view.setAlpha(1.0F);
        this.animator.removeAnimations.remove(this.holder);
    }
}
