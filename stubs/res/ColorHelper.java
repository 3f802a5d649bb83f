// Stand-in for androidx ResourcesCompat.getColor.
package res;

import android.content.res.Resources;

public final class ColorHelper {
    /**
     * Unlike ResourcesCompat, this has no fallback below API 23.
     */
    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }
}
