// Stand-in for RecyclerView.LayoutParams with its item decoration insets.
package app.list;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParamsHelper extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public LayoutParamsHelper(int width, int height) {
        super(width, height);
    }
}
