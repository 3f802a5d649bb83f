// Stand-in for the consent SDK's delegating provider (set once, then asked through build()).
package app.inject;

import app.consentform.CachedProvider;

public final class ComponentBuilder {
    public Object value;

    public Object build() {
        return ((CachedProvider) value).get();
    }
}
