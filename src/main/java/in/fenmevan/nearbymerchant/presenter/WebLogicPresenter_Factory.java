/*
 * Dagger Factory that builds WebLogicPresenter. Each get() takes the context, HybridUpdateDataRepo
 * and FileDownLoader from their providers, passes them to the injectable constructor, then runs
 * member injection, so every call returns a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;

import javax.inject.Provider;

public final class WebLogicPresenter_Factory implements Factory<WebLogicPresenter> {
  private final MembersInjector<WebLogicPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<HybridUpdateDataRepo> dataRepoProvider;

  private final Provider<FileDownLoader> downLoaderProvider;

  public WebLogicPresenter_Factory(
      MembersInjector<WebLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HybridUpdateDataRepo> dataRepoProvider,
      Provider<FileDownLoader> downLoaderProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert downLoaderProvider != null;
    this.downLoaderProvider = downLoaderProvider;
  }

  @Override
  public WebLogicPresenter get() {
    WebLogicPresenter instance =
        new WebLogicPresenter(
            contextProvider.get(), dataRepoProvider.get(), downLoaderProvider.get());
    // Member injection runs after construction, so injected members are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebLogicPresenter> create(
      MembersInjector<WebLogicPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<HybridUpdateDataRepo> dataRepoProvider,
      Provider<FileDownLoader> downLoaderProvider) {
    return new WebLogicPresenter_Factory(
        membersInjector, contextProvider, dataRepoProvider, downLoaderProvider);
  }
}
