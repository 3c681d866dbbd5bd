/*
 * Supplies ShopEditPresenter instances to the dependency graph. The four providers are fixed at
 * construction. Every get() pulls a fresh context, user repository and executor transformer from
 * them and passes them to the presenter's constructor. Member injection runs only after that, so
 * members it injects are not yet set while the constructor runs.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ShopEditPresenter from the current provider values, then runs member injection on it.
 */
public final class ShopEditPresenter_Factory implements Factory<ShopEditPresenter> {
  private final MembersInjector<ShopEditPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public ShopEditPresenter_Factory(MembersInjector<ShopEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These null checks run only when the JVM has assertions enabled; with them off, a null
    // provider fails later, at the first get().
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
  public ShopEditPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // repository, transformer.
    ShopEditPresenter instance = new ShopEditPresenter(contextProvider.get(), userRepoProvider.get(), transformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShopEditPresenter> create(MembersInjector<ShopEditPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ShopEditPresenter_Factory(membersInjector, contextProvider, userRepoProvider, transformerProvider);
  }
}
