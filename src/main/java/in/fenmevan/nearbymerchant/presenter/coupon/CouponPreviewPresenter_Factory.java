/*
 * Dagger factory for CouponPreviewPresenter. Every get() pulls the context, the coupon activity
 * repository and the transformer fresh from their providers. Sharing between presenters is
 * therefore decided by the providers' scopes. Member injection runs only after the constructor
 * returns, so anything the injector sets is unavailable inside the constructor. The static
 * create() is how a component obtains this factory. The asserts in the constructor guard against
 * null providers only when assertions are enabled at runtime.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new CouponPreviewPresenter from the current provider values, then runs member injection on it.
 */
public final class CouponPreviewPresenter_Factory implements Factory<CouponPreviewPresenter> {
  private final MembersInjector<CouponPreviewPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CouponActivityDataRepo> couponRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public CouponPreviewPresenter_Factory(MembersInjector<CouponPreviewPresenter> membersInjector,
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
  public CouponPreviewPresenter get() {
    CouponPreviewPresenter instance = new CouponPreviewPresenter(contextProvider.get(), couponRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponPreviewPresenter> create(MembersInjector<CouponPreviewPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new CouponPreviewPresenter_Factory(membersInjector, contextProvider, couponRepoProvider, transformerProvider);
  }
}
