/*
 * Hands out PrinterChoosePresenter objects for the dependency graph. create stores a members
 * injector and four providers. get reads the repository, context, executor transformer and id
 * mapper in that order, which is the constructor's parameter order, and then runs member injection
 * on the result. Nothing is cached, so each get call returns a new presenter built from the
 * providers' current values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new PrinterChoosePresenter from the current provider values, then runs member injection on it.
 */
public final class PrinterChoosePresenter_Factory implements Factory<PrinterChoosePresenter> {
  /**
   * Used only after construction to fill injected fields.
   */
  private final MembersInjector<PrinterChoosePresenter> membersInjector;

  private final Provider<PrinterDataRepository> printerRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<PrinterIdModelMapper> printerIdMapperProvider;

  public PrinterChoosePresenter_Factory(MembersInjector<PrinterChoosePresenter> membersInjector,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PrinterIdModelMapper> printerIdMapperProvider) {
    // Checked only when assertions are enabled; in a normal build a null provider is kept and
    // surfaces as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert printerRepositoryProvider != null;
    this.printerRepositoryProvider = printerRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert printerIdMapperProvider != null;
    this.printerIdMapperProvider = printerIdMapperProvider;
  }

  @Override
  public PrinterChoosePresenter get() {
    // Each provider is asked once per call. The four argument types all differ, so a wrong order
    // would not compile.
    PrinterChoosePresenter instance = new PrinterChoosePresenter(printerRepositoryProvider.get(), contextProvider.get(), executorTransformerProvider.get(), printerIdMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PrinterChoosePresenter> create(MembersInjector<PrinterChoosePresenter> membersInjector,
      Provider<PrinterDataRepository> printerRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<PrinterIdModelMapper> printerIdMapperProvider) {
    return new PrinterChoosePresenter_Factory(membersInjector, printerRepositoryProvider, contextProvider, executorTransformerProvider, printerIdMapperProvider);
  }
}
