/*
 * Supplies MemberCardPreviewPresenter instances to Dagger. create() captures a members injector
 * and four providers matching the constructor's context, repository, mapper and transformer. get()
 * reads each provider once per call, constructs the presenter, and then applies member injection.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewModeMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberCardPreviewPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberCardPreviewPresenter_Factory implements Factory<MemberCardPreviewPresenter> {
  private final MembersInjector<MemberCardPreviewPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberCardPreviewModeMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberCardPreviewPresenter_Factory(MembersInjector<MemberCardPreviewPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberCardPreviewModeMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks take effect only when Java assertions are enabled.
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
  public MemberCardPreviewPresenter get() {
    // Argument order follows the constructor; the four provider types all differ, so a swap would
    // not compile.
    MemberCardPreviewPresenter instance = new MemberCardPreviewPresenter(contextProvider.get(), dataRepoProvider.get(), mapperProvider.get(), transformerProvider.get());
    // Runs after construction, so injected members are not available inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCardPreviewPresenter> create(MembersInjector<MemberCardPreviewPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberCardPreviewModeMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberCardPreviewPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, mapperProvider, transformerProvider);
  }
}
