/*
 * Supplies SpManager to Dagger by calling ApplicationModule.provideSpUtil, a binding with no
 * scope.
 */
package in.fenmevan.nearbymerchant.di.modules;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSpUtilFactory implements Factory<SpManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSpUtilFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpManager get() {  
    SpManager provided = module.provideSpUtil();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SpManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideSpUtilFactory(module);
  }
}
