// Stand-in for the consent SDK's debug-settings builder.
package app.params;

import android.content.Context;

import com.google.android.gms.internal.ads.v0_2;

public final class ParamsBuilder {
    public ParamsBuilder(Context context, int kind) {
    }

    public v0_2 build() {
        return new v0_2();
    }
}
