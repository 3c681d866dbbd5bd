/*
 * Dagger factory for MemberSearchPresenter. It stores the members injector with providers for
 * context, member data repository, model mapper and executor transformer. Each get constructs a
 * new presenter from those providers before running member injection on it. Sitting in the
 * presenter's package lets it call the package-private constructor.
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
 * Each get() builds a new MemberSearchPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberSearchPresenter_Factory implements Factory<MemberSearchPresenter> {
  private final MembersInjector<MemberSearchPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberDataRepoProvider;

  private final Provider<MemberModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public MemberSearchPresenter_Factory(MembersInjector<MemberSearchPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // Assertions guard the inputs only when enabled at JVM start; otherwise a null is kept and
    // fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberDataRepoProvider != null;
    this.memberDataRepoProvider = memberDataRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public MemberSearchPresenter get() {
    // Constructor order is context, repository, mapper, transformer; the presenter constructor
    // also disables load-more.
    MemberSearchPresenter instance = new MemberSearchPresenter(contextProvider.get(), memberDataRepoProvider.get(), mapperProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory wrapping the supplied injector and providers.
   */
  public static Factory<MemberSearchPresenter> create(MembersInjector<MemberSearchPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new MemberSearchPresenter_Factory(membersInjector, contextProvider, memberDataRepoProvider, mapperProvider, executorTransformerProvider);
  }
}
