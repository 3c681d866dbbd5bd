/*
 * Forwards to ApplicationModule.provideMemberNotifyRepo, giving Dagger a MemberNotifyRepo backed
 * by either MemberNotifyRepoMock or MemberNotifyRepoImp.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

public final class ApplicationModule_ProvideMemberNotifyRepoFactory implements Factory<MemberNotifyRepo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMemberNotifyRepoFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MemberNotifyRepo get() {  
    MemberNotifyRepo provided = module.provideMemberNotifyRepo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<MemberNotifyRepo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideMemberNotifyRepoFactory(module);
  }
}
