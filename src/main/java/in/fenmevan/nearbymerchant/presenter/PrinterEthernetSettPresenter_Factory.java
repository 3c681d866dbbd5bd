/*
 * Supplies PrinterEthernetSettPresenter objects to the dependency graph. The static create wraps a
 * members injector and three providers. Every get() then pulls a context, a printer repository and
 * an executor transformer from those providers and passes them to the presenter constructor. It
 * then hands the new object to the members injector for field and method injection.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new PrinterEthernetSettPresenter from the current provider values, then runs member injection on it.
 */
public final class PrinterEthernetSettPresenter_Factory implements Factory<PrinterEthernetSettPresenter> {
  private final MembersInjector<PrinterEthernetSettPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PrinterDataRepository> printerRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PrinterEthernetSettPresenter_Factory(MembersInjector<PrinterEthernetSettPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These assert checks run only when the JVM has assertions enabled. With them off, a null
    // provider is stored as it is and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public PrinterEthernetSettPresenter get() {
    // The providers are read again on every call, so whether two presenters share a context,
    // repository or transformer depends on what each provider returns.
    PrinterEthernetSettPresenter instance = new PrinterEthernetSettPresenter(contextProvider.get(), printerRepositoryProvider.get(), executorTransformerProvider.get());
    // Member injection runs after the constructor has returned, so anything the members injector
    // sets is still unset inside the constructor body.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrinterEthernetSettPresenter> create(MembersInjector<PrinterEthernetSettPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new PrinterEthernetSettPresenter_Factory(membersInjector, contextProvider, printerRepositoryProvider, executorTransformerProvider);
  }
}
