/*
 * Supplies MemberCardPresenter instances to Dagger. create() captures a members injector plus six
 * providers, one per constructor parameter. get() pulls one value from each provider in
 * constructor order, builds the presenter, and applies member injection before returning it. The
 * factory holds no instance, so sharing of dependencies depends only on how each provider is
 * scoped.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberCardModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberCardPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberCardPresenter_Factory implements Factory<MemberCardPresenter> {
  private final MembersInjector<MemberCardPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<MemberCardModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<FileDownLoader> fileDownLoaderProvider;

  public MemberCardPresenter_Factory(MembersInjector<MemberCardPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberCardModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is kept and fails
    // at the first get().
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
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
    assert fileDownLoaderProvider != null;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
  }

  @Override
  public MemberCardPresenter get() {
    // Provider order must follow the constructor's parameter order. All six types differ, so a
    // swap would not compile.
    MemberCardPresenter instance = new MemberCardPresenter(contextProvider.get(), dataRepoProvider.get(), mapperProvider.get(), transformerProvider.get(), spManagerProvider.get(), fileDownLoaderProvider.get());
    // Member injection follows construction, so anything it fills in is still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<MemberCardPresenter> create(MembersInjector<MemberCardPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<MemberCardModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<SpManager> spManagerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    return new MemberCardPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, mapperProvider, transformerProvider, spManagerProvider, fileDownLoaderProvider);
  }
}
