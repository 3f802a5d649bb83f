// Stand-in for the savedstate library's SavedStateRegistry.
package androidx.savedstate;

import java.util.HashMap;

public final class SavedStateRegistry {
    public final HashMap providers = new HashMap();

    /**
     * Gives the state to save under its key.
     */
    public interface SavedStateProvider {
    }

    /**
     * Registers the provider under key; a key can be registered once.
     */
    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("A provider is already registered under " + key);
        }
        this.providers.put(key, provider);
    }
}
