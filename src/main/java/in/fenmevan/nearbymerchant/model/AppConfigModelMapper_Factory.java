package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AppConfigModelMapper from the current provider values.
 */
public final class AppConfigModelMapper_Factory implements Factory<AppConfigModelMapper> {
  private final Provider<Context> contextProvider;

  public AppConfigModelMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigModelMapper get() {
    AppConfigModelMapper instance = new AppConfigModelMapper(contextProvider.get());
    return instance;
  }

  public static Factory<AppConfigModelMapper> create(Provider<Context> contextProvider) {
    return new AppConfigModelMapper_Factory(contextProvider);
  }
}
