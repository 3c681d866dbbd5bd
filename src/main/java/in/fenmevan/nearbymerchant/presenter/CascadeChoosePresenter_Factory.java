/*
 * Builds CascadeChoosePresenter instances for Dagger. On each get(), it fetches a
 * UserDataRepository and a Context from their providers and passes them to the constructor in that
 * order, repository first, as the constructor declares. It then runs the members injector on the
 * new instance so that injected fields are filled in. The constructor asserts that every
 * dependency is non-null, which only matters when Java assertions are enabled. create is a static
 * shorthand for the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

public final class CascadeChoosePresenter_Factory implements Factory<CascadeChoosePresenter> {
  private final MembersInjector<CascadeChoosePresenter> cascadeChoosePresenterMembersInjector;

  private final Provider<UserDataRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public CascadeChoosePresenter_Factory(
      MembersInjector<CascadeChoosePresenter> cascadeChoosePresenterMembersInjector,
      Provider<UserDataRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    assert cascadeChoosePresenterMembersInjector != null;
    this.cascadeChoosePresenterMembersInjector = cascadeChoosePresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CascadeChoosePresenter get() {
    CascadeChoosePresenter instance =
        new CascadeChoosePresenter(repositoryProvider.get(), contextProvider.get());
    cascadeChoosePresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CascadeChoosePresenter> create(
      MembersInjector<CascadeChoosePresenter> cascadeChoosePresenterMembersInjector,
      Provider<UserDataRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new CascadeChoosePresenter_Factory(
        cascadeChoosePresenterMembersInjector, repositoryProvider, contextProvider);
  }
}
