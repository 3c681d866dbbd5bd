/*
 * Dagger member injector for ShopNoticeListFragment. It first applies the injector for
 * BaseListFragment<ShopNoticeListPresenter>, then sets stateChangeListenerManager from its
 * provider. Both dependencies arrive through the constructor or create and are kept final.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;

import javax.inject.Provider;

public final class ShopNoticeListFragment_MembersInjector implements MembersInjector<ShopNoticeListFragment> {
  private final MembersInjector<BaseListFragment<ShopNoticeListPresenter>> baseMembersInjector;
  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public ShopNoticeListFragment_MembersInjector(
      MembersInjector<BaseListFragment<ShopNoticeListPresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // These asserts only run with Java assertions enabled. Otherwise nulls are stored and fail
    // when injectMembers uses them.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public void injectMembers(ShopNoticeListFragment instance) {
    // Rejects a null fragment before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, then this class's field. Each call asks the provider anew, so
    // its scoping decides whether instances share one manager.
    baseMembersInjector.injectMembers(instance);
    instance.stateChangeListenerManager = stateChangeListenerManagerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ShopNoticeListFragment> create(
      MembersInjector<BaseListFragment<ShopNoticeListPresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new ShopNoticeListFragment_MembersInjector(baseMembersInjector, stateChangeListenerManagerProvider);
  }
}
