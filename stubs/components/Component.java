// Stand-in for the Firebase components library's Component.
package components;

import com.google.android.gms.internal.ads.qn;

public final class Component {
    public static qn builder(Class type) {
        return new qn();
    }
}
