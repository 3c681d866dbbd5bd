/*
 * A Factory<OperatorDataRepo> that forwards to ApplicationModule.provideOperatorDataRepo, which
 * returns OperatorDataRepoMock or OperatorDatRepoIml.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

public final class ApplicationModule_ProvideOperatorDataRepoFactory implements Factory<OperatorDataRepo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOperatorDataRepoFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OperatorDataRepo get() {  
    OperatorDataRepo provided = module.provideOperatorDataRepo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut to the constructor.
   */
  public static Factory<OperatorDataRepo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideOperatorDataRepoFactory(module);
  }
}
