/*
 * Supplies PayMemoPresenter instances for dependency injection. Each get() reads the context,
 * payment repository and executor transformer from their providers and constructs the presenter
 * with them in that order. The members injector then fills any injected members. Nothing is
 * cached, so every call returns a separate presenter.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new PayMemoPresenter from the current provider values, then runs member injection on it.
 */
public final class PayMemoPresenter_Factory implements Factory<PayMemoPresenter> {
  private final MembersInjector<PayMemoPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PayMemoPresenter_Factory(MembersInjector<PayMemoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These assert checks run only with assertions enabled; otherwise a null argument is kept and
    // surfaces as a NullPointerException when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public PayMemoPresenter get() {
    PayMemoPresenter instance = new PayMemoPresenter(contextProvider.get(), payDataRepositoryProvider.get(), executorTransformerProvider.get());
    // Runs after the constructor, so injected members are not available inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor, exposed through the Factory type.
   */
  public static Factory<PayMemoPresenter> create(MembersInjector<PayMemoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new PayMemoPresenter_Factory(membersInjector, contextProvider, payDataRepositoryProvider, executorTransformerProvider);
  }
}
