// Stand-in for the measurement script interpreter's evaluator.
package com.google.android.gms.internal.measurement;

public interface ScriptEvaluator {
    // evaluates the expression in the scope
    ScriptValue evaluate(ScriptScope scope, ScriptValue expression);
}
