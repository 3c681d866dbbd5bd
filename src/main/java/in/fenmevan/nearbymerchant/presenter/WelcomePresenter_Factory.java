/*
 * Produces a new WelcomePresenter on each call to get. It pulls one value from each of seven
 * providers, passes them to the presenter's constructor in a fixed order, then gives the finished
 * instance to a members injector before returning it. The static create method only wraps the
 * constructor. The providers are stored once and reused, while no presenter is cached, so every
 * get call builds a fresh presenter and asks every provider again.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * Fills any remaining injected members of the presenter after construction, so it must receive a
   * fully built instance; that is why get calls it last.
   */
  private final MembersInjector<WelcomePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  private final Provider<AppInitModelMapper> appInitModelMapperProvider;

  private final Provider<AppConfigModelCache> appConfigModelCacheProvider;

  private final Provider<AppInitModelCache> appInitModelCacheProvider;

  private final Provider<SpManager> spManagerProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<MerchantEnvironment> merchantEnvironmentProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<AppInitModelCache> appInitModelCacheProvider,
      Provider<SpManager> spManagerProvider) {
    // These assert statements check only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored as given and surfaces at the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert environmentDataRepoProvider != null;
    this.environmentDataRepoProvider = environmentDataRepoProvider;
    assert merchantEnvironmentProvider != null;
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
    assert appInitModelMapperProvider != null;
    this.appInitModelMapperProvider = appInitModelMapperProvider;
    assert appConfigModelCacheProvider != null;
    this.appConfigModelCacheProvider = appConfigModelCacheProvider;
    assert appInitModelCacheProvider != null;
    this.appInitModelCacheProvider = appInitModelCacheProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    // Argument order must match the WelcomePresenter constructor's parameter order. Each provider
    // is asked once per call, so a provider that returns new objects gives each presenter its own
    // dependencies.
    WelcomePresenter instance =
        new WelcomePresenter(
            contextProvider.get(),
            environmentDataRepoProvider.get(),
            merchantEnvironmentProvider.get(),
            appInitModelMapperProvider.get(),
            appConfigModelCacheProvider.get(),
            appInitModelCacheProvider.get(),
            spManagerProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order, but typed as
   * the Factory interface so callers depend only on get.
   */
  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<MerchantEnvironment> merchantEnvironmentProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<AppConfigModelCache> appConfigModelCacheProvider,
      Provider<AppInitModelCache> appInitModelCacheProvider,
      Provider<SpManager> spManagerProvider) {
    return new WelcomePresenter_Factory(
        membersInjector,
        contextProvider,
        environmentDataRepoProvider,
        merchantEnvironmentProvider,
        appInitModelMapperProvider,
        appConfigModelCacheProvider,
        appInitModelCacheProvider,
        spManagerProvider);
  }
}
