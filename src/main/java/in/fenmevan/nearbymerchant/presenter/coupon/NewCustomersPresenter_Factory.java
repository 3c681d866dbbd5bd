/*
 * Dagger factory for NewCustomersPresenter. Its three providers are called again on every get(),
 * so the scopes of those providers decide whether the context, repository and transformer are
 * shared. The constructor runs first and member injection second, so the presenter's constructor
 * must not depend on injected fields. A component obtains the factory via the static create(). The
 * null checks on the arguments are asserts, which the JVM skips unless assertions are turned on.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new NewCustomersPresenter from the current provider values, then runs member injection on it.
 */
public final class NewCustomersPresenter_Factory implements Factory<NewCustomersPresenter> {
  private final MembersInjector<NewCustomersPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CouponActivityDataRepo> couponRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NewCustomersPresenter_Factory(MembersInjector<NewCustomersPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert couponRepoProvider != null;
    this.couponRepoProvider = couponRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NewCustomersPresenter get() {
    NewCustomersPresenter instance = new NewCustomersPresenter(contextProvider.get(), couponRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewCustomersPresenter> create(MembersInjector<NewCustomersPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NewCustomersPresenter_Factory(membersInjector, contextProvider, couponRepoProvider, transformerProvider);
  }
}
