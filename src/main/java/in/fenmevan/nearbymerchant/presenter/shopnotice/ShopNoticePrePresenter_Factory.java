/*
 * Supplies ShopNoticePrePresenter instances for injection. Each get() reads the context, notify
 * repository and executor transformer providers, constructs the presenter with them, applies
 * member injection and returns the presenter. Nothing is cached between calls.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopNoticePrePresenter from the current provider values, then runs member injection on it.
 */
public final class ShopNoticePrePresenter_Factory implements Factory<ShopNoticePrePresenter> {
  /**
   * Runs after the constructor, so injected members are filled before the presenter is handed out.
   */
  private final MembersInjector<ShopNoticePrePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> notifyRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ShopNoticePrePresenter_Factory(MembersInjector<ShopNoticePrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks are Java asserts, active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notifyRepoProvider != null;
    this.notifyRepoProvider = notifyRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ShopNoticePrePresenter get() {
    // The providers are read on every call, in constructor-parameter order.
    ShopNoticePrePresenter instance = new ShopNoticePrePresenter(contextProvider.get(), notifyRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that returns a new factory over the same arguments.
   */
  public static Factory<ShopNoticePrePresenter> create(MembersInjector<ShopNoticePrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ShopNoticePrePresenter_Factory(membersInjector, contextProvider, notifyRepoProvider, transformerProvider);
  }
}
