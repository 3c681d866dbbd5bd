/*
 * Supplies SpecialSaleModelMapper to the Dagger graph, reading the Context from its provider at
 * each get() rather than once at construction.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new SpecialSaleModelMapper on each get().
 */
public final class SpecialSaleModelMapper_Factory implements Factory<SpecialSaleModelMapper> {
    private final Provider<Context> contextProvider;

    public SpecialSaleModelMapper_Factory(
            Provider<Context> contextProvider) {
        // Runs only when Java assertions are enabled; with them off, a null provider fails later
        // in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SpecialSaleModelMapper get() {
        return new SpecialSaleModelMapper(contextProvider.get());
    }

    /**
     * Static alternative to the constructor that returns the same kind of factory.
     */
    public static Factory<SpecialSaleModelMapper> create(
            Provider<Context> contextProvider) {
        return new SpecialSaleModelMapper_Factory(contextProvider);
    }
}
