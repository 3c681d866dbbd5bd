/*
 * Supplies ServiceGroupModelMapper instances to Dagger from a Context provider passed in at
 * creation.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new ServiceGroupModelMapper on each get().
 */
public final class ServiceGroupModelMapper_Factory implements Factory<ServiceGroupModelMapper> {
    private final Provider<Context> contextProvider;

    public ServiceGroupModelMapper_Factory(
            Provider<Context> contextProvider) {
        // Runs only when assertions are enabled; otherwise a null provider is stored and fails at
        // the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ServiceGroupModelMapper get() {
        // The provider is asked on each call, not in the constructor, so the Context is whatever
        // the provider returns at that moment.
        return new ServiceGroupModelMapper(contextProvider.get());
    }

    public static Factory<ServiceGroupModelMapper> create(
            Provider<Context> contextProvider) {
        return new ServiceGroupModelMapper_Factory(contextProvider);
    }
}
