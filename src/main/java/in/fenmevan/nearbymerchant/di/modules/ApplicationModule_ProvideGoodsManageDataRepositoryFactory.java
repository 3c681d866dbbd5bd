/*
 * Turns ApplicationModule.provideGoodsManageDataRepository into a Dagger Factory. Whether the mock
 * or the real implementation comes out is decided by the module's MOCK_MODE check on each call.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

public final class ApplicationModule_ProvideGoodsManageDataRepositoryFactory implements Factory<GoodsManageDataRepo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoodsManageDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoodsManageDataRepo get() {  
    GoodsManageDataRepo provided = module.provideGoodsManageDataRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoodsManageDataRepo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideGoodsManageDataRepositoryFactory(module);
  }
}
