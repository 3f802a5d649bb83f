// Stand-in for the consent SDK's generated provider factory, chosen by kind.
package app.factory;

import android.app.Application;

import app.consentform.CachedProvider;
import app.consentform.FormLoader;
import app.di.ContextHolder;

public final class ProviderFactory implements app.di.ProviderFactory {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public ProviderFactory(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int kind) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }

    /**
     * Kind 7 builds the form loader after its activity and context providers. No other kind is
     * asked for a value.
     */
    @Override
    public Object create() {
        if (kind != 7) {
            throw new UnsupportedOperationException("No value for provider kind " + kind);
        }
        ((CachedProvider) arg1).get();
        ((CachedProvider) arg2).get();
        return new FormLoader((Application) ((ContextHolder) arg0).instance);
    }
}
