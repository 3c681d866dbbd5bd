/*
 * Creates SettingPresenter objects for the dependency graph from six providers: a context, two
 * repositories, two mappers and an executor transformer. Each get() reads all six providers on
 * every call and feeds them by position to the presenter constructor. Only after that does the
 * members injector fill injected fields and methods. The static create is a shortcut to the
 * constructor with the same parameter order.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new SettingPresenter from the current provider values, then runs member injection on it.
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<EnvironmentDataRepo> environmentDataRepoProvider;

  private final Provider<AppInitModelMapper> appInitModelMapperProvider;

  private final Provider<MeTabMapper> meTabMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<MeTabMapper> meTabMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // None of these checks run when assertions are disabled. A null provider is then accepted
    // silently and breaks later at get() with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert environmentDataRepoProvider != null;
    this.environmentDataRepoProvider = environmentDataRepoProvider;
    assert appInitModelMapperProvider != null;
    this.appInitModelMapperProvider = appInitModelMapperProvider;
    assert meTabMapperProvider != null;
    this.meTabMapperProvider = meTabMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public SettingPresenter get() {
    // The six values are passed by position and must follow the SettingPresenter constructor's
    // parameter order. Every provider here has a distinct type, so swapping two of them is a
    // compile error rather than a silent mix-up.
    SettingPresenter instance = new SettingPresenter(contextProvider.get(), userDataRepositoryProvider.get(), environmentDataRepoProvider.get(), appInitModelMapperProvider.get(), meTabMapperProvider.get(), executorTransformerProvider.get());
    // Injection happens after construction, so the constructor cannot rely on any member this
    // injector sets.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EnvironmentDataRepo> environmentDataRepoProvider,
      Provider<AppInitModelMapper> appInitModelMapperProvider,
      Provider<MeTabMapper> meTabMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new SettingPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, environmentDataRepoProvider, appInitModelMapperProvider, meTabMapperProvider, executorTransformerProvider);
  }
}
