/*
 * Fills the injected fields of a SpecialSaleListFragment: first the base list fields through the
 * parent injector, then stateChangeListenerManager from its provider. The fragment's
 * onActivityCreated and onDestroyView use that manager to register and unregister, so both steps
 * must finish before those run. Each injectMembers call asks the provider for a value, so sharing
 * across fragments depends on its scope.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;

import javax.inject.Provider;

public final class SpecialSaleListFragment_MembersInjector implements MembersInjector<SpecialSaleListFragment> {
  private final MembersInjector<BaseListFragment<SpecialSaleListPresenter>> superMembersInjector;
  private final Provider<StateChangeListenerManager> stateManagerProvider;

  public SpecialSaleListFragment_MembersInjector(
      MembersInjector<BaseListFragment<SpecialSaleListPresenter>> superMembersInjector,
      Provider<StateChangeListenerManager> stateManagerProvider) {
    // Java assertions run only when enabled; with them off, a null argument is stored and surfaces
    // as a NullPointerException in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public void injectMembers(SpecialSaleListFragment instance) {
    if (instance == null) {
      // A null instance is rejected at once, before either injector or provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's fields, including the presenter, are injected before the manager.
    superMembersInjector.injectMembers(instance);
    instance.stateChangeListenerManager = stateManagerProvider.get();
  }

  public static MembersInjector<SpecialSaleListFragment> create(
      MembersInjector<BaseListFragment<SpecialSaleListPresenter>> superMembersInjector,
      Provider<StateChangeListenerManager> stateManagerProvider) {
    // Static factory that builds an injector from the same two arguments as the constructor.
    return new SpecialSaleListFragment_MembersInjector(superMembersInjector, stateManagerProvider);
  }
}
