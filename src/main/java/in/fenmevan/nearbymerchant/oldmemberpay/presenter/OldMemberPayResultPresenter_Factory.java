/*
 * Builds OldMemberPayResultPresenter objects for Dagger: each get() constructs a new presenter
 * from the current Context provider value, then runs member injection on it before returning it;
 * create() is a static shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new OldMemberPayResultPresenter from the current provider values, then runs member injection on it.
 */
public final class OldMemberPayResultPresenter_Factory implements Factory<OldMemberPayResultPresenter> {
  private final MembersInjector<OldMemberPayResultPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public OldMemberPayResultPresenter_Factory(MembersInjector<OldMemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OldMemberPayResultPresenter get() {
    OldMemberPayResultPresenter instance = new OldMemberPayResultPresenter(contextProvider.get());
    // Injection happens after construction, so the presenter's constructor sees only the context,
    // not injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OldMemberPayResultPresenter> create(MembersInjector<OldMemberPayResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new OldMemberPayResultPresenter_Factory(membersInjector, contextProvider);
  }
}
