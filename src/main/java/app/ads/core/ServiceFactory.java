/*
 * Factory whose get builds a ServiceBinder result from the Context held by its injected provider.
 */
package app.ads.core;

import android.content.Context;

public final class ServiceFactory implements Factory {
    public final Provider<Context> contextProvider;

    public ServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The provider is cast to ContextHolder and its getContext is read, so any other provider
        // type throws ClassCastException here.
        return ServiceBinder.of(((ContextHolder) contextProvider).getContext()).build();
    }
}
