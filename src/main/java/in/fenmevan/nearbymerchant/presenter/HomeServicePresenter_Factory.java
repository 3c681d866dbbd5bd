/*
 * A Dagger factory for HomeServicePresenter, the widest factory here with five constructor
 * dependencies. Each get() asks every provider for a value, passes them in constructor order, and
 * then runs the members injector on the new instance. The providers are only stored by the
 * constructor and read later, so values are resolved per call rather than once. create() is a
 * static shortcut that forwards its arguments to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new HomeServicePresenter from the current provider values, then runs member injection on it.
 */
public final class HomeServicePresenter_Factory implements Factory<HomeServicePresenter> {
  /**
   * Used after the constructor call, so member-injected fields are filled before get() returns.
   */
  private final MembersInjector<HomeServicePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Supplies the mapper that is passed to the presenter as its third constructor argument.
   */
  private final Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider;

  /**
   * Supplies the tip cache, passed fourth, just before the transformer.
   */
  private final Provider<MchtServiceTipCache> mchtServiceTipCacheProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public HomeServicePresenter_Factory(MembersInjector<HomeServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider,
      Provider<MchtServiceTipCache> mchtServiceTipCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Java assert statements, active only with assertions enabled. With them off, a null provider
    // is not caught here and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert serviceGroupModelMapperProvider != null;
    this.serviceGroupModelMapperProvider = serviceGroupModelMapperProvider;
    assert mchtServiceTipCacheProvider != null;
    this.mchtServiceTipCacheProvider = mchtServiceTipCacheProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public HomeServicePresenter get() {
    // The arguments follow the constructor's order: context, user repository, service group
    // mapper, tip cache, transformer. Reordering them must match any change to that constructor.
    HomeServicePresenter instance = new HomeServicePresenter(contextProvider.get(), userDataRepositoryProvider.get(), serviceGroupModelMapperProvider.get(), mchtServiceTipCacheProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomeServicePresenter> create(MembersInjector<HomeServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ServiceGroupModelMapper> serviceGroupModelMapperProvider,
      Provider<MchtServiceTipCache> mchtServiceTipCacheProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new HomeServicePresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, serviceGroupModelMapperProvider, mchtServiceTipCacheProvider, executorTransformerProvider);
  }
}
