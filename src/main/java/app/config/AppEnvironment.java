package app.config;

public final class AppEnvironment {

    /**
     * Called before resources or the package name are used. Nothing needs loading, so it does
     * nothing.
     */
    public static void ensureLoaded() {
    }
}
