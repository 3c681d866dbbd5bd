/*
 * Supplies ShopNoticeListPresenter instances to the dependency graph. create() wraps a members
 * injector and four providers. On every get() the factory takes a fresh value from each provider
 * in constructor-parameter order, passes them to the presenter constructor, then applies member
 * injection to the result. Nothing is cached, so repeated calls give distinct presenters.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopNoticeListPresenter from the current provider values, then runs member injection on it.
 */
public final class ShopNoticeListPresenter_Factory implements Factory<ShopNoticeListPresenter> {
  /**
   * Applies field and method injection after construction. get() runs it last so that injected
   * members are present before the instance is returned.
   */
  private final MembersInjector<ShopNoticeListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public ShopNoticeListPresenter_Factory(MembersInjector<ShopNoticeListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored here and only fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;
  }

  @Override
  public ShopNoticeListPresenter get() {
    // Each provider is queried anew here, so the presenter receives what those providers yield at
    // this moment rather than values captured when the factory was created.
    ShopNoticeListPresenter instance = new ShopNoticeListPresenter(contextProvider.get(), memberNotifyRepoProvider.get(), executorTransformerProvider.get(), stateChangeListenerManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as the
   * Factory interface.
   */
  public static Factory<ShopNoticeListPresenter> create(MembersInjector<ShopNoticeListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {
    return new ShopNoticeListPresenter_Factory(membersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, stateChangeListenerManagerProvider);
  }
}
