/*
 * Supplies ShopTypePresenter objects by holding one provider for each constructor argument plus a
 * members injector. get() reads each provider once per call, so every call yields a separate
 * presenter. The static create method only forwards its arguments to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopTypePresenter from the current provider values, then runs member injection on it.
 */
public final class ShopTypePresenter_Factory implements Factory<ShopTypePresenter> {
  private final MembersInjector<ShopTypePresenter> membersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public ShopTypePresenter_Factory(MembersInjector<ShopTypePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null provider is stored silently and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ShopTypePresenter get() {
    // Arguments are read in the presenter constructor's parameter order: repository, context,
    // executor transformer. Whether two presenters share a repository or transformer depends on
    // how those providers are scoped.
    ShopTypePresenter instance = new ShopTypePresenter(userDataRepositoryProvider.get(), contextProvider.get(), executorTransformerProvider.get());
    // Injection runs after construction, so injected fields and methods are not yet set while the
    // presenter's constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopTypePresenter> create(MembersInjector<ShopTypePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ShopTypePresenter_Factory(membersInjector, userDataRepositoryProvider, contextProvider, executorTransformerProvider);
  }
}
