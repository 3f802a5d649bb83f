// Stand-in for the measurement script interpreter's array value: a sparse index map plus a length.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.TreeMap;

public class d_2 implements n_2 {
    private final TreeMap values = new TreeMap();
    private int length;

    @Override
    public Boolean b() {
        return Boolean.TRUE;
    }

    /**
     * The indices that hold a value, in ascending order.
     */
    public Iterator k() {
        return this.values.keySet().iterator();
    }

    public int l() {
        return this.length;
    }

    public n_2 m(int i) {
        return (n_2) this.values.get(i);
    }

    /**
     * Setting past the end grows the length to i + 1.
     */
    public void n(int i, n_2 value) {
        this.values.put(i, value);
        if (i >= this.length) {
            this.length = i + 1;
        }
    }

    public boolean o(int i) {
        return this.values.containsKey(i);
    }
}
