// Stand-in for Play services' package manager wrapper (Wrappers.packageManager).
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    /**
     * Makes a new wrapper on every call; Play services keeps and returns one.
     */
    public static PackageManagerWrapper packageManager(Context context) {
        return new PackageManagerWrapper(context);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
