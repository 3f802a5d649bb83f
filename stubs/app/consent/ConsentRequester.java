// Stand-in for the consent SDK's request object built from the Application.
package app.consent;

import android.app.Application;

public final class ConsentRequester {
    public ConsentRequester(Application application) {
    }
}
