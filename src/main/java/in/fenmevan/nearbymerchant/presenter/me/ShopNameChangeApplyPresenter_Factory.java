/*
 * Supplies ShopNameChangeApplyPresenter objects to the injection graph. It keeps a members
 * injector plus providers for a context, a user repository and an executor transformer; get()
 * reads all three providers, constructs the presenter with them in that order, then lets the
 * members injector finish it.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopNameChangeApplyPresenter from the current provider values, then runs member injection on it.
 */
public final class ShopNameChangeApplyPresenter_Factory implements Factory<ShopNameChangeApplyPresenter> {
  private final MembersInjector<ShopNameChangeApplyPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public ShopNameChangeApplyPresenter_Factory(MembersInjector<ShopNameChangeApplyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // The asserts guard against null arguments only when assertions are enabled at runtime;
    // otherwise a missing provider surfaces as an exception inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ShopNameChangeApplyPresenter get() {
    // Providers are read on every call, so whether two presenters share a repository or
    // transformer is decided by those providers, not here.
    ShopNameChangeApplyPresenter instance = new ShopNameChangeApplyPresenter(contextProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopNameChangeApplyPresenter> create(MembersInjector<ShopNameChangeApplyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Same result as calling the constructor directly.
    return new ShopNameChangeApplyPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);
  }
}
