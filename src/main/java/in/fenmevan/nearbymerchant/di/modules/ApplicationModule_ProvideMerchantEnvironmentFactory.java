/*
 * Gives a Dagger component access to the MerchantEnvironment built by
 * ApplicationModule.provideMerchantEnvironment, through the Factory get() method.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;

public final class ApplicationModule_ProvideMerchantEnvironmentFactory implements Factory<MerchantEnvironment> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMerchantEnvironmentFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MerchantEnvironment get() {  
    MerchantEnvironment provided = module.provideMerchantEnvironment();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MerchantEnvironment> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideMerchantEnvironmentFactory(module);
  }
}
