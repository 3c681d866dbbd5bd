/*
 * Wraps ApplicationModule.providePrinterDataRepository in a Dagger Factory, yielding
 * PrinterDataRepositoryMock or PrinterDataRepositoryIml as the module's MOCK_MODE check decides.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;

public final class ApplicationModule_ProvidePrinterDataRepositoryFactory implements Factory<PrinterDataRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePrinterDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PrinterDataRepository get() {  
    PrinterDataRepository provided = module.providePrinterDataRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PrinterDataRepository> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidePrinterDataRepositoryFactory(module);
  }
}
