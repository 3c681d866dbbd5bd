/*
 * Builds OpDetailPresenter for Dagger. Each get() takes a value from the context, user repository,
 * transformer and operator repository providers and passes them to the constructor in that order.
 * It then lets the members injector fill any injected fields on the new instance. create is a
 * static shortcut to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class OpDetailPresenter_Factory implements Factory<OpDetailPresenter> {
  private final MembersInjector<OpDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<OperatorDataRepo> operatorRepoProvider;

  public OpDetailPresenter_Factory(
      MembersInjector<OpDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> operatorRepoProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise nulls
    // are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert operatorRepoProvider != null;
    this.operatorRepoProvider = operatorRepoProvider;
  }

  @Override
  public OpDetailPresenter get() {
    // Nothing is cached here; every get() call builds a new presenter.
    OpDetailPresenter instance =
        new OpDetailPresenter(
            contextProvider.get(),
            userRepoProvider.get(),
            transformerProvider.get(),
            operatorRepoProvider.get());
    // Member injection runs after construction, so injected fields are not yet set inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OpDetailPresenter> create(
      MembersInjector<OpDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> operatorRepoProvider) {
    return new OpDetailPresenter_Factory(
        membersInjector, contextProvider, userRepoProvider, transformerProvider, operatorRepoProvider);
  }
}
