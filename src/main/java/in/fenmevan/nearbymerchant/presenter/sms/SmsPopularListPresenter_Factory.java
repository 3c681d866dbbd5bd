/*
 * Supplies SmsPopularListPresenter instances. Each get() reads the context, member data repository
 * and executor transformer providers, passes them to the package-private constructor, applies
 * member injection and returns the result. The factory sits in the same package, which is what
 * lets it call that constructor.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new SmsPopularListPresenter from the current provider values, then runs member injection on it.
 */
public final class SmsPopularListPresenter_Factory implements Factory<SmsPopularListPresenter> {
  /**
   * Runs last, so injected members are set before the presenter is returned.
   */
  private final MembersInjector<SmsPopularListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public SmsPopularListPresenter_Factory(MembersInjector<SmsPopularListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These are Java asserts, effective only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberDataRepoProvider != null;
    this.memberDataRepoProvider = memberDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public SmsPopularListPresenter get() {
    // The providers are read on each call, and no instance is reused between calls.
    SmsPopularListPresenter instance = new SmsPopularListPresenter(contextProvider.get(), memberDataRepoProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that returns a new factory over the same arguments.
   */
  public static Factory<SmsPopularListPresenter> create(MembersInjector<SmsPopularListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new SmsPopularListPresenter_Factory(membersInjector, contextProvider, memberDataRepoProvider, executorTransformerProvider);
  }
}
