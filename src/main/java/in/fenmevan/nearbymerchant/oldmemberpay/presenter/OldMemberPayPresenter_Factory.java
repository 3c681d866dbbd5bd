/*
 * Builds OldMemberPayPresenter objects for Dagger. The constructor keeps a members injector and
 * five providers. get() takes one value from each provider in the presenter constructor's
 * parameter order, constructs the presenter, runs member injection on it and returns it. Every
 * get() yields a new presenter, since the factory holds no instance; the static create() is
 * another way to build the factory itself.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new OldMemberPayPresenter from the current provider values, then runs member injection on it.
 */
public final class OldMemberPayPresenter_Factory implements Factory<OldMemberPayPresenter> {
  /**
   * Runs on each presenter only after construction, so members it sets cannot be used inside the
   * presenter's constructor.
   */
  private final MembersInjector<OldMemberPayPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  private final Provider<UserDataRepository> userDataRepoProvider;

  private final Provider<OldMemberPayPriceModelMapper> priceModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public OldMemberPayPresenter_Factory(MembersInjector<OldMemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<UserDataRepository> userDataRepoProvider,
      Provider<OldMemberPayPriceModelMapper> priceModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These null checks apply only with assertions enabled; otherwise a null provider shows up as
    // an exception on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberManagerDataRepoProvider != null;
    this.memberManagerDataRepoProvider = memberManagerDataRepoProvider;
    assert userDataRepoProvider != null;
    this.userDataRepoProvider = userDataRepoProvider;
    assert priceModelMapperProvider != null;
    this.priceModelMapperProvider = priceModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public OldMemberPayPresenter get() {
    // The order is context, member repository, user repository, price model mapper, executor
    // transformer; the two repositories have different types, so swapping them would not compile.
    OldMemberPayPresenter instance = new OldMemberPayPresenter(contextProvider.get(), memberManagerDataRepoProvider.get(), userDataRepoProvider.get(), priceModelMapperProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wrapper that only calls the constructor.
   */
  public static Factory<OldMemberPayPresenter> create(MembersInjector<OldMemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<UserDataRepository> userDataRepoProvider,
      Provider<OldMemberPayPriceModelMapper> priceModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new OldMemberPayPresenter_Factory(membersInjector, contextProvider, memberManagerDataRepoProvider, userDataRepoProvider, priceModelMapperProvider, executorTransformerProvider);
  }
}
