/*
 * Supplies a new FileDownLoader on each get(), built with the Context that the provider returns at
 * that moment; create is a static shortcut to the constructor for injection wiring. The assert
 * runs only when assertions are enabled.
 */
package com.cyrabex.essential.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FileDownLoader from the context provider.
 */
public final class FileDownLoader_Factory implements Factory<FileDownLoader> {
  private final Provider<Context> contextProvider;

  public FileDownLoader_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownLoader get() {
    return new FileDownLoader(contextProvider.get());
  }

  public static Factory<FileDownLoader> create(Provider<Context> contextProvider) {
    return new FileDownLoader_Factory(contextProvider);
  }
}
