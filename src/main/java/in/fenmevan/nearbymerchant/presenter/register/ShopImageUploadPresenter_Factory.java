/*
 * Produces ShopImageUploadPresenter instances for dependency injection. Each get() takes a Context
 * from the provider, calls the package-private constructor and then applies member injection to
 * the new object.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopImageUploadPresenter from the current provider values, then runs member injection on it.
 */
public final class ShopImageUploadPresenter_Factory implements Factory<ShopImageUploadPresenter> {
  private final MembersInjector<ShopImageUploadPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public ShopImageUploadPresenter_Factory(MembersInjector<ShopImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // These asserts are skipped unless assertions are enabled. In that case a null provider is
    // only noticed when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopImageUploadPresenter get() {
    // A new presenter is built on each call, so no state carries over between screens.
    ShopImageUploadPresenter instance = new ShopImageUploadPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopImageUploadPresenter> create(MembersInjector<ShopImageUploadPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new ShopImageUploadPresenter_Factory(membersInjector, contextProvider);
  }
}
