/*
 * Hands out PrinterBluetoothSetPresenter objects for the dependency graph. create stores a members
 * injector plus providers for the context, repository and executor transformer. get reads these in
 * that order, passes the values straight to the constructor and then runs member injection. No
 * instance is cached, so two get calls give two presenters, each with its own SpManager and
 * receiver flag.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new PrinterBluetoothSetPresenter from the current provider values, then runs member injection on it.
 */
public final class PrinterBluetoothSetPresenter_Factory implements Factory<PrinterBluetoothSetPresenter> {
  private final MembersInjector<PrinterBluetoothSetPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PrinterDataRepository> printerRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PrinterBluetoothSetPresenter_Factory(MembersInjector<PrinterBluetoothSetPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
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
  public PrinterBluetoothSetPresenter get() {
    // The constructor is package-private, so it can only be called from this package. It builds
    // its SpManager from the context supplied here.
    PrinterBluetoothSetPresenter instance = new PrinterBluetoothSetPresenter(contextProvider.get(), printerRepositoryProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrinterBluetoothSetPresenter> create(MembersInjector<PrinterBluetoothSetPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new PrinterBluetoothSetPresenter_Factory(membersInjector, contextProvider, printerRepositoryProvider, executorTransformerProvider);
  }
}
