// Stand-in for the consent SDK's stored state. Tests and settings write its preferences file.
package app.consentform;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public static final String PREFS = "consent_stub";

    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, 0);
    }
}
