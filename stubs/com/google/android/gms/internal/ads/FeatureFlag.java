// Stand-in for the ads SDK's feature flag that gates the debug-logging update.
package com.google.android.gms.internal.ads;

public final class FeatureFlag {
    public static final FeatureFlag DEBUG_LOGGING = new FeatureFlag(Boolean.FALSE);

    private final Object value;

    private FeatureFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return this.value;
    }
}
