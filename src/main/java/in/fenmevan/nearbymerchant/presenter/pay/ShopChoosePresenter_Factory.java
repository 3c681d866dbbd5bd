/*
 * Supplies ShopChoosePresenter instances for dependency injection. The constructor stores four
 * providers, and each get() reads them and passes the values to the presenter constructor as
 * context, user repository, shop mapper and executor transformer. The members injector then
 * completes the object. No instance is kept, so each call builds a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopChoosePresenter from the current provider values, then runs member injection on it.
 */
public final class ShopChoosePresenter_Factory implements Factory<ShopChoosePresenter> {
  private final MembersInjector<ShopChoosePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ShopModelMapper> shopMapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ShopChoosePresenter_Factory(MembersInjector<ShopChoosePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ShopModelMapper> shopMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Checked only when Java assertions are enabled; otherwise a null here is stored and throws a
    // NullPointerException later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert shopMapperProvider != null;
    this.shopMapperProvider = shopMapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ShopChoosePresenter get() {
    // Argument order must follow the presenter's constructor. Each provider is queried again on
    // every call, so whether these objects are shared is decided by the providers.
    ShopChoosePresenter instance = new ShopChoosePresenter(contextProvider.get(), userRepositoryProvider.get(), shopMapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<ShopChoosePresenter> create(MembersInjector<ShopChoosePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ShopModelMapper> shopMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ShopChoosePresenter_Factory(membersInjector, contextProvider, userRepositoryProvider, shopMapperProvider, transformerProvider);
  }
}
