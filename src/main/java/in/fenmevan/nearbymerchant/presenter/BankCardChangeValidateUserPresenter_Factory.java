/*
 * Creates BankCardChangeValidateUserPresenter for injection. It holds a provider for the Context,
 * the user repository and the executor transformer, plus a members injector. The presenter is
 * assembled from these only when get() is called, never at factory construction. The static create
 * method is an alternative to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new BankCardChangeValidateUserPresenter from the current provider values, then runs member injection on it.
 */
public final class BankCardChangeValidateUserPresenter_Factory implements Factory<BankCardChangeValidateUserPresenter> {
  private final MembersInjector<BankCardChangeValidateUserPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public BankCardChangeValidateUserPresenter_Factory(MembersInjector<BankCardChangeValidateUserPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These null checks only run with assertions enabled; without them a null dependency is stored
    // and the failure appears later, in get().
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
  public BankCardChangeValidateUserPresenter get() {
    // A fresh value is requested from each provider per call, so scoping of those providers
    // decides what two presenters share.
    BankCardChangeValidateUserPresenter instance = new BankCardChangeValidateUserPresenter(contextProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same four arguments as the constructor; the result is returned as a plain Factory.
   */
  public static Factory<BankCardChangeValidateUserPresenter> create(MembersInjector<BankCardChangeValidateUserPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardChangeValidateUserPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);
  }
}
