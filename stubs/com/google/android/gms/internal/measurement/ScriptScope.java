// Stand-in for the measurement script interpreter's scope, which holds its evaluator.
package com.google.android.gms.internal.measurement;

public class ScriptScope {
    public ScriptEvaluator evaluator;
}
