/*
 * Creates ShopInfoPresenter instances for dependency injection. get() obtains a Context from the
 * provider, builds the presenter through its package-private constructor and runs member injection
 * on it.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopInfoPresenter from the current provider values, then runs member injection on it.
 */
public final class ShopInfoPresenter_Factory implements Factory<ShopInfoPresenter> {
  private final MembersInjector<ShopInfoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public ShopInfoPresenter_Factory(MembersInjector<ShopInfoPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopInfoPresenter get() {
    // Each call builds a fresh presenter, although every instance reads the same RegisterInfo
    // singleton.
    ShopInfoPresenter instance = new ShopInfoPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopInfoPresenter> create(MembersInjector<ShopInfoPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new ShopInfoPresenter_Factory(membersInjector, contextProvider);
  }
}
