/*
 * Dagger factory for NotifyCouponListPresenter. It holds providers for the context, notify
 * repository, executor transformer and ServiceExpireTipPresenter, plus a members injector. Each
 * get() pulls every value again, so each list presenter receives whatever
 * ServiceExpireTipPresenter the provider supplies at that moment. The new instance then has its
 * members injected, and the static create method wires the same dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;

import javax.inject.Provider;

/**
 * Each get() builds a new NotifyCouponListPresenter from the current provider values, then runs member injection on it.
 */
public final class NotifyCouponListPresenter_Factory implements Factory<NotifyCouponListPresenter> {
  /**
   * Runs after the constructor on each presenter built by get().
   */
  private final MembersInjector<NotifyCouponListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> notifyRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  /**
   * The list presenter keeps the instance from this provider as its nested pay-state helper and
   * destroys it with itself.
   */
  private final Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  public NotifyCouponListPresenter_Factory(MembersInjector<NotifyCouponListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    // These checks run only when assertions are enabled. With them off, a null provider is stored
    // and fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notifyRepoProvider != null;
    this.notifyRepoProvider = notifyRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert serviceExpireTipPresenterProvider != null;
    this.serviceExpireTipPresenterProvider = serviceExpireTipPresenterProvider;
  }

  @Override
  public NotifyCouponListPresenter get() {
    // Arguments are passed in the constructor's order: context, repository, transformer, then the
    // expire-tip presenter.
    NotifyCouponListPresenter instance = new NotifyCouponListPresenter(contextProvider.get(), notifyRepoProvider.get(), transformerProvider.get(), serviceExpireTipPresenterProvider.get());
    // Injection comes after construction, so constructor-set fields exist before injected members
    // are added.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotifyCouponListPresenter> create(MembersInjector<NotifyCouponListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    // Static builder that forwards all five dependencies unchanged to the constructor.
    return new NotifyCouponListPresenter_Factory(membersInjector, contextProvider, notifyRepoProvider, transformerProvider, serviceExpireTipPresenterProvider);
  }
}
