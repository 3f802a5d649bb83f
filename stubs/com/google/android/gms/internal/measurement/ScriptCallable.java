// Stand-in for the measurement script interpreter's callable (method) value.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface ScriptCallable extends ScriptValue {
    ScriptValue call(ScriptScope scope, List arguments);
}
