/*
 * Dagger factory for DownloadPromotionPresenter that keeps a MembersInjector and providers for the
 * context, the ExecutorTransformer and a FileDownLoader. Each get() takes a value from every
 * provider, builds the presenter with them, and then member-injects it. Whether the downloader is
 * shared between presenters depends entirely on the provider supplied.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DownloadPromotionPresenter from the current provider values, then runs member injection on it.
 */
public final class DownloadPromotionPresenter_Factory implements Factory<DownloadPromotionPresenter> {
  /**
   * Used on each new presenter once the constructor has finished.
   */
  private final MembersInjector<DownloadPromotionPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorProvider;

  private final Provider<FileDownLoader> downloaderProvider;

  /**
   * With JVM assertions disabled these checks are skipped, and a null provider surfaces only
   * inside get().
   */
  public DownloadPromotionPresenter_Factory(MembersInjector<DownloadPromotionPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<FileDownLoader> downloaderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public DownloadPromotionPresenter get() {
    // Constructor arguments in order: context, executor, downloader.
    DownloadPromotionPresenter instance = new DownloadPromotionPresenter(contextProvider.get(), executorProvider.get(), downloaderProvider.get());
    // Member injection always follows construction, on the same object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static Factory<DownloadPromotionPresenter> create(MembersInjector<DownloadPromotionPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<FileDownLoader> downloaderProvider) {
    return new DownloadPromotionPresenter_Factory(membersInjector, contextProvider, executorProvider, downloaderProvider);
  }
}
