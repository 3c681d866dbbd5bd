/*
 * Builds a new ScanPayPresenter on each get call from the context, pay repository and executor
 * transformer providers, and then runs member injection on it. The create method is a static
 * shorthand for the constructor. Nothing is cached between calls.
 */
package in.fenmevan.nearbymerchant.presenter.pay.scan;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ScanPayPresenter from the current provider values, then runs member injection on it.
 */
public final class ScanPayPresenter_Factory implements Factory<ScanPayPresenter> {
  private final MembersInjector<ScanPayPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public ScanPayPresenter_Factory(MembersInjector<ScanPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Checked only when assertions are enabled at runtime; otherwise a null argument is stored as
    // is and fails later, inside get.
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
  public ScanPayPresenter get() {
    // Arguments follow the presenter constructor's parameter order, and each provider is asked for
    // a fresh value on every call.
    ScanPayPresenter instance = new ScanPayPresenter(contextProvider.get(), payDataRepositoryProvider.get(), executorTransformerProvider.get());
    // Member injection runs after construction, so injected members are absent inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScanPayPresenter> create(MembersInjector<ScanPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new ScanPayPresenter_Factory(membersInjector, contextProvider, payDataRepositoryProvider, executorTransformerProvider);
  }
}
