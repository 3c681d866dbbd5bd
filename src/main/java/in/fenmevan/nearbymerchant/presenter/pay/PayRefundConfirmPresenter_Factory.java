/*
 * Dagger factory that builds a PayRefundConfirmPresenter from four providers and then runs its
 * members injector on the new instance.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class PayRefundConfirmPresenter_Factory implements Factory<PayRefundConfirmPresenter> {
  private final MembersInjector<PayRefundConfirmPresenter> membersInjector;

  private final Provider<PayDataRepository> payRepositoryProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<Context> contextProvider;

  public PayRefundConfirmPresenter_Factory(
      MembersInjector<PayRefundConfirmPresenter> membersInjector,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<Context> contextProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayRefundConfirmPresenter get() {
    // Each call asks every provider again and returns a new presenter; nothing is cached here.
    PayRefundConfirmPresenter instance =
        new PayRefundConfirmPresenter(
            payRepositoryProvider.get(),
            userRepositoryProvider.get(),
            transformerProvider.get(),
            contextProvider.get());
    // Members are injected after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the same arguments in a new factory.
   */
  public static Factory<PayRefundConfirmPresenter> create(
      MembersInjector<PayRefundConfirmPresenter> membersInjector,
      Provider<PayDataRepository> payRepositoryProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<Context> contextProvider) {
    return new PayRefundConfirmPresenter_Factory(
        membersInjector,
        payRepositoryProvider,
        userRepositoryProvider,
        transformerProvider,
        contextProvider);
  }
}
