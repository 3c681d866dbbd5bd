/*
 * A Dagger factory for LoginLogicPresenter, whose constructor takes a context, the user
 * repository, the printer repository and a transformer. get() reads all four providers on each
 * call, in constructor order, then applies the members injector before returning. create() is the
 * static form of the constructor used by generated components.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginLogicPresenter from the current provider values, then runs member injection on it.
 */
public final class LoginLogicPresenter_Factory implements Factory<LoginLogicPresenter> {
  /**
   * Applied to every new instance after the constructor, so injected members are ready when get()
   * returns.
   */
  private final MembersInjector<LoginLogicPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<PrinterDataRepository> printerRepositoryProvider;

  /**
   * Despite its name, this provider is typed as ExecutorTransformer, so any binding of that
   * interface satisfies it.
   */
  private final Provider<ExecutorTransformer> executorTransformerImplProvider;

  public LoginLogicPresenter_Factory(MembersInjector<LoginLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerImplProvider) {
    // Java asserts: they run only with assertions enabled, otherwise a null provider fails during
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
    assert executorTransformerImplProvider != null;
    this.executorTransformerImplProvider = executorTransformerImplProvider;
  }

  @Override
  public LoginLogicPresenter get() {
    // The arguments follow the constructor's order: context, user repository, printer repository,
    // transformer.
    LoginLogicPresenter instance = new LoginLogicPresenter(contextProvider.get(), userDataRepositoryProvider.get(), printerRepositoryProvider.get(), executorTransformerImplProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginLogicPresenter> create(MembersInjector<LoginLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerImplProvider) {
    return new LoginLogicPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, printerRepositoryProvider, executorTransformerImplProvider);
  }
}
