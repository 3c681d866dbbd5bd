/*
 * Hands out PayResultPresenter objects for the dependency graph. create stores a members injector
 * and two providers. get asks each provider for a fresh value, passes the context first and the
 * repository second to the constructor, and only then runs member injection, so any
 * member-injected fields are still unset while the constructor runs.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new PayResultPresenter from the current provider values, then runs member injection on it.
 */
public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final MembersInjector<PayResultPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  public PayResultPresenter_Factory(MembersInjector<PayResultPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider) {
    // These asserts only take effect when the runtime has assertions enabled; otherwise a null
    // argument is stored and only fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
  }

  @Override
  public PayResultPresenter get() {
    PayResultPresenter instance = new PayResultPresenter(contextProvider.get(), payDataRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayResultPresenter> create(MembersInjector<PayResultPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider) {
    return new PayResultPresenter_Factory(membersInjector, contextProvider, payDataRepositoryProvider);
  }
}
