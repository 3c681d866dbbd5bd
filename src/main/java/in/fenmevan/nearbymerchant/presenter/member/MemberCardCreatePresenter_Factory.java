/*
 * Supplies MemberCardCreatePresenter instances to Dagger. create() wraps a members injector and a
 * Context provider. get() reads the context before building the presenter, so the constructor
 * argument exists before any injected members are set.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberCardCreatePresenter from the current provider values, then runs member injection on it.
 */
public final class MemberCardCreatePresenter_Factory implements Factory<MemberCardCreatePresenter> {
  private final MembersInjector<MemberCardCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public MemberCardCreatePresenter_Factory(MembersInjector<MemberCardCreatePresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Java checks these asserts only when assertions are enabled. Otherwise a null provider is
    // stored silently and only fails at its first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberCardCreatePresenter get() {
    // A fresh context is pulled from the provider on each call rather than cached in the factory.
    MemberCardCreatePresenter instance = new MemberCardCreatePresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCardCreatePresenter> create(MembersInjector<MemberCardCreatePresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new MemberCardCreatePresenter_Factory(membersInjector, contextProvider);
  }
}
