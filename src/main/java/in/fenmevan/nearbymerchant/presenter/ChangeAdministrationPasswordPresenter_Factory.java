/*
 * Dagger factory for ChangeAdministrationPasswordPresenter that keeps a MembersInjector plus
 * providers for the context, the user repository and the ExecutorTransformer. Every get() asks
 * each provider again, so whether those objects are shared is decided by the providers, not here.
 * The presenter is constructed first and member-injected second.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ChangeAdministrationPasswordPresenter from the current provider values, then runs member injection on it.
 */
public final class ChangeAdministrationPasswordPresenter_Factory implements Factory<ChangeAdministrationPasswordPresenter> {
  /**
   * Runs on each new instance once the constructor has returned.
   */
  private final MembersInjector<ChangeAdministrationPasswordPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<UserDataRepository> repositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * The asserts are skipped when JVM assertions are disabled, in which case a null provider only
   * fails when get() dereferences it.
   */
  public ChangeAdministrationPasswordPresenter_Factory(MembersInjector<ChangeAdministrationPasswordPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public ChangeAdministrationPasswordPresenter get() {
    // Arguments follow the presenter constructor's order: context, repository, transformer.
    ChangeAdministrationPasswordPresenter instance = new ChangeAdministrationPasswordPresenter(mContextProvider.get(), repositoryProvider.get(), executorTransformerProvider.get());
    // Member injection runs last, so anything it sets overrides what the constructor left.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards its arguments to the constructor unchanged.
   */
  public static Factory<ChangeAdministrationPasswordPresenter> create(MembersInjector<ChangeAdministrationPasswordPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<UserDataRepository> repositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ChangeAdministrationPasswordPresenter_Factory(membersInjector, mContextProvider, repositoryProvider, executorTransformerProvider);
  }
}
