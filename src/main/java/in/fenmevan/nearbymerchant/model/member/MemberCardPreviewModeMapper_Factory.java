/*
 * Provides Dagger with MemberCardPreviewModeMapper objects, passing each one the Context the
 * stored provider returns when get() runs.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new MemberCardPreviewModeMapper on each get().
 */
public final class MemberCardPreviewModeMapper_Factory implements Factory<MemberCardPreviewModeMapper> {
    private final Provider<Context> contextProvider;

    public MemberCardPreviewModeMapper_Factory(
            Provider<Context> contextProvider) {
        // Only enforced with assertions enabled; otherwise a null provider is kept and fails on
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberCardPreviewModeMapper get() {
        // No instance is kept, so repeated calls give separate mappers.
        return new MemberCardPreviewModeMapper(contextProvider.get());
    }

    public static Factory<MemberCardPreviewModeMapper> create(
            Provider<Context> contextProvider) {
        return new MemberCardPreviewModeMapper_Factory(contextProvider);
    }
}
