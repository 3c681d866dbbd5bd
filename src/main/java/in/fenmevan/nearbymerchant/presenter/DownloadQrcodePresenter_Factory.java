package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadQrcodePresenter_Factory implements Factory<DownloadQrcodePresenter> {
  private final MembersInjector<DownloadQrcodePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<FileDownLoader> downloaderProvider;

  public DownloadQrcodePresenter_Factory(
      MembersInjector<DownloadQrcodePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<FileDownLoader> downloaderProvider) {
    // These asserts only run when the JVM is started with assertions enabled. Otherwise null
    // providers are accepted here and fail later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public DownloadQrcodePresenter get() {
    DownloadQrcodePresenter instance =
        new DownloadQrcodePresenter(contextProvider.get(), downloaderProvider.get());
    // Member injection runs after construction, so fields set by injection are not yet available
    // inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DownloadQrcodePresenter> create(
      MembersInjector<DownloadQrcodePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<FileDownLoader> downloaderProvider) {
    return new DownloadQrcodePresenter_Factory(
        membersInjector, contextProvider, downloaderProvider);
  }
}
