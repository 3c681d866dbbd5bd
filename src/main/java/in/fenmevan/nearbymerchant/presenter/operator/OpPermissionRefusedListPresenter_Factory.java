/*
 * Dagger factory for OpPermissionRefusedListPresenter. It holds one provider per constructor
 * argument plus a members injector, and get() combines them.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new OpPermissionRefusedListPresenter from the current provider values, then runs member injection on it.
 */
public final class OpPermissionRefusedListPresenter_Factory implements Factory<OpPermissionRefusedListPresenter> {
  /**
   * Applied after construction, so any field or method injection is layered on top of constructor
   * injection.
   */
  private final MembersInjector<OpPermissionRefusedListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OperatorDataRepo> operatorRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public OpPermissionRefusedListPresenter_Factory(MembersInjector<OpPermissionRefusedListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These checks fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert operatorRepoProvider != null;
    this.operatorRepoProvider = operatorRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public OpPermissionRefusedListPresenter get() {
    // Every provider is queried on each call, so the presenter receives whatever instances their
    // scopes supply at that moment.
    OpPermissionRefusedListPresenter instance = new OpPermissionRefusedListPresenter(contextProvider.get(), operatorRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point for generated component code; it does the same as the constructor.
   */
  public static Factory<OpPermissionRefusedListPresenter> create(MembersInjector<OpPermissionRefusedListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new OpPermissionRefusedListPresenter_Factory(membersInjector, contextProvider, operatorRepoProvider, transformerProvider);
  }
}
