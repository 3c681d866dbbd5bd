package in.fenmevan.nearbymerchant.presenter.goods;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new GoodsTypeChoosePresenter from the current provider values, then runs member injection on it.
 */
public final class GoodsTypeChoosePresenter_Factory implements Factory<GoodsTypeChoosePresenter> {
  private final MembersInjector<GoodsTypeChoosePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> goodsRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public GoodsTypeChoosePresenter_Factory(MembersInjector<GoodsTypeChoosePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These assert statements only run when the JVM has assertions enabled. Without them a null
    // provider is stored as it is, and it throws a NullPointerException later when get()
    // dereferences it.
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
  public GoodsTypeChoosePresenter get() {
    // The providers are asked again on every call. The presenter receives whatever context,
    // repository and transformer they supply at that moment.
    GoodsTypeChoosePresenter instance = new GoodsTypeChoosePresenter(contextProvider.get(), goodsRepoProvider.get(), transformerProvider.get());
    // Member injection runs after the constructor returns, so any field-injected members are still
    // unset while the constructor is running.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does exactly what the constructor does. It returns the instance typed
   * as Factory.
   */
  public static Factory<GoodsTypeChoosePresenter> create(MembersInjector<GoodsTypeChoosePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new GoodsTypeChoosePresenter_Factory(membersInjector, contextProvider, goodsRepoProvider, transformerProvider);
  }
}
