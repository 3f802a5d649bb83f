// Stand-in for the consent SDK's instance-provider interface.
package app.inject;

import app.consent.ContextProvider;

public interface InstanceProvider extends ContextProvider {
}
