/*
 * Wraps ApplicationModule.provideCouponDataRepository as a Dagger Factory, so a component can
 * obtain a CouponActivityDataRepo through get().
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

public final class ApplicationModule_ProvideCouponDataRepositoryFactory implements Factory<CouponActivityDataRepo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCouponDataRepositoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponActivityDataRepo get() {  
    CouponActivityDataRepo provided = module.provideCouponDataRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CouponActivityDataRepo> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideCouponDataRepositoryFactory(module);
  }
}
