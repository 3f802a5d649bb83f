// Stand-in for the Firebase components library's Component.
package components;

import java.util.Set;

import com.google.android.gms.internal.ads.qn;

public final class Component {
    public final Class type;
    public final Set dependencies;
    public final int instantiation;
    public final Object factory;

    public Component(Class type, Set dependencies, int instantiation, Object factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.factory = factory;
    }

    public static qn builder(Class type) {
        return new qn(type);
    }
}
