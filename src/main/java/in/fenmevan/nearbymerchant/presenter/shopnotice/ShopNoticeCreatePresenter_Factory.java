/*
 * Supplies ShopNoticeCreatePresenter instances for injection. Each get() asks the providers fixed
 * at construction for a context, MemberNotifyRepo, executor transformer and SpManager, and passes
 * them to the package-private constructor. It then applies member injection, so members injected
 * that way are still unset while the constructor runs. No instance is kept; every call builds a
 * new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopNoticeCreatePresenter from the current provider values, then runs member injection on it.
 */
public final class ShopNoticeCreatePresenter_Factory implements Factory<ShopNoticeCreatePresenter> {
  /**
   * Applied to each new presenter right after construction.
   */
  private final MembersInjector<ShopNoticeCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> memberNotifyRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<SpManager> spManagerProvider;

  public ShopNoticeCreatePresenter_Factory(MembersInjector<ShopNoticeCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    // These checks are active only when assertions are enabled; with them off, a null provider
    // shows up at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberNotifyRepoProvider != null;
    this.memberNotifyRepoProvider = memberNotifyRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public ShopNoticeCreatePresenter get() {
    // Providers are asked in argument order: context, repository, transformer, SpManager.
    ShopNoticeCreatePresenter instance = new ShopNoticeCreatePresenter(contextProvider.get(), memberNotifyRepoProvider.get(), executorTransformerProvider.get(), spManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor, typed as the Factory interface.
   */
  public static Factory<ShopNoticeCreatePresenter> create(MembersInjector<ShopNoticeCreatePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> memberNotifyRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    return new ShopNoticeCreatePresenter_Factory(membersInjector, contextProvider, memberNotifyRepoProvider, executorTransformerProvider, spManagerProvider);
  }
}
