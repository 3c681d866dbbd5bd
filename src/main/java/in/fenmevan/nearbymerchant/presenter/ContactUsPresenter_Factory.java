/*
 * Dagger factory for ContactUsPresenter, holding a MembersInjector and providers for the context,
 * the ExecutorTransformer and the user repository. Every get() draws fresh values from all three
 * providers and then injects members into the result. Unlike most of these factories, the executor
 * comes before the repository, matching the presenter's constructor.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Provider;

/**
 * Each get() builds a new ContactUsPresenter from the current provider values, then runs member injection on it.
 */
public final class ContactUsPresenter_Factory implements Factory<ContactUsPresenter> {
  /**
   * Applied to each presenter after construction.
   */
  private final MembersInjector<ContactUsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> executorProvider;

  private final Provider<UserDataRepository> dataRepositoryProvider;

  /**
   * Null checks here are asserts and have no effect unless the JVM runs with assertions enabled.
   */
  public ContactUsPresenter_Factory(MembersInjector<ContactUsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<UserDataRepository> dataRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ContactUsPresenter get() {
    // The order is context, executor, repository; swapping the last two would not compile, because
    // the types differ.
    ContactUsPresenter instance = new ContactUsPresenter(contextProvider.get(), executorProvider.get(), dataRepositoryProvider.get());
    // Injection happens on the instance about to be returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that passes its arguments straight to the constructor.
   */
  public static Factory<ContactUsPresenter> create(MembersInjector<ContactUsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> executorProvider,
      Provider<UserDataRepository> dataRepositoryProvider) {
    return new ContactUsPresenter_Factory(membersInjector, contextProvider, executorProvider, dataRepositoryProvider);
  }
}
