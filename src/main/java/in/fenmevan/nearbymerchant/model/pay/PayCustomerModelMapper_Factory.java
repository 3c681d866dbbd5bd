/*
 * Supplies PayCustomerModelMapper instances for dependency injection. Each get() takes a Context
 * from the provider and wraps it in a new mapper, so no instance is shared between calls.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PayCustomerModelMapper from the current provider values.
 */
public final class PayCustomerModelMapper_Factory implements Factory<PayCustomerModelMapper> {
  private final Provider<Context> ctxProvider;

  public PayCustomerModelMapper_Factory(Provider<Context> ctxProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PayCustomerModelMapper get() {
    PayCustomerModelMapper instance = new PayCustomerModelMapper(ctxProvider.get());
    return instance;
  }

  public static Factory<PayCustomerModelMapper> create(Provider<Context> ctxProvider) {
    return new PayCustomerModelMapper_Factory(ctxProvider);
  }
}
