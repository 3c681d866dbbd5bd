/*
 * Dagger factory that creates a new MemberServiceMapper on every get(), taking a Context from the
 * stored provider each time.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MemberServiceMapper on each get().
 */
public final class MemberServiceMapper_Factory implements Factory<MemberServiceMapper> {
    private final Provider<Context> contextProvider;

    public MemberServiceMapper_Factory(
            Provider<Context> contextProvider) {
        // Checked only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberServiceMapper get() {
        return new MemberServiceMapper(contextProvider.get());
    }

    /**
     * Static creator equivalent to the constructor; each call returns a new factory.
     */
    public static Factory<MemberServiceMapper> create(
            Provider<Context> contextProvider) {
        return new MemberServiceMapper_Factory(contextProvider);
    }
}
