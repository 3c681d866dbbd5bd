/*
 * Dagger factory that creates a new MemberPayDetailModelMapper on every get(), asking the stored
 * provider for a Context each time.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MemberPayDetailModelMapper on each get().
 */
public final class MemberPayDetailModelMapper_Factory implements Factory<MemberPayDetailModelMapper> {
    private final Provider<Context> contextProvider;

    public MemberPayDetailModelMapper_Factory(
            Provider<Context> contextProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberPayDetailModelMapper get() {
        return new MemberPayDetailModelMapper(contextProvider.get());
    }

    /**
     * Static creator equivalent to the constructor; each call returns a new factory.
     */
    public static Factory<MemberPayDetailModelMapper> create(
            Provider<Context> contextProvider) {
        return new MemberPayDetailModelMapper_Factory(contextProvider);
    }
}
