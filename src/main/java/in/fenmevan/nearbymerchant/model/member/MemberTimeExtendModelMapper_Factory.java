/*
 * Dagger factory that builds a new MemberTimeExtendModelMapper on every get(), pulling a Context
 * from the stored provider each time.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberTimeExtendModelMapper from the current provider values.
 */
public final class MemberTimeExtendModelMapper_Factory implements Factory<MemberTimeExtendModelMapper> {
  private final Provider<Context> ctxProvider;

  public MemberTimeExtendModelMapper_Factory(Provider<Context> ctxProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public MemberTimeExtendModelMapper get() {
    MemberTimeExtendModelMapper instance = new MemberTimeExtendModelMapper(ctxProvider.get());
    return instance;
  }

  /**
   * Static creator used in place of the constructor; each call gives a new factory.
   */
  public static Factory<MemberTimeExtendModelMapper> create(Provider<Context> ctxProvider) {
    return new MemberTimeExtendModelMapper_Factory(ctxProvider);
  }
}
