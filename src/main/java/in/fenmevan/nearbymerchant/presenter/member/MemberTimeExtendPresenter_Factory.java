/*
 * Supplies MemberTimeExtendPresenter to Dagger. It reads five providers, for the context, user
 * repository, model mapper, executor transformer and member repository, in the exact order of the
 * presenter's constructor. The new object then passes through the members injector before it is
 * returned. create builds a factory from the same six arguments as the constructor and does
 * nothing more.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberTimeExtendPresenter from the current provider values, then runs member injection on it.
 */
public final class MemberTimeExtendPresenter_Factory implements Factory<MemberTimeExtendPresenter> {
  /**
   * Applied only after the constructor has run, so injected members see the constructor fields
   * already set.
   */
  private final MembersInjector<MemberTimeExtendPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  /**
   * Supplies the mapper that the presenter uses to turn the account pay state into its screen
   * model.
   */
  private final Provider<MemberTimeExtendModelMapper> mapperProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<MemberManagerDataRepo> memberRepoProvider;

  public MemberTimeExtendPresenter_Factory(MembersInjector<MemberTimeExtendPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<MemberTimeExtendModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> memberRepoProvider) {
    // Each assert throws only when assertions are switched on. With them off, a null provider is
    // stored and the failure moves to the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert memberRepoProvider != null;
    this.memberRepoProvider = memberRepoProvider;
  }

  @Override
  public MemberTimeExtendPresenter get() {
    // Every provider is asked again on each call, so whether dependencies are fresh or shared
    // depends on each provider's own scope.
    MemberTimeExtendPresenter instance = new MemberTimeExtendPresenter(contextProvider.get(), userRepoProvider.get(), mapperProvider.get(), transformerProvider.get(), memberRepoProvider.get());
    // Member injection runs on the fully constructed presenter, just before it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberTimeExtendPresenter> create(MembersInjector<MemberTimeExtendPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<MemberTimeExtendModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> memberRepoProvider) {
    // Static entry point that does the same as calling the constructor directly.
    return new MemberTimeExtendPresenter_Factory(membersInjector, contextProvider, userRepoProvider, mapperProvider, transformerProvider, memberRepoProvider);
  }
}
