// Stand-in for RecyclerView's FastScroller show/hide state.
package app.recycler;

import android.animation.ValueAnimator;

public class ScrollbarFader {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public int animationState;
}
