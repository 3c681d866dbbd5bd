/*
 * Connects ApplicationModule.provideQposPayDataRepository to Dagger, so injection of
 * PayDataRepository resolves through this class's get().
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

public final class ApplicationModule_ProvideQposPayDataRepositoryFactory implements Factory<PayDataRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideQposPayDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PayDataRepository get() {  
    PayDataRepository provided = module.provideQposPayDataRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PayDataRepository> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideQposPayDataRepositoryFactory(module);
  }
}
