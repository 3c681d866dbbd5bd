/*
 * Bridges ApplicationModule.provideDaoSession to Dagger's Factory so the component can obtain the
 * database DaoSession.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.database.DaoSession;

public final class ApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDaoSessionFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DaoSession get() {  
    DaoSession provided = module.provideDaoSession();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoSession> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideDaoSessionFactory(module);
  }
}
