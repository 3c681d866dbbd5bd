/*
 * Dagger factory for SpecialSalePreOrDetailPresenter. Each get() pulls a value from every one of
 * the five providers: context, repository, transformer, mapper and state-change listener manager.
 * It passes them to the presenter's constructor in that order, then runs the members injector on
 * the result. Every call returns a new presenter, and the factory keeps no instance.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

/**
 * Each get() builds a new SpecialSalePreOrDetailPresenter from the current provider values, then runs member injection on it.
 */
public final class SpecialSalePreOrDetailPresenter_Factory implements Factory<SpecialSalePreOrDetailPresenter> {
  private final MembersInjector<SpecialSalePreOrDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<SpecialSaleModelMapper> mapperProvider;

  private final Provider<StateChangeListenerManager> listenerManagerProvider;

  public SpecialSalePreOrDetailPresenter_Factory(MembersInjector<SpecialSalePreOrDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpecialSaleModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> listenerManagerProvider) {
    // Each assert checks its argument only when assertions are enabled. When they are off, a null
    // provider is stored and the failure shows up later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert listenerManagerProvider != null;
    this.listenerManagerProvider = listenerManagerProvider;
  }

  @Override
  public SpecialSalePreOrDetailPresenter get() {
    // The transformer comes before the mapper here, unlike the other special sale factories,
    // because this argument order has to follow this presenter's constructor.
    SpecialSalePreOrDetailPresenter instance = new SpecialSalePreOrDetailPresenter(contextProvider.get(), repoProvider.get(), transformerProvider.get(), mapperProvider.get(), listenerManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creation helper that forwards the same five providers to the constructor.
   */
  public static Factory<SpecialSalePreOrDetailPresenter> create(MembersInjector<SpecialSalePreOrDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpecialSaleModelMapper> mapperProvider,
      Provider<StateChangeListenerManager> listenerManagerProvider) {
    return new SpecialSalePreOrDetailPresenter_Factory(membersInjector, contextProvider, repoProvider, transformerProvider, mapperProvider, listenerManagerProvider);
  }
}
