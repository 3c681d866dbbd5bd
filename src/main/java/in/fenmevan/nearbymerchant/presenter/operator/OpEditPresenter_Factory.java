/*
 * Provides OpEditPresenter to Dagger. It holds a members injector plus providers for a Context, an
 * OperatorDataRepo and an ExecutorTransformer. get() resolves each provider and calls the
 * presenter constructor in that order, then member-injects the result. Nothing is cached between
 * calls, so each call returns a distinct presenter.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new OpEditPresenter from the current provider values, then runs member injection on it.
 */
public final class OpEditPresenter_Factory implements Factory<OpEditPresenter> {
  private final MembersInjector<OpEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OperatorDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public OpEditPresenter_Factory(MembersInjector<OpEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These run only when assertions are enabled. If they are off, a null provider fails later,
    // when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public OpEditPresenter get() {
    // The order context, repo, transformer mirrors OpEditPresenter's @Inject constructor.
    OpEditPresenter instance = new OpEditPresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get());
    // Member injection follows construction, so injected members are unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OpEditPresenter> create(MembersInjector<OpEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Static counterpart to the constructor that returns the Factory interface type.
    return new OpEditPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider);
  }
}
