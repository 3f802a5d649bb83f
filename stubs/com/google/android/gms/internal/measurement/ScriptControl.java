// Stand-in for the measurement script interpreter's control-flow result.
package com.google.android.gms.internal.measurement;

public class ScriptControl implements ScriptValue {
    @Override
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }
}
