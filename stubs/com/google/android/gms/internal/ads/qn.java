// Stand-in for the Firebase components library's Component.Builder.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

import components.Component;
import components.Dependency;

public final class qn {
    public final Class type;
    public final HashSet dependencies = new HashSet();
    // instantiation kind
    public int c;
    // factory
    public Object f;

    public qn(Class type) {
        this.type = type;
    }

    public void a(Dependency dependency) {
        this.dependencies.add(dependency);
    }

    /**
     * A component cannot be built without its factory.
     */
    public Component b() {
        if (this.f == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new Component(this.type, this.dependencies, this.c, this.f);
    }
}
