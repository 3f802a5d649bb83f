// Stand-in for the Firebase components library's Component.Builder.
package com.google.android.gms.internal.ads;

import components.Component;
import components.Dependency;

public final class qn {
    // instantiation kind
    public int c;
    // factory
    public Object f;

    public void a(Dependency dependency) {
    }

    /**
     * A component cannot be built without its factory.
     */
    public Component b() {
        if (this.f == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component();
    }
}
