// Stand-in for the consent SDK's info provider built from the Application.
package app.consent;

import android.app.Application;

public final class ConsentProvider {
    public ConsentProvider(Application application) {
    }
}
