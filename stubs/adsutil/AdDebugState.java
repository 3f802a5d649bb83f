// Stand-in for the ads SDK's debug-logging state.
package adsutil;

public final class AdDebugState {
    public static final Object lock = new Object();
    // guarded by lock
    public static boolean enabled;
}
