/*
 * Routes requests for UserDataRepository through ApplicationModule.provideUserDataRepository,
 * which returns UserDataRepositoryMock when MOCK_MODE is set and UserDataRepositoryIml otherwise.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

public final class ApplicationModule_ProvideUserDataRepositoryFactory implements Factory<UserDataRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserDataRepository get() {  
    UserDataRepository provided = module.provideUserDataRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserDataRepository> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideUserDataRepositoryFactory(module);
  }
}
