/*
 * A Dagger Factory for UploadManager that forwards to ApplicationModule.provideUploadManager.
 */
package in.fenmevan.nearbymerchant.di.modules;

import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.upload.UploadManager;

public final class ApplicationModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUploadManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UploadManager get() {  
    UploadManager provided = module.provideUploadManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<UploadManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideUploadManagerFactory(module);
  }
}
