/*
 * Global-layout listener whose callback throws a NullPointerException, because throw null raises
 * one.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class GlobalLayoutStub implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        throw null;
    }
}
