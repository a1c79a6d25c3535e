/*
 * Instance factory whose get() returns the wrapped module config's name, calling getName() on each
 * request instead of caching it.
 */
package app.ads.core;

public final class ResourceSupplier implements InstanceFactory {
    public final ModuleConfig loader;

    public ResourceSupplier(ModuleConfig loader) {
        this.loader = loader;
    }

    public final String getName() {
        return this.loader.getName();
    }

    @Override
    public final Object get() {
        return this.loader.getName();
    }
}
