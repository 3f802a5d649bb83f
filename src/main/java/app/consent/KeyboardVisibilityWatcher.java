/*
 * Infers soft keyboard visibility from layout changes. attach registers a watcher on the
 * activity's content view for one listener and keeps the pair in a static map, so attaching the
 * same listener again replaces the old watcher and detach can remove it. On each global layout the
 * watcher compares the root view's height with the visible window frame and reports to the
 * listener only when the result changes.
 */
package app.consent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public final class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Keyed by listener; an entry, with the views it holds, stays until detach or a new attach of
     * the same listener removes it.
     */
    public static final HashMap listeners = new HashMap();
    public View contentView;
    public KeyboardVisibilityListener listener;
    public Boolean lastVisible;
    public float density;


    public static void attach(Activity activity, KeyboardVisibilityListener listener) {
        HashMap listeners = KeyboardVisibilityWatcher.listeners;
        if (listeners.containsKey(listener)) {
            KeyboardVisibilityWatcher watcher = (KeyboardVisibilityWatcher) listeners.get(listener);
            watcher.listener = null;
            ViewTreeObserver vto = watcher.contentView.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(watcher);
            listeners.remove(listener);
        }
        KeyboardVisibilityWatcher watcher = new KeyboardVisibilityWatcher();
        watcher.lastVisible = null;
        watcher.listener = listener;
        // The first child of the content frame is the activity's own layout root, so
        // setContentView must have run before attach.
        watcher.contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewTreeObserver vto = watcher.contentView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(watcher);
        // Used in onGlobalLayout to turn pixel heights into dp.
        watcher.density = activity.getResources().getDisplayMetrics().density;
        listeners.put(listener, watcher);
    }

    /**
     * Removes the listener's watcher, if any, so a destroyed screen is no longer held or called.
     */
    public static void detach(KeyboardVisibilityListener listener) {
        KeyboardVisibilityWatcher watcher = (KeyboardVisibilityWatcher) listeners.remove(listener);
        if (watcher != null) {
            watcher.listener = null;
            watcher.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        }
    }


    @Override
    public final void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        View contentView = this.contentView;
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        int visibleHeight = visibleFrame.bottom - visibleFrame.top;
        boolean visible;
        // A hidden area taller than 200dp is taken as the soft keyboard being shown.
        if ((float) (contentView.getRootView().getHeight() - visibleHeight) / this.density > (float) 200) {
            visible = true;
        } else {
            visible = false;
        }
        if (this.listener != null) {
            Boolean last = this.lastVisible;
            // A null lastVisible makes the first layout always report; after that, only changes
            // are passed on.
            if (last == null || visible != last.booleanValue()) {
                this.lastVisible = visible;
                this.listener.onVisibilityChanged(visible);
            }
        }
    }
}
