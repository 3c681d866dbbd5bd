/*
 * Supplies MemberManagerDataRepo to a Dagger component by delegating to
 * ApplicationModule.provideMemberManagerDataRepo. The module picks either MemberManagerRepoMock or
 * MemberManagerRepoIml.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

public final class ApplicationModule_ProvideMemberManagerDataRepoFactory implements Factory<MemberManagerDataRepo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMemberManagerDataRepoFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MemberManagerDataRepo get() {  
    MemberManagerDataRepo provided = module.provideMemberManagerDataRepo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemberManagerDataRepo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideMemberManagerDataRepoFactory(module);
  }
}
