// Stand-in for the measurement script interpreter's evaluator.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.internal.ads.qd;

public interface t_2 {
    // evaluates the expression in the scope
    n_2 c(qd scope, n_2 expression);
}
