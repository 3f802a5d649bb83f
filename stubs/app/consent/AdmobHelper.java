// Stand-in for the ads SDK setup helper; there is no SDK to register a test device with.
package app.consent;

import android.app.Activity;
import android.content.Context;

public final class AdmobHelper {
    public static String getTestDeviceId(Context context) {
        return "none";
    }

    public static void setup(Activity activity) {
    }
}
