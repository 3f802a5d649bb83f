// Stand-in for the measurement script interpreter's value type.
package com.google.android.gms.internal.measurement;

public interface n_2 {
    // truthiness
    Boolean b();
}
