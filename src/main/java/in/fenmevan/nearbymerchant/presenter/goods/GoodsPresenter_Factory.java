/*
 * Dagger factory for GoodsPresenter. The context, goods repository and transformer providers are
 * queried anew on each get(), so their scoping, not this class, decides what is shared. Member
 * injection happens only once the constructor has finished, so the constructor cannot see injected
 * fields. Components get the factory from the static create(). The constructor's non-null checks
 * are assert statements, active only when the runtime enables assertions.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new GoodsPresenter from the current provider values, then runs member injection on it.
 */
public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final MembersInjector<GoodsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> goodsRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public GoodsPresenter_Factory(MembersInjector<GoodsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert goodsRepoProvider != null;
    this.goodsRepoProvider = goodsRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public GoodsPresenter get() {
    GoodsPresenter instance = new GoodsPresenter(contextProvider.get(), goodsRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoodsPresenter> create(MembersInjector<GoodsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new GoodsPresenter_Factory(membersInjector, contextProvider, goodsRepoProvider, transformerProvider);
  }
}
