// Stand-in for the consent SDK's instance factory: a provider that holds one given object.
package app.di;

import app.inject.InstanceProvider;

public final class ContextHolder implements InstanceProvider {
    public final Object instance;

    public ContextHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object create() {
        return instance;
    }
}
