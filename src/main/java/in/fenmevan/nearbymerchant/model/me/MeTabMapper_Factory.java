/*
 * Supplies MeTabMapper instances to Dagger. get() pulls a Context and an SpManager from the
 * providers and builds a new mapper on every call, so nothing is cached.
 */
package in.fenmevan.nearbymerchant.model.me;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeTabMapper_Factory implements Factory<MeTabMapper> {
  private final Provider<Context> contextProvider;
  private final Provider<SpManager> spManagerProvider;

  public MeTabMapper_Factory(Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {  
    // These asserts reject null providers only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public MeTabMapper get() {  
    return new MeTabMapper(contextProvider.get(), spManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, typed as a Factory.
   */
  public static Factory<MeTabMapper> create(Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {  
    return new MeTabMapper_Factory(contextProvider, spManagerProvider);
  }
}
