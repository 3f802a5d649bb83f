// Stand-in for RecyclerView's ViewBoundsCheck.Callback.
package app.list;

import android.view.View;

public interface ViewCallbacks {
    View getViewAt(int index);

    int getCurrentIndex();

    int getRemainingCount();

    int getLeftOffset(View view);

    int getRightOffset(View view);
}
