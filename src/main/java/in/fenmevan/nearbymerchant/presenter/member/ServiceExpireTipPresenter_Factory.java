/*
 * Dagger factory for ServiceExpireTipPresenter. It stores providers for the two constructor
 * arguments and a members injector, and get() pulls fresh values from them on every call. Because
 * get() always uses new, each call returns a separate presenter with its own mapper. The static
 * create method wires the same three dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ServiceExpireTipPresenter from the current provider values, then runs member injection on it.
 */
public final class ServiceExpireTipPresenter_Factory implements Factory<ServiceExpireTipPresenter> {
  /**
   * Applied to each new instance after construction, so any injected members are filled last.
   */
  private final MembersInjector<ServiceExpireTipPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public ServiceExpireTipPresenter_Factory(MembersInjector<ServiceExpireTipPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public ServiceExpireTipPresenter get() {
    // The constructor runs first, so the context and repository are set before member injection
    // touches the instance.
    ServiceExpireTipPresenter instance = new ServiceExpireTipPresenter(contextProvider.get(), userDataRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that takes the same dependencies as the constructor and returns the factory
   * through its Factory interface.
   */
  public static Factory<ServiceExpireTipPresenter> create(MembersInjector<ServiceExpireTipPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ServiceExpireTipPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider);
  }
}
