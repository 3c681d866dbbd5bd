/*
 * Builds ActivityManagePresenter for injection. Each get() reads the three constructor
 * dependencies from their providers, constructs a new presenter and runs member injection on it
 * before returning it. No instance is kept, so sharing depends entirely on how the providers are
 * scoped.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityManagePresenter_Factory implements Factory<ActivityManagePresenter> {
  private final MembersInjector<ActivityManagePresenter> activityManagePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsManageDataRepo> goodsRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ActivityManagePresenter_Factory(
      MembersInjector<ActivityManagePresenter> activityManagePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Null checks happen only when assertions are enabled; without them a null provider surfaces
    // as a NullPointerException in get().
    assert activityManagePresenterMembersInjector != null;
    this.activityManagePresenterMembersInjector = activityManagePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert goodsRepoProvider != null;
    this.goodsRepoProvider = goodsRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ActivityManagePresenter get() {
    // The providers are asked again on every call, so each presenter receives whatever instances
    // they hand out at that moment.
    ActivityManagePresenter instance = new ActivityManagePresenter(contextProvider.get(), goodsRepoProvider.get(), transformerProvider.get());
    activityManagePresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method that wraps the constructor with the same arguments.
   */
  public static Factory<ActivityManagePresenter> create(
      MembersInjector<ActivityManagePresenter> activityManagePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<GoodsManageDataRepo> goodsRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ActivityManagePresenter_Factory(activityManagePresenterMembersInjector, contextProvider, goodsRepoProvider, transformerProvider);
  }
}
