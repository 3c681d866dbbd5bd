/*
 * Dagger factory that builds a new SignInfoModelMapper on each get call, pulling the context from
 * the provider each time; create wraps a provider in a new factory.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInfoModelMapper_Factory implements Factory<SignInfoModelMapper> {
  private final Provider<Context> contextProvider;

  public SignInfoModelMapper_Factory(Provider<Context> contextProvider) {
    // Rejects a null provider only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInfoModelMapper get() {
    return new SignInfoModelMapper(contextProvider.get());
  }

  public static Factory<SignInfoModelMapper> create(Provider<Context> contextProvider) {
    return new SignInfoModelMapper_Factory(contextProvider);
  }
}
