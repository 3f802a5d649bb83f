// Stand-in for AndroidX core's and Play services' helpers that read the app's version name and locale.
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public final class AppInfo {

    /**
     * The app's version name; null when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The first locale of the current configuration.
     */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
