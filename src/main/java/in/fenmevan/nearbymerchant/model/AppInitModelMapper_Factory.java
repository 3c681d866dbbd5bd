package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AppInitModelMapper from the current provider values.
 */
public final class AppInitModelMapper_Factory implements Factory<AppInitModelMapper> {
  private final Provider<Context> contextProvider;

  public AppInitModelMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInitModelMapper get() {
    AppInitModelMapper instance = new AppInitModelMapper(contextProvider.get());
    return instance;
  }

  public static Factory<AppInitModelMapper> create(Provider<Context> contextProvider) {
    return new AppInitModelMapper_Factory(contextProvider);
  }
}
