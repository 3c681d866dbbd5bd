/*
 * Builds MePresenter instances on request. get() takes one value from each of six providers,
 * passes them to the MePresenter constructor, then hands the new object to the members injector so
 * field injection runs after construction. Each call to get() builds a new presenter, and nothing
 * is cached here.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;

import javax.inject.Provider;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  private final Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<MeTabMapper> meTabMapperProvider;

  public MePresenter_Factory(
      MembersInjector<MePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<MeTabMapper> meTabMapperProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and only surfaces as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;  
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;  
    assert memberTimeExtendModelMapperProvider != null;
    this.memberTimeExtendModelMapperProvider = memberTimeExtendModelMapperProvider;  
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;  
    assert meTabMapperProvider != null;
    this.meTabMapperProvider = meTabMapperProvider;
  }

  @Override
  public MePresenter get() {  
    // Every call asks each provider again, in the constructor's parameter order, so the presenter
    // receives whatever each provider returns at that moment.
    MePresenter instance = new MePresenter(contextProvider.get(), spManagerProvider.get(), executorTransformerProvider.get(), memberTimeExtendModelMapperProvider.get(), userDataRepositoryProvider.get(), meTabMapperProvider.get());
    // Member injection comes after construction, so any injected fields or methods of MePresenter
    // or its base class are still unset while its constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor. It has the same non-null expectations for
   * all seven arguments.
   */
  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<MemberTimeExtendModelMapper> memberTimeExtendModelMapperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<MeTabMapper> meTabMapperProvider) {  
    return new MePresenter_Factory(membersInjector, contextProvider, spManagerProvider, executorTransformerProvider, memberTimeExtendModelMapperProvider, userDataRepositoryProvider, meTabMapperProvider);
  }
}
