/*
 * Assembles ChangeAccountPresenter for Dagger, which needs six dependencies. These are a Context,
 * a UserDataRepository, a LoginLogicPresenter, an OperatorDataRepo, an OperatorModelMapper and an
 * ExecutorTransformer. The factory keeps a provider for each plus a members injector, and touches
 * none of them until get(). Each get() call resolves all six providers once, in constructor order,
 * and constructs a new presenter. It then applies member injection, so injected fields and methods
 * land after the constructor body has finished. Because even the LoginLogicPresenter comes from a
 * provider, whether two change-account presenters share one login logic object depends on that
 * provider's scope.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.LoginLogicPresenter;

import javax.inject.Provider;

/**
 * Each get() builds a new ChangeAccountPresenter from the current provider values, then runs member injection on it.
 */
public final class ChangeAccountPresenter_Factory implements Factory<ChangeAccountPresenter> {
  private final MembersInjector<ChangeAccountPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<LoginLogicPresenter> loginLogicProvider;

  private final Provider<OperatorDataRepo> operatorRepoProvider;

  private final Provider<OperatorModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ChangeAccountPresenter_Factory(MembersInjector<ChangeAccountPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<LoginLogicPresenter> loginLogicProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // With assertions disabled these lines do nothing, and a null provider is only discovered when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert loginLogicProvider != null;
    this.loginLogicProvider = loginLogicProvider;
    assert operatorRepoProvider != null;
    this.operatorRepoProvider = operatorRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ChangeAccountPresenter get() {
    // The six provider results are passed positionally. Adding or reordering a constructor
    // parameter means updating this call, the fields and create together.
    ChangeAccountPresenter instance = new ChangeAccountPresenter(contextProvider.get(), userRepoProvider.get(), loginLogicProvider.get(), operatorRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    // Runs after construction, so nothing set by member injection is visible inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChangeAccountPresenter> create(MembersInjector<ChangeAccountPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<LoginLogicPresenter> loginLogicProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Static factory method that forwards its seven arguments to the constructor unchanged.
    return new ChangeAccountPresenter_Factory(membersInjector, contextProvider, userRepoProvider, loginLogicProvider, operatorRepoProvider, mapperProvider, transformerProvider);
  }
}
