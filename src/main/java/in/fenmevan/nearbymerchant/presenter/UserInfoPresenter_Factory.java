/*
 * Supplies UserInfoPresenter objects from three constructor providers and a members injector.
 * Every get() call reads each provider anew, builds a separate presenter and injects its members.
 * create only forwards its arguments to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new UserInfoPresenter from the current provider values, then runs member injection on it.
 */
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Null checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails when get() calls it.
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
  public UserInfoPresenter get() {
    // Arguments are read in the order context, repository, executor transformer, matching the
    // presenter constructor. Whether presenters share a repository depends on the provider's
    // scoping.
    UserInfoPresenter instance = new UserInfoPresenter(contextProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get());
    // Injection runs on the finished object, after its constructor has already taken
    // RegisterInfo.getInstance().
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new UserInfoPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);
  }
}
