/*
 * Supplies a new BankCardModelMapper on every get, resolving the Context from the provider at call
 * time. The static create method returns one as a Factory, and the constructor asserts that the
 * provider is non-null.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardModelMapper_Factory implements Factory<BankCardModelMapper> {
  private final Provider<Context> contextProvider;

  public BankCardModelMapper_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BankCardModelMapper get() {
    return new BankCardModelMapper(contextProvider.get());
  }

  public static Factory<BankCardModelMapper> create(Provider<Context> contextProvider) {
    return new BankCardModelMapper_Factory(contextProvider);
  }
}
