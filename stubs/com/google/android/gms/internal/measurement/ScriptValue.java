// Stand-in for the measurement script interpreter's value type.
package com.google.android.gms.internal.measurement;

public interface ScriptValue {
    // truthiness
    Boolean toBoolean();
}
