/*
 * Supplies PhoneVerifyPresenter instances for dependency injection. The static create method and
 * the constructor take a members injector plus three providers. Each get() asks the providers for
 * a Context, a UserDataRepository and an ExecutorTransformer, passes them to the presenter's
 * constructor in that order, then runs member injection on the result. Construction has to come
 * first because injectMembers works on an object that already exists.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new PhoneVerifyPresenter from the current provider values, then runs member injection on it.
 */
public final class PhoneVerifyPresenter_Factory implements Factory<PhoneVerifyPresenter> {
  /**
   * Fills the presenter's injectable fields and methods once the constructor has run; it is used
   * once per get().
   */
  private final MembersInjector<PhoneVerifyPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PhoneVerifyPresenter_Factory(MembersInjector<PhoneVerifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them, a null provider
    // surfaces as a NullPointerException inside get().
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
  public PhoneVerifyPresenter get() {
    // The providers are queried on every call, so whether two presenters share a repository or
    // transformer depends on how those providers are scoped, not on this factory.
    PhoneVerifyPresenter instance = new PhoneVerifyPresenter(contextProvider.get(), userDataRepositoryProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhoneVerifyPresenter> create(MembersInjector<PhoneVerifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new PhoneVerifyPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, executorTransformerProvider);
  }
}
