/*
 * Lets Dagger build MemberCardModelMapper objects from a Context provider that is supplied once,
 * through create or the constructor.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MemberCardModelMapper on each get().
 */
public final class MemberCardModelMapper_Factory implements Factory<MemberCardModelMapper> {
    private final Provider<Context> contextProvider;

    public MemberCardModelMapper_Factory(
            Provider<Context> contextProvider) {
        // Skipped unless assertions are on; when they are, a null provider fails here instead of
        // at get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberCardModelMapper get() {
        // Uses whatever Context the provider returns at the time of the call.
        return new MemberCardModelMapper(contextProvider.get());
    }

    public static Factory<MemberCardModelMapper> create(
            Provider<Context> contextProvider) {
        return new MemberCardModelMapper_Factory(contextProvider);
    }
}
