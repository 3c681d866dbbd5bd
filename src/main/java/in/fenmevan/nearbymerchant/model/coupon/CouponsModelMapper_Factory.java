/*
 * Dagger factory for CouponsModelMapper, obtained through create() with the Context provider that
 * it reads on every get().
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CouponsModelMapper from the current provider values.
 */
public final class CouponsModelMapper_Factory implements Factory<CouponsModelMapper> {
  private final Provider<Context> contextProvider;

  public CouponsModelMapper_Factory(Provider<Context> contextProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponsModelMapper get() {
    CouponsModelMapper instance = new CouponsModelMapper(contextProvider.get());
    return instance;
  }

  public static Factory<CouponsModelMapper> create(Provider<Context> contextProvider) {
    return new CouponsModelMapper_Factory(contextProvider);
  }
}
