// Stand-in for the measurement script interpreter's argument-count checks.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ScriptArgs {

    /**
     * Throws when args has fewer than min entries.
     */
    public static void checkAtLeast(String op, int min, List args) {
        if (args.size() < min) {
            throw new IllegalArgumentException(op + " takes at least " + min + " arguments, got " + args.size());
        }
    }

    /**
     * Throws when args has more than max entries.
     */
    public static void checkAtMost(int max, String op, List args) {
        if (args.size() > max) {
            throw new IllegalArgumentException(op + " takes at most " + max + " arguments, got " + args.size());
        }
    }
}
