/*
 * Fills the injectable fields of a NotifyFragment. It first fills everything
 * BaseFragment<NotifyPresenter> declares through the supertype injector, then sets
 * stateChangeListenerManager from its provider. The constructor asserts that both dependencies are
 * non-null, but those checks run only when assertions are enabled. create is a static factory that
 * calls the same constructor.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import javax.inject.Provider;

public final class NotifyFragment_MembersInjector implements MembersInjector<NotifyFragment> {
  private final MembersInjector<BaseFragment<NotifyPresenter>> supertypeInjector;
  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public NotifyFragment_MembersInjector(
      MembersInjector<BaseFragment<NotifyPresenter>> supertypeInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public void injectMembers(NotifyFragment instance) {
    // A null target fails fast with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the subclass step works on an instance whose
    // inherited fields are already set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injectMembers call; whether fragments share one manager
    // depends on that provider's binding.
    instance.stateChangeListenerManager = stateChangeListenerManagerProvider.get();
  }

  public static MembersInjector<NotifyFragment> create(
      MembersInjector<BaseFragment<NotifyPresenter>> supertypeInjector,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new NotifyFragment_MembersInjector(supertypeInjector, stateChangeListenerManagerProvider);
  }
}
