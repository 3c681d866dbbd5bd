/*
 * Creates MemberDetailPresenter objects by combining constructor injection with member injection.
 * get() asks each of the four providers for a value and builds the presenter from context,
 * transformer, repository and MemberModelMapper. Only after that does it run the members injector
 * on the finished object. The factory keeps no instance between calls, so every get() constructs a
 * new presenter; whether its dependencies are shared depends on the providers.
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
 * Each get() builds a new MemberDetailPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberDetailPresenter_Factory implements Factory<MemberDetailPresenter> {
  private final MembersInjector<MemberDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberModelMapper> mapperProvider;

  public MemberDetailPresenter_Factory(MembersInjector<MemberDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> mapperProvider) {
    // Each provider is stored unchanged; the asserts guard against null only when assertions are
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MemberDetailPresenter get() {
    MemberDetailPresenter instance = new MemberDetailPresenter(contextProvider.get(), transformerProvider.get(), dataRepoProvider.get(), mapperProvider.get());
    // Injection works on the fully constructed object, so nothing the constructor does can rely on
    // injected fields yet.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberDetailPresenter> create(MembersInjector<MemberDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberModelMapper> mapperProvider) {
    return new MemberDetailPresenter_Factory(membersInjector, contextProvider, transformerProvider, dataRepoProvider, mapperProvider);
  }
}
