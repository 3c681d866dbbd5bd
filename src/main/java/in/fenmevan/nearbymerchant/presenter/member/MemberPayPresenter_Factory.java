/*
 * Supplies MemberPayPresenter instances through Dagger's Factory interface. It holds a
 * MembersInjector plus providers for context, repository, service mapper and transformer. get()
 * constructs a presenter from the current provider values and then applies member injection.
 * create() is a static shortcut to the constructor. Nothing is cached between calls.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberServiceMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberPayPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberPayPresenter_Factory implements Factory<MemberPayPresenter> {
  /**
   * Runs against the finished presenter. The presenter's annotated members decide what it fills
   * in.
   */
  private final MembersInjector<MemberPayPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberServiceMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberPayPresenter_Factory(MembersInjector<MemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberServiceMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null is stored and fails
    // with a NullPointerException at get().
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
  public MemberPayPresenter get() {
    // The provider values are read in the presenter constructor's parameter order: context,
    // repository, mapper, transformer. Reordering them here would mismatch the types.
    MemberPayPresenter instance = new MemberPayPresenter(contextProvider.get(), dataRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only forwards its arguments to the constructor. The argument order must stay the same as the
   * constructor's.
   */
  public static Factory<MemberPayPresenter> create(MembersInjector<MemberPayPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberServiceMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberPayPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, mapperProvider, transformerProvider);
  }
}
