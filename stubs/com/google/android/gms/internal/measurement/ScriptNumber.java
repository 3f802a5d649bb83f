// Stand-in for the measurement script interpreter's number value.
package com.google.android.gms.internal.measurement;

public class ScriptNumber implements ScriptValue {
    public final double value;

    public ScriptNumber(Double value) {
        this.value = value;
    }

    /**
     * 0 and NaN are false.
     */
    @Override
    public Boolean toBoolean() {
        return !Double.isNaN(this.value) && this.value != 0.0;
    }
}
