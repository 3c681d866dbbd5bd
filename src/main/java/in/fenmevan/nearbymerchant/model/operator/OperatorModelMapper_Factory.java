/*
 * Builds OperatorModelMapper instances for dependency injection. It takes the Context from the
 * supplied provider on each get(), so every call returns a separate mapper.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new OperatorModelMapper on each get().
 */
public final class OperatorModelMapper_Factory implements Factory<OperatorModelMapper> {
    private final Provider<Context> contextProvider;

    public OperatorModelMapper_Factory(
            Provider<Context> contextProvider) {
        // A null provider is rejected here only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public OperatorModelMapper get() {
        return new OperatorModelMapper(contextProvider.get());
    }

    public static Factory<OperatorModelMapper> create(
            Provider<Context> contextProvider) {
        return new OperatorModelMapper_Factory(contextProvider);
    }
}
