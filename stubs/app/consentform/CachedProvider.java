// Stand-in for the consent SDK's caching provider: asks its provider once and keeps the result.
package app.consentform;

import app.consent.ContextProvider;

public final class CachedProvider {
    private final ContextProvider provider;
    private boolean created;
    private Object value;

    private CachedProvider(ContextProvider provider) {
        this.provider = provider;
    }

    public static CachedProvider of(ContextProvider provider) {
        return new CachedProvider(provider);
    }

    public synchronized Object get() {
        if (!created) {
            value = provider.create();
            created = true;
        }
        return value;
    }
}
