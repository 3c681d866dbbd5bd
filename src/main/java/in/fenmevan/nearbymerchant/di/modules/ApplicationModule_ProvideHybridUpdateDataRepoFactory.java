/*
 * Hands ApplicationModule.provideHybridUpdateDataRepo to Dagger as a
 * Factory<HybridUpdateDataRepo>, so the mock-or-real choice made in the module reaches injection
 * sites.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;

public final class ApplicationModule_ProvideHybridUpdateDataRepoFactory implements Factory<HybridUpdateDataRepo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHybridUpdateDataRepoFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HybridUpdateDataRepo get() {  
    HybridUpdateDataRepo provided = module.provideHybridUpdateDataRepo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HybridUpdateDataRepo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideHybridUpdateDataRepoFactory(module);
  }
}
