package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AppConfigModelCache from the current provider values.
 */
public final class AppConfigModelCache_Factory implements Factory<AppConfigModelCache> {
  private final Provider<Context> contextProvider;

  public AppConfigModelCache_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigModelCache get() {
    AppConfigModelCache instance = new AppConfigModelCache(contextProvider.get());
    return instance;
  }

  public static Factory<AppConfigModelCache> create(Provider<Context> contextProvider) {
    return new AppConfigModelCache_Factory(contextProvider);
  }
}
