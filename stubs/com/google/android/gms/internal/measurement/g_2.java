// Stand-in for the measurement script interpreter's number value.
package com.google.android.gms.internal.measurement;

public class g_2 implements n_2 {
    public final double value;

    public g_2(Double value) {
        this.value = value;
    }

    /**
     * 0 and NaN are false.
     */
    @Override
    public Boolean b() {
        return !Double.isNaN(this.value) && this.value != 0.0;
    }
}
