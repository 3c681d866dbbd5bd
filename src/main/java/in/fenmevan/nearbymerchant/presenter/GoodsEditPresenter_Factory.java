/*
 * Dagger factory for GoodsEditPresenter that keeps a MembersInjector and providers for the
 * context, the goods repository and the ExecutorTransformer. Every get() takes a value from each
 * provider, constructs the presenter, and then member-injects it.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new GoodsEditPresenter from the current provider values, then runs member injection on it.
 */
public final class GoodsEditPresenter_Factory implements Factory<GoodsEditPresenter> {
  /**
   * Applied to every new presenter after its constructor.
   */
  private final MembersInjector<GoodsEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> goodsRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  /**
   * The asserts guard against null providers only when JVM assertions are enabled.
   */
  public GoodsEditPresenter_Factory(MembersInjector<GoodsEditPresenter> membersInjector,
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
  public GoodsEditPresenter get() {
    // Constructor arguments in order: context, goods repository, transformer.
    GoodsEditPresenter instance = new GoodsEditPresenter(contextProvider.get(), goodsRepoProvider.get(), transformerProvider.get());
    // Member injection comes last, on the instance that get() returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor.
   */
  public static Factory<GoodsEditPresenter> create(MembersInjector<GoodsEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new GoodsEditPresenter_Factory(membersInjector, contextProvider, goodsRepoProvider, transformerProvider);
  }
}
