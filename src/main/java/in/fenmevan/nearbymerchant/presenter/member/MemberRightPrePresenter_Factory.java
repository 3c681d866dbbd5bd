/*
 * Dagger factory for MemberRightPrePresenter. It keeps the members injector and providers for
 * context, data repository, model mapper and executor transformer, and each get builds the
 * presenter from fresh provider values and then injects its members. The presenter's constructor
 * also calls UserCache.getInstance, so that lookup happens inside get as well.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberRightPrePresenter from the current provider values, then runs member injection on it.
 */
public final class MemberRightPrePresenter_Factory implements Factory<MemberRightPrePresenter> {
  private final MembersInjector<MemberRightPrePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberRightPrePresenter_Factory(MembersInjector<MemberRightPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Checks apply only when JVM assertions are enabled; without them a null provider surfaces as
    // an exception in get.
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
  public MemberRightPrePresenter get() {
    // Arguments follow the presenter constructor order: context, repository, mapper, transformer.
    MemberRightPrePresenter instance = new MemberRightPrePresenter(contextProvider.get(), dataRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Builds a new factory around the injector and providers given.
   */
  public static Factory<MemberRightPrePresenter> create(MembersInjector<MemberRightPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberRightPrePresenter_Factory(membersInjector, contextProvider, dataRepoProvider, mapperProvider, transformerProvider);
  }
}
