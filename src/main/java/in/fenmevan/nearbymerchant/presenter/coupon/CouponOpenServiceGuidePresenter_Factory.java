/*
 * Dagger factory that hands out CouponOpenServiceGuidePresenter instances. The three providers are
 * asked again on every get(). Whether the context, repository and transformer are shared between
 * presenters therefore depends on how those providers are scoped, not on this class. The
 * constructor runs strictly before member injection, so the presenter's constructor can rely only
 * on its three arguments and never on fields the injector fills in. Components obtain the factory
 * through the static create(). The constructor's null checks are assert statements, so they run
 * only when the JVM has assertions enabled.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new CouponOpenServiceGuidePresenter from the current provider values, then runs member injection on it.
 */
public final class CouponOpenServiceGuidePresenter_Factory implements Factory<CouponOpenServiceGuidePresenter> {
  private final MembersInjector<CouponOpenServiceGuidePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public CouponOpenServiceGuidePresenter_Factory(MembersInjector<CouponOpenServiceGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public CouponOpenServiceGuidePresenter get() {
    CouponOpenServiceGuidePresenter instance = new CouponOpenServiceGuidePresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponOpenServiceGuidePresenter> create(MembersInjector<CouponOpenServiceGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new CouponOpenServiceGuidePresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider);
  }
}
