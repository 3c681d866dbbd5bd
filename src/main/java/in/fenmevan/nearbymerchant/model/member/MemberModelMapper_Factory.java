/*
 * Dagger factory that builds a new MemberModelMapper on every get(), taking a fresh Context from
 * the stored provider each time.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberModelMapper from the current provider values.
 */
public final class MemberModelMapper_Factory implements Factory<MemberModelMapper> {
  private final Provider<Context> contextProvider;

  public MemberModelMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberModelMapper get() {
    MemberModelMapper instance = new MemberModelMapper(contextProvider.get());
    return instance;
  }

  /**
   * Static creator used in place of the constructor; each call gives a new factory.
   */
  public static Factory<MemberModelMapper> create(Provider<Context> contextProvider) {
    return new MemberModelMapper_Factory(contextProvider);
  }
}
