/*
 * Builds a new AppInitModelCache on every get, taking the Context from the provider at that
 * moment, so instances are never shared. The static create method wraps a provider in this
 * factory.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInitModelCache_Factory implements Factory<AppInitModelCache> {
  private final Provider<Context> contextProvider;

  public AppInitModelCache_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInitModelCache get() {
    return new AppInitModelCache(contextProvider.get());
  }

  public static Factory<AppInitModelCache> create(Provider<Context> contextProvider) {
    return new AppInitModelCache_Factory(contextProvider);
  }
}
