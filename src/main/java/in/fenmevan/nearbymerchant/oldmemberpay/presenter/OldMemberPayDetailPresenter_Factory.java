/*
 * Builds OldMemberPayDetailPresenter objects for Dagger. The constructor keeps a members injector
 * and six providers. Each get() takes one value from every provider, passes them to the presenter
 * constructor, then hands the new presenter to the injector before returning it. Nothing is
 * cached, so every get() makes a fresh presenter and calls each provider once; whether the
 * dependencies themselves are shared is up to those providers. create() builds the same factory
 * through a static call.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new OldMemberPayDetailPresenter from the current provider values, then runs member injection on it.
 */
public final class OldMemberPayDetailPresenter_Factory implements Factory<OldMemberPayDetailPresenter> {
  /**
   * Applied to each presenter after its constructor returns, so anything it injects is not yet set
   * while the constructor runs.
   */
  private final MembersInjector<OldMemberPayDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<OldMemberPayDetailModelMapper> detailModelMapperProvider;

  private final Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider;

  private final Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider;

  private final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public OldMemberPayDetailPresenter_Factory(MembersInjector<OldMemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OldMemberPayDetailModelMapper> detailModelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Each assert checks only when assertions are enabled in the running VM; with them off, a null
    // provider is stored and fails at its first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert detailModelMapperProvider != null;
    this.detailModelMapperProvider = detailModelMapperProvider;
    assert takeOrderMapperProvider != null;
    this.takeOrderMapperProvider = takeOrderMapperProvider;
    assert orderStatusMapperProvider != null;
    this.orderStatusMapperProvider = orderStatusMapperProvider;
    assert memberManagerDataRepoProvider != null;
    this.memberManagerDataRepoProvider = memberManagerDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public OldMemberPayDetailPresenter get() {
    // Arguments follow the presenter constructor's parameter order: context, detail model mapper,
    // take-order mapper, order-status mapper, repository, executor transformer.
    OldMemberPayDetailPresenter instance = new OldMemberPayDetailPresenter(contextProvider.get(), detailModelMapperProvider.get(), takeOrderMapperProvider.get(), orderStatusMapperProvider.get(), memberManagerDataRepoProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Gives the same result as the public constructor with the same arguments, typed as the Factory
   * interface.
   */
  public static Factory<OldMemberPayDetailPresenter> create(MembersInjector<OldMemberPayDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<OldMemberPayDetailModelMapper> detailModelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new OldMemberPayDetailPresenter_Factory(membersInjector, contextProvider, detailModelMapperProvider, takeOrderMapperProvider, orderStatusMapperProvider, memberManagerDataRepoProvider, executorTransformerProvider);
  }
}
