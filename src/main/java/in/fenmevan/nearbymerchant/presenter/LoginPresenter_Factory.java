/*
 * Builds LoginPresenter instances for dependency injection. get() takes one value from each
 * provider, passes them to the constructor in its parameter order, then runs member injection on
 * the new object. Each call returns a fresh presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<LoginLogicPresenter> loginLogicPresenterProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled.
   */
  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert loginLogicPresenterProvider != null;
    this.loginLogicPresenterProvider = loginLogicPresenterProvider;
  }

  @Override
  public LoginPresenter get() {
    // Arguments follow the constructor order: context, preferences, repository, executor
    // transformer, logic presenter.
    LoginPresenter instance =
        new LoginPresenter(
            contextProvider.get(),
            spManagerProvider.get(),
            userDataRepositoryProvider.get(),
            executorTransformerProvider.get(),
            loginLogicPresenterProvider.get());
    // Member injection runs after construction, filling any @Inject fields or methods that
    // LoginPresenter or its superclasses declare.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<LoginLogicPresenter> loginLogicPresenterProvider) {
    return new LoginPresenter_Factory(
        membersInjector,
        contextProvider,
        spManagerProvider,
        userDataRepositoryProvider,
        executorTransformerProvider,
        loginLogicPresenterProvider);
  }
}
