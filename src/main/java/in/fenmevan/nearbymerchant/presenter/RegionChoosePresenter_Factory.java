/*
 * Hands out RegionChoosePresenter instances for dependency injection. create stores the members
 * injector and three providers. Each get() fetches a user data repository, a context and an
 * executor transformer, builds the presenter from them, and then runs member injection on the
 * result.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new RegionChoosePresenter from the current provider values, then runs member injection on it.
 */
public final class RegionChoosePresenter_Factory implements Factory<RegionChoosePresenter> {
  private final MembersInjector<RegionChoosePresenter> membersInjector;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public RegionChoosePresenter_Factory(MembersInjector<RegionChoosePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Asserts are skipped unless assertions are enabled, so a null argument can slip through here
    // and only surface as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public RegionChoosePresenter get() {
    // The repository comes before the context here, unlike the context-first order of the sibling
    // factories. The arguments are positional, so this order has to follow the
    // RegionChoosePresenter constructor.
    RegionChoosePresenter instance = new RegionChoosePresenter(userDataRepositoryProvider.get(), contextProvider.get(), executorTransformerProvider.get());
    // Fields filled by the members injector are not yet available while the constructor runs; they
    // appear only after this call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegionChoosePresenter> create(MembersInjector<RegionChoosePresenter> membersInjector,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new RegionChoosePresenter_Factory(membersInjector, userDataRepositoryProvider, contextProvider, executorTransformerProvider);
  }
}
