// Stand-in for AndroidX core's SDK level constant.
package compat;

import android.os.Build;

public final class SdkVersion {
    public static final int value = Build.VERSION.SDK_INT;
}
