/*
 * Builds a new AMapPresenter from the context provider on each get call, then applies member
 * injection; create is a static shorthand for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AMapPresenter from the current provider values, then runs member injection on it.
 */
public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  private final MembersInjector<AMapPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public AMapPresenter_Factory(MembersInjector<AMapPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled at runtime; otherwise a null argument is stored and
    // fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AMapPresenter get() {
    AMapPresenter instance = new AMapPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AMapPresenter> create(MembersInjector<AMapPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new AMapPresenter_Factory(membersInjector, contextProvider);
  }
}
