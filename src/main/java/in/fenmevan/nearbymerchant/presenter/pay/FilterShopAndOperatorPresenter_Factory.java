/*
 * Supplies FilterShopAndOperatorPresenter instances for dependency injection. The constructor
 * stores a members injector and six providers. Each get() pulls one value from every provider and
 * passes them to the presenter's constructor in a fixed order. The members injector then fills any
 * injected fields or methods on the new object. Nothing is cached here, so each call yields a
 * separate presenter; whether the context, repositories, mappers and transformer are shared
 * between presenters depends on the providers passed in.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new FilterShopAndOperatorPresenter from the current provider values, then runs member injection on it.
 */
public final class FilterShopAndOperatorPresenter_Factory implements Factory<FilterShopAndOperatorPresenter> {
  /**
   * Runs after construction, so anything it injects is not yet set while the presenter's
   * constructor runs.
   */
  private final MembersInjector<FilterShopAndOperatorPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<OperatorDataRepo> operatorDataRepoProvider;

  private final Provider<ShopModelMapper> shopModelMapperProvider;

  private final Provider<OperatorModelMapper> operatorModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public FilterShopAndOperatorPresenter_Factory(MembersInjector<FilterShopAndOperatorPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<ShopModelMapper> shopModelMapperProvider,
      Provider<OperatorModelMapper> operatorModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Java assert statements are checked only when assertions are enabled; otherwise a null
    // provider is stored and throws a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert operatorDataRepoProvider != null;
    this.operatorDataRepoProvider = operatorDataRepoProvider;
    assert shopModelMapperProvider != null;
    this.shopModelMapperProvider = shopModelMapperProvider;
    assert operatorModelMapperProvider != null;
    this.operatorModelMapperProvider = operatorModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public FilterShopAndOperatorPresenter get() {
    // Argument order must match the presenter constructor: context, user repository, operator
    // repository, shop mapper, operator mapper, executor transformer. Each provider is asked again
    // on every call.
    FilterShopAndOperatorPresenter instance = new FilterShopAndOperatorPresenter(contextProvider.get(), userDataRepositoryProvider.get(), operatorDataRepoProvider.get(), shopModelMapperProvider.get(), operatorModelMapperProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor, returned as the Factory interface
   * type.
   */
  public static Factory<FilterShopAndOperatorPresenter> create(MembersInjector<FilterShopAndOperatorPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<OperatorDataRepo> operatorDataRepoProvider,
      Provider<ShopModelMapper> shopModelMapperProvider,
      Provider<OperatorModelMapper> operatorModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new FilterShopAndOperatorPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, operatorDataRepoProvider, shopModelMapperProvider, operatorModelMapperProvider, executorTransformerProvider);
  }
}
