/*
 * Dagger factory for SpecialSaleEditPresenter. Each get() pulls a fresh value from all four
 * providers, passes them to the constructor, and then runs the members injector on the new
 * instance, so a fresh presenter comes out of every call.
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
 * Each get() builds a new SpecialSaleEditPresenter from the current provider values, then runs member injection on it.
 */
public final class SpecialSaleEditPresenter_Factory implements Factory<SpecialSaleEditPresenter> {
  private final MembersInjector<SpecialSaleEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> notifyRepoProvider;

  private final Provider<SpecialSaleModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public SpecialSaleEditPresenter_Factory(MembersInjector<SpecialSaleEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<SpecialSaleModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These asserts apply only when assertions are enabled. Otherwise a null provider is stored
    // and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notifyRepoProvider != null;
    this.notifyRepoProvider = notifyRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SpecialSaleEditPresenter get() {
    // The arguments must stay in the constructor's order: context, repository, mapper,
    // transformer.
    SpecialSaleEditPresenter instance = new SpecialSaleEditPresenter(contextProvider.get(), notifyRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static shortcut that only forwards to the constructor.
   */
  public static Factory<SpecialSaleEditPresenter> create(MembersInjector<SpecialSaleEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<SpecialSaleModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new SpecialSaleEditPresenter_Factory(membersInjector, contextProvider, notifyRepoProvider, mapperProvider, transformerProvider);
  }
}
