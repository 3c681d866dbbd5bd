/*
 * A Dagger Factory over ApplicationModule.provideManageRepository. The class name says
 * ManageDataRepository while the type it provides is ManageRepository, always the real
 * ManageDataRepositoryIml.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

public final class ApplicationModule_ProvideManageDataRepositoryFactory implements Factory<ManageRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideManageDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageRepository get() {  
    ManageRepository provided = module.provideManageRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ManageRepository> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideManageDataRepositoryFactory(module);
  }
}
