// Stand-in for the measurement script interpreter's array value: a sparse index map plus a length.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.TreeMap;

public class ScriptArray implements ScriptValue {
    private final TreeMap values = new TreeMap();
    private int length;

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }

    /**
     * The indices that hold a value, in ascending order.
     */
    public Iterator indices() {
        return this.values.keySet().iterator();
    }

    public int length() {
        return this.length;
    }

    public ScriptValue get(int i) {
        return (ScriptValue) this.values.get(i);
    }

    /**
     * Setting past the end grows the length to i + 1.
     */
    public void set(int i, ScriptValue value) {
        this.values.put(i, value);
        if (i >= this.length) {
            this.length = i + 1;
        }
    }

    public boolean has(int i) {
        return this.values.containsKey(i);
    }
}
