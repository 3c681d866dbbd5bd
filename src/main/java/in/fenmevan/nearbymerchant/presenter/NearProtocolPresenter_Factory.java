/*
 * A Dagger factory that creates NearProtocolPresenter from a context, a transformer and the user
 * repository, in that order, then runs member injection on it. The providers are stored by the
 * constructor and queried only inside get(), so each call resolves them afresh. create() forwards
 * its arguments to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new NearProtocolPresenter from the current provider values, then runs member injection on it.
 */
public final class NearProtocolPresenter_Factory implements Factory<NearProtocolPresenter> {
  /**
   * Runs after the constructor, so injected members are set before the presenter is returned.
   */
  private final MembersInjector<NearProtocolPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public NearProtocolPresenter_Factory(MembersInjector<NearProtocolPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Java asserts, active only when assertions are enabled; otherwise a null provider fails later
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public NearProtocolPresenter get() {
    // The transformer comes before the repository, as in the presenter's constructor.
    NearProtocolPresenter instance = new NearProtocolPresenter(contextProvider.get(), executorTransformerProvider.get(), userDataRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NearProtocolPresenter> create(MembersInjector<NearProtocolPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new NearProtocolPresenter_Factory(membersInjector, contextProvider, executorTransformerProvider, userDataRepositoryProvider);
  }
}
