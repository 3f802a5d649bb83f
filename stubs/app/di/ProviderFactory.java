// Stand-in for the consent SDK's provider-factory interface.
package app.di;

import app.consent.ContextProvider;

public interface ProviderFactory extends ContextProvider {
}
