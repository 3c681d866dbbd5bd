/*
 * Makes ApplicationModule.provideOutreachActCreateListenerManager available to Dagger as a
 * Factory<StateChangeListenerManager>. Neither the class name nor the method name contains the
 * type name.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

public final class ApplicationModule_ProvideOutreachActCreateListenerManagerFactory implements Factory<StateChangeListenerManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideOutreachActCreateListenerManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StateChangeListenerManager get() {  
    StateChangeListenerManager provided = module.provideOutreachActCreateListenerManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StateChangeListenerManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideOutreachActCreateListenerManagerFactory(module);
  }
}
