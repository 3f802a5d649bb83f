// Stand-in for an androidx drawable that animates between two states.
package app.dispatch;

import android.graphics.drawable.Drawable;

public abstract class SwitchingDrawable extends Drawable {
    public boolean on;

    /**
     * Switches to the on or off state; subclasses draw the state.
     */
    public void animate(boolean on) {
        this.on = on;
    }
}
