// Stand-in for the measurement script interpreter's control-flow result.
package com.google.android.gms.internal.measurement;

public class f_2 implements n_2 {
    @Override
    public Boolean b() {
        return Boolean.FALSE;
    }
}
