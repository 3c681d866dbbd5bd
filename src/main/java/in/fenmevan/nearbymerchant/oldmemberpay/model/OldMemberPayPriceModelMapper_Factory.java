/*
 * Supplies OldMemberPayPriceModelMapper to the Dagger graph, taking the Context from its provider
 * at each get() rather than once at construction.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new OldMemberPayPriceModelMapper from the current provider values.
 */
public final class OldMemberPayPriceModelMapper_Factory implements Factory<OldMemberPayPriceModelMapper> {
  private final Provider<Context> contextProvider;

  public OldMemberPayPriceModelMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; with them off, a null provider fails at the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OldMemberPayPriceModelMapper get() {
    OldMemberPayPriceModelMapper instance = new OldMemberPayPriceModelMapper(contextProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that returns the same kind of factory.
   */
  public static Factory<OldMemberPayPriceModelMapper> create(Provider<Context> contextProvider) {
    return new OldMemberPayPriceModelMapper_Factory(contextProvider);
  }
}
