// Stand-in for the ads SDK's feature flag that gates the debug-logging update.
package com.google.android.gms.internal.ads;

public final class x8 {
    public static final x8 a = new x8(Boolean.FALSE);

    private final Object value;

    private x8(Object value) {
        this.value = value;
    }

    public Object s() {
        return this.value;
    }
}
