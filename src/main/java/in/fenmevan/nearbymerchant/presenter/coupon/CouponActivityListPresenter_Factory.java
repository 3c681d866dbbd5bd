/*
 * Produces a new CouponActivityListPresenter on each call to get. It takes one value from each of
 * seven providers, passes them to the constructor in parameter order, then runs the members
 * injector on the finished instance before returning it. The static create method only wraps the
 * constructor. Providers are kept in final fields and reused, while presenters are never cached,
 * so each get call yields a separate presenter with its own provider lookups.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;

import javax.inject.Provider;

public final class CouponActivityListPresenter_Factory
    implements Factory<CouponActivityListPresenter> {
  /**
   * Fills any remaining injected members after construction, so it is applied only to a fully
   * built presenter.
   */
  private final MembersInjector<CouponActivityListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CouponActivityDataRepo> couponActivityDataRepoProvider;

  private final Provider<CouponsModelMapper> couponsModelMapperProvider;

  private final Provider<FileDownLoader> fileDownLoaderProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  public CouponActivityListPresenter_Factory(
      MembersInjector<CouponActivityListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<CouponsModelMapper> couponsModelMapperProvider,
      Provider<FileDownLoader> fileDownLoaderProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    // These assert statements check only when the JVM runs with assertions enabled; otherwise a
    // null provider is kept as given and fails on its first use in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert couponActivityDataRepoProvider != null;
    this.couponActivityDataRepoProvider = couponActivityDataRepoProvider;
    assert couponsModelMapperProvider != null;
    this.couponsModelMapperProvider = couponsModelMapperProvider;
    assert fileDownLoaderProvider != null;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert serviceExpireTipPresenterProvider != null;
    this.serviceExpireTipPresenterProvider = serviceExpireTipPresenterProvider;
  }

  @Override
  public CouponActivityListPresenter get() {
    // Argument order has to match the constructor's: context, repository, mapper, downloader,
    // transformer, preference manager, then the expire-tip presenter. Each provider is asked once
    // per call, so if the expire-tip provider returns new objects, each list presenter gets its
    // own.
    CouponActivityListPresenter instance =
        new CouponActivityListPresenter(
            contextProvider.get(),
            couponActivityDataRepoProvider.get(),
            couponsModelMapperProvider.get(),
            fileDownLoaderProvider.get(),
            executorTransformerProvider.get(),
            spManagerProvider.get(),
            serviceExpireTipPresenterProvider.get());
    // Member injection runs only after the constructor returns, so injected members are not yet
    // set during construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as calling the constructor with these arguments, but typed as the Factory interface so
   * callers see only get.
   */
  public static Factory<CouponActivityListPresenter> create(
      MembersInjector<CouponActivityListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<CouponActivityDataRepo> couponActivityDataRepoProvider,
      Provider<CouponsModelMapper> couponsModelMapperProvider,
      Provider<FileDownLoader> fileDownLoaderProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    return new CouponActivityListPresenter_Factory(
        membersInjector,
        contextProvider,
        couponActivityDataRepoProvider,
        couponsModelMapperProvider,
        fileDownLoaderProvider,
        executorTransformerProvider,
        spManagerProvider,
        serviceExpireTipPresenterProvider);
  }
}
