package app.config;

public final class AppConfig {

    public static final String LOG_TAG = "QRS7";

    /**
     * Ad unit keys that may use a collapsible banner. Empty: no unit is listed.
     */
    public static String[] COLLAPSIBLE_AD_UNITS = {};
}
