/*
 * Supplies UpdatePwPresenter instances. Each get() draws a context, user repository and executor
 * transformer from the providers given at construction and builds the presenter with them. It then
 * applies member injection, so members it injects are unset while the constructor runs. Nothing is
 * cached between calls.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new UpdatePwPresenter from the current provider values, then runs member injection on it.
 */
public final class UpdatePwPresenter_Factory implements Factory<UpdatePwPresenter> {
  private final MembersInjector<UpdatePwPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public UpdatePwPresenter_Factory(MembersInjector<UpdatePwPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is noticed at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public UpdatePwPresenter get() {
    // Providers are asked in argument order: context, repository, transformer.
    UpdatePwPresenter instance = new UpdatePwPresenter(contextProvider.get(), userRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static form of the constructor, returned as the Factory interface.
   */
  public static Factory<UpdatePwPresenter> create(MembersInjector<UpdatePwPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new UpdatePwPresenter_Factory(membersInjector, contextProvider, userRepoProvider, transformerProvider);
  }
}
