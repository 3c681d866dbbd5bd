/*
 * Supplies ShopListPresenter instances. Each get() reads the context, user repository, shop model
 * mapper and executor transformer from the providers fixed at construction and builds the
 * presenter with them. It then runs member injection, so members injected that way are still unset
 * inside the constructor. No instance is cached; two get() calls yield two presenters.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopListPresenter from the current provider values, then runs member injection on it.
 */
public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  private final MembersInjector<ShopListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<ShopModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ShopListPresenter_Factory(MembersInjector<ShopListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ShopModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Checked only when assertions are enabled at runtime; with them off, a null provider surfaces
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ShopListPresenter get() {
    // Providers are queried in argument order: context, repository, mapper, transformer.
    ShopListPresenter instance = new ShopListPresenter(contextProvider.get(), userRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static counterpart of the constructor, typed as the Factory interface.
   */
  public static Factory<ShopListPresenter> create(MembersInjector<ShopListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ShopModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ShopListPresenter_Factory(membersInjector, contextProvider, userRepoProvider, mapperProvider, transformerProvider);
  }
}
