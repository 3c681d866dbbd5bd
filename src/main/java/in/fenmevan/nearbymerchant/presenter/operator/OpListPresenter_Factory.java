/*
 * Supplies OpListPresenter to Dagger. It keeps a members injector and providers for a Context, an
 * OperatorDataRepo, an OperatorModelMapper and an ExecutorTransformer. get() resolves the four
 * providers in constructor order, builds the presenter, then runs member injection on it. Because
 * nothing is cached, each get() returns a presenter with its own empty operator list. Only the
 * dependencies coming from scoped providers are shared between presenters.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new OpListPresenter from the current provider values, then runs member injection on it.
 */
public final class OpListPresenter_Factory implements Factory<OpListPresenter> {
  private final MembersInjector<OpListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OperatorDataRepo> operatorRepoProvider;

  private final Provider<OperatorModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public OpListPresenter_Factory(MembersInjector<OpListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Assertions are normally off at runtime unless enabled. Then a null provider surfaces as an
    // exception in get() instead of here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert operatorRepoProvider != null;
    this.operatorRepoProvider = operatorRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public OpListPresenter get() {
    // Arguments follow the OpListPresenter constructor: context, operator repo, mapper,
    // transformer.
    OpListPresenter instance = new OpListPresenter(contextProvider.get(), operatorRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    // Member injection follows the constructor, so anything it sets is unset during the
    // constructor and its super(context) call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OpListPresenter> create(MembersInjector<OpListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Forwards to the constructor and returns the result as the Factory interface.
    return new OpListPresenter_Factory(membersInjector, contextProvider, operatorRepoProvider, mapperProvider, transformerProvider);
  }
}
