/*
 * Supplies PurchaseHistoryPresenter to Dagger. It reads three providers, for the context, member
 * repository and executor transformer, in constructor order. It then runs the members injector on
 * the new object before returning it. create is a static wrapper over the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new PurchaseHistoryPresenter from the current provider values, then runs member injection on it.
 */
public final class PurchaseHistoryPresenter_Factory implements Factory<PurchaseHistoryPresenter> {
  /**
   * Used after construction, so injected members are set on a fully built presenter.
   */
  private final MembersInjector<PurchaseHistoryPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public PurchaseHistoryPresenter_Factory(MembersInjector<PurchaseHistoryPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Checked only when assertions are enabled. Without them a null provider is stored and fails
    // on the first get().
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
  public PurchaseHistoryPresenter get() {
    // The presenter's constructor also passes this context to BaseListPresenter, so one provided
    // context serves both.
    PurchaseHistoryPresenter instance = new PurchaseHistoryPresenter(contextProvider.get(), memberDataRepoProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PurchaseHistoryPresenter> create(MembersInjector<PurchaseHistoryPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Does the same as calling the constructor with these four arguments.
    return new PurchaseHistoryPresenter_Factory(membersInjector, contextProvider, memberDataRepoProvider, executorTransformerProvider);
  }
}
