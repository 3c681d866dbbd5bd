/*
 * Dagger factory for NotifyCouponCreatePresenter. It keeps providers for the context, the notify
 * repository and the executor transformer, plus a members injector. Every get() reads each
 * provider again, constructs a new presenter and injects its members. The static create method
 * takes the same four dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new NotifyCouponCreatePresenter from the current provider values, then runs member injection on it.
 */
public final class NotifyCouponCreatePresenter_Factory implements Factory<NotifyCouponCreatePresenter> {
  /**
   * Runs after construction on each instance that get() returns.
   */
  private final MembersInjector<NotifyCouponCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> notifyRepoProvider;

  /**
   * Supplies the ExecutorTransformer that the presenter composes onto its repository observables.
   */
  private final Provider<ExecutorTransformer> transformerProvider;

  public NotifyCouponCreatePresenter_Factory(MembersInjector<NotifyCouponCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks apply only when assertions are enabled. Without them, a null provider
    // surfaces later as an exception inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notifyRepoProvider != null;
    this.notifyRepoProvider = notifyRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NotifyCouponCreatePresenter get() {
    // Provider values are read on every call, not cached here, so each presenter gets whatever the
    // providers return at that moment.
    NotifyCouponCreatePresenter instance = new NotifyCouponCreatePresenter(contextProvider.get(), notifyRepoProvider.get(), transformerProvider.get());
    // Injection follows construction, so the constructor fields are already set when injected
    // members are added.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotifyCouponCreatePresenter> create(MembersInjector<NotifyCouponCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Returns the factory typed as Factory so callers depend only on get().
    return new NotifyCouponCreatePresenter_Factory(membersInjector, contextProvider, notifyRepoProvider, transformerProvider);
  }
}
