/*
 * Supplies PayResultModelMapper instances for dependency injection. Each get() builds a new mapper
 * from the Context the provider returns at that moment.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PayResultModelMapper from the current provider values.
 */
public final class PayResultModelMapper_Factory implements Factory<PayResultModelMapper> {
  private final Provider<Context> ctxProvider;

  public PayResultModelMapper_Factory(Provider<Context> ctxProvider) {
    // Null providers are rejected only if Java assertions are enabled at run time.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PayResultModelMapper get() {
    PayResultModelMapper instance = new PayResultModelMapper(ctxProvider.get());
    return instance;
  }

  public static Factory<PayResultModelMapper> create(Provider<Context> ctxProvider) {
    return new PayResultModelMapper_Factory(ctxProvider);
  }
}
