// Stand-in for the consent SDK's debug-settings builder.
package app.params;

import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;

public final class ParamsBuilder {
    public ParamsBuilder(Context context, int kind) {
    }

    public ConsentDebugSettings build() {
        return new ConsentDebugSettings();
    }
}
