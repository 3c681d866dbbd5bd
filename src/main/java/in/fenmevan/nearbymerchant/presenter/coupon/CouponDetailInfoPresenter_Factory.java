/*
 * Dagger factory for the detail presenter. It holds the members injector and four providers. get()
 * calls each provider once, passes the results to the constructor in the order Context,
 * repository, transformer and DownloadPromotionPresenter, then injects fields. Whether the
 * repository, the transformer or the download presenter is shared between screens depends only on
 * the scope of the provider passed in. The detail presenter destroys the download presenter it
 * receives, so a provider that hands out a shared instance would see it destroyed along with any
 * one screen.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.presenter.DownloadPromotionPresenter;

import javax.inject.Provider;

/**
 * Each get() builds a new CouponDetailInfoPresenter from the current provider values, then runs member injection on it.
 */
public final class CouponDetailInfoPresenter_Factory implements Factory<CouponDetailInfoPresenter> {
  private final MembersInjector<CouponDetailInfoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CouponActivityDataRepo> couponRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider;

  public CouponDetailInfoPresenter_Factory(MembersInjector<CouponDetailInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider) {
    // These checks apply only when assertions are enabled; without them a null provider is stored
    // and fails when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert couponRepoProvider != null;
    this.couponRepoProvider = couponRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert downloadPromotionPresenterProvider != null;
    this.downloadPromotionPresenterProvider = downloadPromotionPresenterProvider;
  }

  @Override
  public CouponDetailInfoPresenter get() {
    // Construction precedes injectMembers, so members injected into the presenter are not yet set
    // inside its constructor.
    CouponDetailInfoPresenter instance = new CouponDetailInfoPresenter(contextProvider.get(), couponRepoProvider.get(), transformerProvider.get(), downloadPromotionPresenterProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponDetailInfoPresenter> create(MembersInjector<CouponDetailInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<DownloadPromotionPresenter> downloadPromotionPresenterProvider) {
    // Static entry point that adds nothing beyond the constructor.
    return new CouponDetailInfoPresenter_Factory(membersInjector, contextProvider, couponRepoProvider, transformerProvider, downloadPromotionPresenterProvider);
  }
}
