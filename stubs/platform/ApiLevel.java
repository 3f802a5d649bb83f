// Stand-in for the Kotlin standard library's reflective read of the Android SDK level.
package platform;

import android.os.Build;

public final class ApiLevel {
    // Kotlin's read gives null off Android; here the Android classes are always present.
    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
