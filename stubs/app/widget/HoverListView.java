// Stand-in for the appcompat DropDownListView.
package app.widget;

import android.content.Context;
import android.widget.ListView;

public class HoverListView extends ListView {
    public Runnable hoverResolver;

    public HoverListView(Context context) {
        super(context);
    }

    /**
     * While a hover resolution is pending, the drawable state is left as it is.
     */
    @Override
    public void drawableStateChanged() {
        if (this.hoverResolver != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
