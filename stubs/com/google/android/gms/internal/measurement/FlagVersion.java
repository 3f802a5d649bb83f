// Stand-in for the measurement flag-version counter, incremented to invalidate cached flags.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlagVersion {
    public static final AtomicInteger counter = new AtomicInteger();
}
