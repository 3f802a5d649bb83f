package app.adconfig;

import java.util.Vector;

public final class CollapsibleAdConfig {

    /**
     * Network country codes where a collapsible banner may be used. Empty: no country is listed.
     */
    public static String[] COUNTRY_CODES = {};

    /**
     * Ad unit keys that already had a collapsible banner in this process.
     */
    public static final Vector shownAdUnits = new Vector();
}
