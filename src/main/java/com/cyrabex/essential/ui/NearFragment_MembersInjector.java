package com.cyrabex.essential.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NearFragment: presenter.
 */
public final class NearFragment_MembersInjector<T> implements MembersInjector<NearFragment<T>> {
  private final Provider<T> presenterProvider;

  public NearFragment_MembersInjector(Provider<T> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NearFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static <T> MembersInjector<NearFragment<T>> create(Provider<T> presenterProvider) {
    return new NearFragment_MembersInjector<>(presenterProvider);
  }
}
