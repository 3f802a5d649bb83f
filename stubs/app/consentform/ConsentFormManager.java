// Stand-in for the consent SDK's form manager: the form spec of the last info update.
package app.consentform;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormManager {
    public final AtomicReference formSpec = new AtomicReference();
    public final CachedProvider builderProvider;

    public ConsentFormManager(CachedProvider builderProvider) {
        this.builderProvider = builderProvider;
    }
}
