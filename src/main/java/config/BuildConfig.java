package config;

public final class BuildConfig {
    public static final boolean DEBUG_DISABLE_WAITTING_CONSENT = false;
}
