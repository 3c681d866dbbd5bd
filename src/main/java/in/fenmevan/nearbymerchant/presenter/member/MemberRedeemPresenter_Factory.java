/*
 * Supplies MemberRedeemPresenter instances through Dagger's Factory interface. It keeps a
 * MembersInjector and providers for context, repository and transformer. Each get() constructs a
 * new presenter from the current provider values and then injects its members. create() only
 * forwards to the constructor.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberRedeemPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberRedeemPresenter_Factory implements Factory<MemberRedeemPresenter> {
  /**
   * Applied after the constructor, which in this presenter has already set the list load type.
   */
  private final MembersInjector<MemberRedeemPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberRedeemPresenter_Factory(MembersInjector<MemberRedeemPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Active only when Java assertions are enabled. Otherwise a null slips through and fails at
    // get().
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
  public MemberRedeemPresenter get() {
    // Arguments follow the constructor's order: context, repository, transformer.
    MemberRedeemPresenter instance = new MemberRedeemPresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static entry point with the same argument order as the constructor.
   */
  public static Factory<MemberRedeemPresenter> create(MembersInjector<MemberRedeemPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberRedeemPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider);
  }
}
