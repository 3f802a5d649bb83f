// Stand-in for the savedstate library's SavedStateRegistry.
package D3;

import java.util.HashMap;

public final class h_2 {
    public final HashMap providers = new HashMap();

    /**
     * Registers the provider under key; a key can be registered once.
     */
    public void B(String key, H0.a_2 provider) {
        if (this.providers.containsKey(key)) {
            throw new IllegalArgumentException("A provider is already registered under " + key);
        }
        this.providers.put(key, provider);
    }
}
