/*
 * Builds MemberServicePresenter for Dagger. It reads the context, the PayDataRepository and the
 * ExecutorTransformer from their providers, in the same order as the presenter's constructor
 * parameters. It then hands the new object to the members injector before returning it. create is
 * a static shortcut that passes the same four arguments to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberServicePresenter from the current provider values, then runs member injection on it.
 */
public final class MemberServicePresenter_Factory implements Factory<MemberServicePresenter> {
  /**
   * Used only after the constructor has run, so any injected members are set on an already built
   * presenter.
   */
  private final MembersInjector<MemberServicePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PayDataRepository> payDataRepositoryProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public MemberServicePresenter_Factory(MembersInjector<MemberServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These asserts throw only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public MemberServicePresenter get() {
    // The providers are asked again on every call, so the presenter gets whatever each provider
    // returns at that moment.
    MemberServicePresenter instance = new MemberServicePresenter(contextProvider.get(), payDataRepositoryProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberServicePresenter> create(MembersInjector<MemberServicePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Does the same as calling the constructor directly with these arguments.
    return new MemberServicePresenter_Factory(membersInjector, contextProvider, payDataRepositoryProvider, executorTransformerProvider);
  }
}
