/*
 * Supplies MemberPayResultPresenter instances through Dagger's Factory interface. Each get()
 * constructs one from the current context provider value and then applies the stored
 * MembersInjector.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberPayResultPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberPayResultPresenter_Factory implements Factory<MemberPayResultPresenter> {
  private final MembersInjector<MemberPayResultPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public MemberPayResultPresenter_Factory(MembersInjector<MemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // These run only when Java assertions are enabled. Otherwise a null is stored and fails at
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberPayResultPresenter get() {
    // The context is fetched again on every call, so each presenter gets the provider's current
    // value.
    MemberPayResultPresenter instance = new MemberPayResultPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberPayResultPresenter> create(MembersInjector<MemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new MemberPayResultPresenter_Factory(membersInjector, contextProvider);
  }
}
