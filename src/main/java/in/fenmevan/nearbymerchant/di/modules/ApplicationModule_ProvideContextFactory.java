/*
 * Dagger factory that wraps ApplicationModule.provideContext() as a Factory<Context> and refuses a
 * null context.
 */
package in.fenmevan.nearbymerchant.di.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies the module's context; get() calls the module method every time.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    // The assert runs only with assertions enabled; otherwise a null module surfaces as a
    // NullPointerException when get() is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideContext();
    // A null context fails here, when it is requested, instead of reaching the object being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideContextFactory(module);
  }
}
