/*
 * Provides MemberCardCreateGuidePresenter objects to the injector. It stores a members injector
 * and providers for a context, a member-management repository and an executor transformer. get()
 * builds the presenter from fresh provider values, then passes it to the members injector.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberCardCreateGuidePresenter from the current provider values, then runs member injection on it.
 */
public final class MemberCardCreateGuidePresenter_Factory implements Factory<MemberCardCreateGuidePresenter> {
  private final MembersInjector<MemberCardCreateGuidePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberCardCreateGuidePresenter_Factory(MembersInjector<MemberCardCreateGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Null is rejected here only while assertions are enabled; otherwise a null provider causes an
    // exception later, inside get().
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
  public MemberCardCreateGuidePresenter get() {
    // The constructor receives context, repository and transformer in that order; member injection
    // follows, so it can set what the constructor leaves unset.
    MemberCardCreateGuidePresenter instance = new MemberCardCreateGuidePresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCardCreateGuidePresenter> create(MembersInjector<MemberCardCreateGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Equivalent to the public constructor.
    return new MemberCardCreateGuidePresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider);
  }
}
