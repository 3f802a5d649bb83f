// Stand-in for AndroidX core's WindowCompat API 30 path.
package windowcompat;

import android.view.Window;

public final class WindowApi30 {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
