/*
 * Supplies MemberActListHistoryModelMapper instances to Dagger, each built with a Context taken
 * from the stored provider.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MemberActListHistoryModelMapper on each get().
 */
public final class MemberActListHistoryModelMapper_Factory implements Factory<MemberActListHistoryModelMapper> {
    private final Provider<Context> contextProvider;

    public MemberActListHistoryModelMapper_Factory(
            Provider<Context> contextProvider) {
        // Only active with assertions enabled; without them a null provider fails later, on get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberActListHistoryModelMapper get() {
        // The provider is consulted on every call, so the factory caches neither the mapper nor
        // the Context.
        return new MemberActListHistoryModelMapper(contextProvider.get());
    }

    public static Factory<MemberActListHistoryModelMapper> create(
            Provider<Context> contextProvider) {
        return new MemberActListHistoryModelMapper_Factory(contextProvider);
    }
}
