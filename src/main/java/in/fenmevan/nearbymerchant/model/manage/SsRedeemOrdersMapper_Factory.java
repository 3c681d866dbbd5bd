/*
 * Supplies SsRedeemOrdersMapper instances to Dagger, taking each one's Context from the provider
 * given to create or to the constructor.
 */
package in.fenmevan.nearbymerchant.model.manage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SsRedeemOrdersMapper from the current provider values.
 */
public final class SsRedeemOrdersMapper_Factory implements Factory<SsRedeemOrdersMapper> {
  private final Provider<Context> contextProvider;

  public SsRedeemOrdersMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider shows up as a failure at
    // the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SsRedeemOrdersMapper get() {
    // Nothing is cached, so two get() calls give two separate mappers.
    SsRedeemOrdersMapper instance = new SsRedeemOrdersMapper(contextProvider.get());
    return instance;
  }

  public static Factory<SsRedeemOrdersMapper> create(Provider<Context> contextProvider) {
    return new SsRedeemOrdersMapper_Factory(contextProvider);
  }
}
