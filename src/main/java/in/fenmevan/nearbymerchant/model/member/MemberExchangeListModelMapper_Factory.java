/*
 * Dagger factory for MemberExchangeListModelMapper that keeps a Provider of Context. Each get()
 * asks the provider for a Context and builds a fresh mapper from it.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MemberExchangeListModelMapper on each get().
 */
public final class MemberExchangeListModelMapper_Factory implements Factory<MemberExchangeListModelMapper> {
    private final Provider<Context> contextProvider;

    public MemberExchangeListModelMapper_Factory(
            Provider<Context> contextProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberExchangeListModelMapper get() {
        return new MemberExchangeListModelMapper(contextProvider.get());
    }

    /**
     * Static creator equivalent to the constructor; each call returns a new factory.
     */
    public static Factory<MemberExchangeListModelMapper> create(
            Provider<Context> contextProvider) {
        return new MemberExchangeListModelMapper_Factory(contextProvider);
    }
}
