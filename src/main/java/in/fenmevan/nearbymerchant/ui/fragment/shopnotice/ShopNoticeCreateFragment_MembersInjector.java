/*
 * Dagger member injector for ShopNoticeCreateFragment. It first applies the injector for
 * BaseFragment<ShopNoticeCreatePresenter>, then sets stateChangeListenerManager from its provider.
 * Both dependencies arrive through the constructor or create and never change afterwards.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import javax.inject.Provider;

public final class ShopNoticeCreateFragment_MembersInjector implements MembersInjector<ShopNoticeCreateFragment> {
  private final MembersInjector<BaseFragment<ShopNoticeCreatePresenter>> baseMembersInjector;
  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public ShopNoticeCreateFragment_MembersInjector(
      MembersInjector<BaseFragment<ShopNoticeCreatePresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // These asserts only check when Java assertions are enabled. Otherwise a null argument is
    // stored and fails at injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public void injectMembers(ShopNoticeCreateFragment instance) {
    // A null fragment is rejected before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, then this class's field. provider.get is called on every
    // injection, so the provider's scoping decides whether fragments share one manager.
    baseMembersInjector.injectMembers(instance);
    instance.stateChangeListenerManager = stateChangeListenerManagerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ShopNoticeCreateFragment> create(
      MembersInjector<BaseFragment<ShopNoticeCreatePresenter>> baseMembersInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new ShopNoticeCreateFragment_MembersInjector(baseMembersInjector, stateChangeListenerManagerProvider);
  }
}
