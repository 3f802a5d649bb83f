/*
 * Reacts to a view attaching to a window by updating the fragment's state, then running the
 * effects controller for the parent of that fragment's view.
 */
package app.fragment;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAttachListener
implements View.OnAttachStateChangeListener {
    public final ViewContext holder;
    public final FragmentStateHandler fragment;

    public ViewAttachListener(ViewContext viewContext, FragmentStateHandler fragmentStateHandler) {
        this.holder = viewContext;
        this.fragment = fragmentStateHandler;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        FragmentStateHandler stateHandler = this.fragment;
        AppFragment hostedFragment = stateHandler.fragment;
        // The state update runs before the effects. The parent of the fragment's view must be a
        // ViewGroup, or the cast throws.
        stateHandler.updateState();
        EffectsController.getOrCreateFor((ViewGroup)hostedFragment.view.getParent(), this.holder.fragmentManager).execute();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
