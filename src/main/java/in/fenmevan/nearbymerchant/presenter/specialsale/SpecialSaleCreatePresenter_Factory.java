/*
 * Dagger factory for SpecialSaleCreatePresenter. Each get() first builds the presenter with the
 * provided Context, then hands it to the members injector for field injection.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SpecialSaleCreatePresenter from the current provider values, then runs member injection on it.
 */
public final class SpecialSaleCreatePresenter_Factory implements Factory<SpecialSaleCreatePresenter> {
  private final MembersInjector<SpecialSaleCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public SpecialSaleCreatePresenter_Factory(MembersInjector<SpecialSaleCreatePresenter> membersInjector,
      Provider<Context> contextProvider) {
    // The assert statements run only when assertions are enabled. When they are off, null
    // arguments are stored without any check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpecialSaleCreatePresenter get() {
    // A new presenter is made on every call, and this class caches nothing.
    SpecialSaleCreatePresenter instance = new SpecialSaleCreatePresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SpecialSaleCreatePresenter> create(MembersInjector<SpecialSaleCreatePresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new SpecialSaleCreatePresenter_Factory(membersInjector, contextProvider);
  }
}
