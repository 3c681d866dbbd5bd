/*
 * Dagger factory that builds a new MchtServiceTipCache from the injected Context on every get
 * call, so it is not a singleton by itself. create is the static way to wire it to a Context
 * provider.
 */
package in.fenmevan.nearbymerchant.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MchtServiceTipCache_Factory implements Factory<MchtServiceTipCache> {
  private final Provider<Context> contextProvider;

  public MchtServiceTipCache_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MchtServiceTipCache get() {
    return new MchtServiceTipCache(contextProvider.get());
  }

  public static Factory<MchtServiceTipCache> create(Provider<Context> contextProvider) {
    return new MchtServiceTipCache_Factory(contextProvider);
  }
}
