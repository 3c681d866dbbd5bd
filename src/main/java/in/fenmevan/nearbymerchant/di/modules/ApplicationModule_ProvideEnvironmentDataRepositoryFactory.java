/*
 * Exposes ApplicationModule.provideEnvironmentDataRepo through Dagger's Factory interface. The
 * class name says Repository, although the module method it calls ends in Repo.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;

public final class ApplicationModule_ProvideEnvironmentDataRepositoryFactory implements Factory<EnvironmentDataRepo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEnvironmentDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EnvironmentDataRepo get() {  
    EnvironmentDataRepo provided = module.provideEnvironmentDataRepo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EnvironmentDataRepo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideEnvironmentDataRepositoryFactory(module);
  }
}
