/*
 * Dagger factory for GoodsChoosePresenter, holding a MembersInjector and providers for the
 * context, the goods repository and the ExecutorTransformer. Each get() builds the presenter from
 * fresh provider values and member-injects it afterwards.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new GoodsChoosePresenter from the current provider values, then runs member injection on it.
 */
public final class GoodsChoosePresenter_Factory implements Factory<GoodsChoosePresenter> {
  /**
   * Used on each new presenter once construction is complete.
   */
  private final MembersInjector<GoodsChoosePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> goodsRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  /**
   * These asserts check for nulls only when the JVM runs with assertions enabled.
   */
  public GoodsChoosePresenter_Factory(MembersInjector<GoodsChoosePresenter> membersInjector,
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
  public GoodsChoosePresenter get() {
    // Arguments follow the constructor's order: context, goods repository, transformer.
    GoodsChoosePresenter instance = new GoodsChoosePresenter(contextProvider.get(), goodsRepoProvider.get(), transformerProvider.get());
    // Injection runs after construction on the instance that is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that simply forwards its arguments to the constructor.
   */
  public static Factory<GoodsChoosePresenter> create(MembersInjector<GoodsChoosePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new GoodsChoosePresenter_Factory(membersInjector, contextProvider, goodsRepoProvider, transformerProvider);
  }
}
