/*
 * Supplies SmsCreatePresenter instances. Each get() reads the context, member data repository and
 * executor transformer providers, calls the presenter constructor with them, applies member
 * injection and returns the new object.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new SmsCreatePresenter from the current provider values, then runs member injection on it.
 */
public final class SmsCreatePresenter_Factory implements Factory<SmsCreatePresenter> {
  /**
   * Applied after construction, so members injected this way are only present once get() returns.
   */
  private final MembersInjector<SmsCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public SmsCreatePresenter_Factory(MembersInjector<SmsCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These are Java asserts, checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public SmsCreatePresenter get() {
    // Provider values are fetched on each call and passed in constructor order.
    SmsCreatePresenter instance = new SmsCreatePresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that builds the factory from the same four arguments.
   */
  public static Factory<SmsCreatePresenter> create(MembersInjector<SmsCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new SmsCreatePresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider);
  }
}
