/*
 * Supplies OldMemberPayDetailModelMapper to the Dagger graph, taking the Context from its provider
 * at each get() rather than once at construction.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new OldMemberPayDetailModelMapper from the current provider values.
 */
public final class OldMemberPayDetailModelMapper_Factory implements Factory<OldMemberPayDetailModelMapper> {
  private final Provider<Context> contextProvider;

  public OldMemberPayDetailModelMapper_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; with them off, a null provider fails at the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OldMemberPayDetailModelMapper get() {
    OldMemberPayDetailModelMapper instance = new OldMemberPayDetailModelMapper(contextProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that returns the same kind of factory.
   */
  public static Factory<OldMemberPayDetailModelMapper> create(Provider<Context> contextProvider) {
    return new OldMemberPayDetailModelMapper_Factory(contextProvider);
  }
}
