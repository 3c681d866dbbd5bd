/*
 * Builds RegisterResultPresenter objects for dependency injection. Each get() reads the current
 * Context from its provider and calls the package-private constructor, which the factory can reach
 * because it sits in the same package. It then runs member injection on the new instance before
 * returning it.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RegisterResultPresenter from the current provider values, then runs member injection on it.
 */
public final class RegisterResultPresenter_Factory implements Factory<RegisterResultPresenter> {
  private final MembersInjector<RegisterResultPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public RegisterResultPresenter_Factory(MembersInjector<RegisterResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Asserts only fire with assertions enabled; otherwise a null argument first shows up as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterResultPresenter get() {
    // Construction comes first and injection second, because the members injector fills fields on
    // an existing object.
    RegisterResultPresenter instance = new RegisterResultPresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterResultPresenter> create(MembersInjector<RegisterResultPresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new RegisterResultPresenter_Factory(membersInjector, contextProvider);
  }
}
