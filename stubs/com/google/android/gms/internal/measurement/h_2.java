// Stand-in for the measurement script interpreter's callable (method) value.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.qd;

import java.util.List;

public interface h_2 extends n_2 {
    n_2 f(qd scope, List arguments);
}
