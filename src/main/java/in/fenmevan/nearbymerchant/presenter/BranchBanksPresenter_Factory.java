/*
 * Builds BranchBanksPresenter instances for Dagger. On each get(), it fetches a Context and a
 * UserDataRepository from their providers and passes them to the constructor. It then runs the
 * members injector on the new instance, so injected fields are filled after construction. The
 * constructor asserts that every dependency is non-null, which only takes effect when Java
 * assertions are enabled. create is a static shorthand for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class BranchBanksPresenter_Factory implements Factory<BranchBanksPresenter> {
  private final MembersInjector<BranchBanksPresenter> branchBanksPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> repositoryProvider;

  public BranchBanksPresenter_Factory(
      MembersInjector<BranchBanksPresenter> branchBanksPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider) {
    assert branchBanksPresenterMembersInjector != null;
    this.branchBanksPresenterMembersInjector = branchBanksPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BranchBanksPresenter get() {
    BranchBanksPresenter instance =
        new BranchBanksPresenter(contextProvider.get(), repositoryProvider.get());
    branchBanksPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BranchBanksPresenter> create(
      MembersInjector<BranchBanksPresenter> branchBanksPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> repositoryProvider) {
    return new BranchBanksPresenter_Factory(
        branchBanksPresenterMembersInjector, contextProvider, repositoryProvider);
  }
}
