// Stand-in for the consent SDK's activity-side provider built from a form bridge.
package app.store;

import app.consent.ConsentConfig;

public final class ConsentProviderImpl {
    public ConsentProviderImpl(ConsentConfig config) {
    }
}
