// Stand-in for the consent SDK's consent information.
package app.ump;

import app.consentform.ConsentComponent;
import app.consentform.ConsentStore;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean infoUpdateRequested;
    public final ConsentComponent component;
    public final ConsentStore store;

    public ConsentState(ConsentComponent component, ConsentStore store) {
        this.component = component;
        this.store = store;
    }

    /**
     * Returns the consent_status preference, 0 when unset, instead of the SDK's stored state.
     */
    public int getConsentStatus() {
        return store.preferences.getInt("consent_status", 0);
    }

    public void reset() {
        synchronized (lock) {
            infoUpdateRequested = false;
        }
        store.preferences.edit().remove("consent_status").commit();
    }
}
