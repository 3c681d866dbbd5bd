/*
 * Builds NewGoodsEditPresenter instances for dependency injection: the constructor stores a
 * members injector and three providers, and get() pulls a context, a goods repository and an
 * executor transformer from them, passes them to the presenter's constructor and then hands the
 * object to the members injector. Each get() call produces a separate presenter.
 */
package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new NewGoodsEditPresenter from the current provider values, then runs member injection on it.
 */
public final class NewGoodsEditPresenter_Factory implements Factory<NewGoodsEditPresenter> {
  private final MembersInjector<NewGoodsEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> goodsRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NewGoodsEditPresenter_Factory(MembersInjector<NewGoodsEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks run only when the JVM has assertions enabled; with them off, a null
    // argument is stored and only fails when get() calls it.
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
  public NewGoodsEditPresenter get() {
    NewGoodsEditPresenter instance = new NewGoodsEditPresenter(contextProvider.get(), goodsRepoProvider.get(), transformerProvider.get());
    // Member injection runs after construction, so members it fills are not yet set while the
    // presenter's constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewGoodsEditPresenter> create(MembersInjector<NewGoodsEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new NewGoodsEditPresenter_Factory(membersInjector, contextProvider, goodsRepoProvider, transformerProvider);
  }
}
