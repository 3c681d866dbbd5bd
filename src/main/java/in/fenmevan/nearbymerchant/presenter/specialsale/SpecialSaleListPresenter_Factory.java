/*
 * Dagger factory for SpecialSaleListPresenter. Each get() reads the four providers, constructs a
 * new presenter with context, repository, mapper and transformer, and then lets the members
 * injector fill its injected fields. Nothing is cached between calls.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new SpecialSaleListPresenter from the current provider values, then runs member injection on it.
 */
public final class SpecialSaleListPresenter_Factory implements Factory<SpecialSaleListPresenter> {
  private final MembersInjector<SpecialSaleListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> notifyRepoProvider;

  private final Provider<SpecialSaleModelMapper> modelMapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public SpecialSaleListPresenter_Factory(MembersInjector<SpecialSaleListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<SpecialSaleModelMapper> modelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Null checks here happen only with assertions enabled. Otherwise nulls are accepted and only
    // fail when get() calls the provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notifyRepoProvider != null;
    this.notifyRepoProvider = notifyRepoProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SpecialSaleListPresenter get() {
    // The argument order must match the presenter's constructor.
    SpecialSaleListPresenter instance = new SpecialSaleListPresenter(contextProvider.get(), notifyRepoProvider.get(), modelMapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creation helper that forwards the same providers to the constructor.
   */
  public static Factory<SpecialSaleListPresenter> create(MembersInjector<SpecialSaleListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<SpecialSaleModelMapper> modelMapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new SpecialSaleListPresenter_Factory(membersInjector, contextProvider, notifyRepoProvider, modelMapperProvider, transformerProvider);
  }
}
