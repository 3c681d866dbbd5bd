/*
 * Supplies ActivityEditPresenter instances. Each get() pulls a Context, a GoodsManageDataRepo and
 * an ExecutorTransformer from its providers and calls the package-private constructor. It then
 * runs member injection on the new object before returning it. Nothing is cached, so every call
 * yields a separate presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityEditPresenter_Factory implements Factory<ActivityEditPresenter> {
  private final MembersInjector<ActivityEditPresenter> activityEditPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> goodsRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ActivityEditPresenter_Factory(
      MembersInjector<ActivityEditPresenter> activityEditPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException on the first get().
    assert activityEditPresenterMembersInjector != null;
    this.activityEditPresenterMembersInjector = activityEditPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert goodsRepoProvider != null;
    this.goodsRepoProvider = goodsRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ActivityEditPresenter get() {
    ActivityEditPresenter instance = new ActivityEditPresenter(contextProvider.get(), goodsRepoProvider.get(), transformerProvider.get());
    // Member injection runs after construction, so injected members are not yet available while
    // the constructor runs.
    activityEditPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor, taking the same four arguments.
   */
  public static Factory<ActivityEditPresenter> create(
      MembersInjector<ActivityEditPresenter> activityEditPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ActivityEditPresenter_Factory(activityEditPresenterMembersInjector, contextProvider, goodsRepoProvider, transformerProvider);
  }
}
