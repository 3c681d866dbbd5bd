/*
 * Dagger factory for MemberRightDetailPresenter that adds a FileDownLoader provider to the
 * context, repository and transformer ones. create stores the members injector and the four
 * providers. get then reads each provider in constructor order, builds the presenter and injects
 * its members before handing it back.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberRightDetailPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberRightDetailPresenter_Factory implements Factory<MemberRightDetailPresenter> {
  /**
   * Applied after the constructor so injected members are filled on the returned presenter.
   */
  private final MembersInjector<MemberRightDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<FileDownLoader> fileDownLoaderProvider;

  public MemberRightDetailPresenter_Factory(MembersInjector<MemberRightDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    // These null checks depend on JVM assertions being enabled; with them off a null provider is
    // kept until get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert fileDownLoaderProvider != null;
    this.fileDownLoaderProvider = fileDownLoaderProvider;
  }

  @Override
  public MemberRightDetailPresenter get() {
    // Argument order must match the presenter constructor: context, data repository, transformer,
    // then downloader; each provider is read again on every get call.
    MemberRightDetailPresenter instance = new MemberRightDetailPresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get(), fileDownLoaderProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that returns a new factory over the given injector and four providers.
   */
  public static Factory<MemberRightDetailPresenter> create(MembersInjector<MemberRightDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<FileDownLoader> fileDownLoaderProvider) {
    return new MemberRightDetailPresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider, fileDownLoaderProvider);
  }
}
