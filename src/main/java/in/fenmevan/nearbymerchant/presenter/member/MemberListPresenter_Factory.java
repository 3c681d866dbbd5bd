/*
 * Creates MemberListPresenter objects. get() asks each of the five providers for a value and
 * passes them to the constructor in the order context, member repository, model mapper, executor
 * transformer, service-expiry tip presenter. It then runs the members injector on the result. The
 * constructor has already set the page size and built the sort options, so both are in place
 * before member injection runs. create() is the static entry point that returns a new factory over
 * the same arguments.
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
 * Each get() builds a new MemberListPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberListPresenter_Factory implements Factory<MemberListPresenter> {
  private final MembersInjector<MemberListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberDataRepoProvider;

  private final Provider<MemberModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * This provider is read on every get(), so each list presenter holds whatever tip presenter the
   * provider returns at that moment.
   */
  private final Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider;

  public MemberListPresenter_Factory(MembersInjector<MemberListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    // Nulls are caught here only when assertions are enabled.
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
    assert serviceExpireTipPresenterProvider != null;
    this.serviceExpireTipPresenterProvider = serviceExpireTipPresenterProvider;
  }

  @Override
  public MemberListPresenter get() {
    // Each call constructs a new presenter, so the sort choice, loaded members and tag icons are
    // never shared between the presenters it returns.
    MemberListPresenter instance = new MemberListPresenter(contextProvider.get(), memberDataRepoProvider.get(), mapperProvider.get(), executorTransformerProvider.get(), serviceExpireTipPresenterProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberListPresenter> create(MembersInjector<MemberListPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<MemberModelMapper> mapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<ServiceExpireTipPresenter> serviceExpireTipPresenterProvider) {
    return new MemberListPresenter_Factory(membersInjector, contextProvider, memberDataRepoProvider, mapperProvider, executorTransformerProvider, serviceExpireTipPresenterProvider);
  }
}
