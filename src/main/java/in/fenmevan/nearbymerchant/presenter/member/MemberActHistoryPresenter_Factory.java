/*
 * Creates MemberActHistoryPresenter objects for dependency injection. It holds a members injector
 * and providers for a context, a member-management repository, a history model mapper and an
 * executor transformer. get() takes one value from each provider, passes them to the presenter's
 * constructor in that order, and then applies member injection to the result.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberActHistoryPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberActHistoryPresenter_Factory implements Factory<MemberActHistoryPresenter> {
  private final MembersInjector<MemberActHistoryPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberActListHistoryModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberActHistoryPresenter_Factory(MembersInjector<MemberActHistoryPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberActListHistoryModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Each assert checks its argument only when assertions are enabled; with them disabled, a null
    // provider is accepted here and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberActHistoryPresenter get() {
    // Any fields the members injector sets are still unset while this constructor runs, including
    // its super(context) call into the base list presenter.
    MemberActHistoryPresenter instance = new MemberActHistoryPresenter(contextProvider.get(), dataRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberActHistoryPresenter> create(MembersInjector<MemberActHistoryPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberActListHistoryModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Static shortcut that returns a new factory over the given injector and providers.
    return new MemberActHistoryPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, mapperProvider, transformerProvider);
  }
}
