/*
 * Supplies MemberExchangePresenter objects. get() constructs the presenter from the context,
 * member repository and executor transformer providers, then passes it to the members injector. If
 * that injector is a MemberExchangePresenter_MembersInjector, this step also sets managerDataRepo
 * and mMapper. create() wraps the constructor for callers that hold only the providers.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberExchangePresenter from the current provider values, then runs member injection on it.
 */
public final class MemberExchangePresenter_Factory implements Factory<MemberExchangePresenter> {
  private final MembersInjector<MemberExchangePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  /**
   * The same repository type is also written into the presenter's managerDataRepo field by the
   * exchange members injector, so the presenter can receive it twice; whether both are one object
   * depends on the provider's scope.
   */
  private final Provider<MemberManagerDataRepo> memberDataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberExchangePresenter_Factory(MembersInjector<MemberExchangePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberDataRepoProvider != null;
    this.memberDataRepoProvider = memberDataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberExchangePresenter get() {
    // Arguments follow the constructor order context, repository, transformer, and member
    // injection runs only after construction finishes.
    MemberExchangePresenter instance = new MemberExchangePresenter(contextProvider.get(), memberDataRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberExchangePresenter> create(MembersInjector<MemberExchangePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberExchangePresenter_Factory(membersInjector, contextProvider, memberDataRepoProvider, transformerProvider);
  }
}
