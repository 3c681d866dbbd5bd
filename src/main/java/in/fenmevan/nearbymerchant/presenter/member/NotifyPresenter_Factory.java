/*
 * Supplies NotifyPresenter to Dagger. Each of its five constructor dependencies comes from its own
 * provider, read in constructor order: the context, notification repository, executor transformer,
 * expiry-tip presenter and preference manager. The members injector runs on the result before it
 * is returned. create is a static wrapper over the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new NotifyPresenter from the current provider values, then runs member injection on it.
 */
public final class NotifyPresenter_Factory implements Factory<NotifyPresenter> {
  /**
   * Runs after the constructor, so any injected members are set on a complete presenter.
   */
  private final MembersInjector<NotifyPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * Whatever this provider returns becomes the expiry-tip presenter that NotifyPresenter delegates
   * to; the factory keeps no copy of its own.
   */
  private final Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  private final Provider<SpManager> spManagerProvider;

  public NotifyPresenter_Factory(MembersInjector<NotifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider,
      Provider<SpManager> spManagerProvider) {
    // These asserts throw only when assertions are enabled. Otherwise a null provider is kept and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert serviceExpireTipPresenterProvider != null;
    this.serviceExpireTipPresenterProvider = serviceExpireTipPresenterProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public NotifyPresenter get() {
    // All five providers are read again on each call, so whether dependencies are shared between
    // presenters depends only on each provider's scope.
    NotifyPresenter instance = new NotifyPresenter(contextProvider.get(), memberNotifyRepoProvider.get(), executorTransformerProvider.get(), serviceExpireTipPresenterProvider.get(), spManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotifyPresenter> create(MembersInjector<NotifyPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider,
      Provider<SpManager> spManagerProvider) {
    // Takes the same arguments, in the same order, as the constructor.
    return new NotifyPresenter_Factory(membersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, serviceExpireTipPresenterProvider, spManagerProvider);
  }
}
