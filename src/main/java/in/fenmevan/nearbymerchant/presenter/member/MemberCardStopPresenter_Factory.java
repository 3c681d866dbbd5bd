/*
 * Builds MemberCardStopPresenter objects on demand. The constructor stores one members injector
 * and four providers. Each get() takes a fresh value from every provider and passes them to the
 * presenter's constructor in the order context, data repository, executor transformer, model
 * mapper. It then hands the new object to the members injector. create() is a static shortcut that
 * returns a factory over the same arguments.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardStopModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberCardStopPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberCardStopPresenter_Factory implements Factory<MemberCardStopPresenter> {
  private final MembersInjector<MemberCardStopPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<MemberCardStopModelMapper> modelMapperProvider;

  public MemberCardStopPresenter_Factory(MembersInjector<MemberCardStopPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberCardStopModelMapper> modelMapperProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // first shows up as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public MemberCardStopPresenter get() {
    // Construction comes before field injection, so the presenter's constructor can use only its
    // four parameters and not any field the injector fills in later.
    MemberCardStopPresenter instance = new MemberCardStopPresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get(), modelMapperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCardStopPresenter> create(MembersInjector<MemberCardStopPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberCardStopModelMapper> modelMapperProvider) {
    return new MemberCardStopPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider, modelMapperProvider);
  }
}
