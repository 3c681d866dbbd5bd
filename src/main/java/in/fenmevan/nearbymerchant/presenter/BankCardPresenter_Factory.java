/*
 * Dagger factory for BankCardPresenter that holds a MembersInjector and one provider per
 * constructor argument. get() asks every provider again on each call, so whether the context,
 * repository, mapper and transformer are shared between presenters depends on the providers passed
 * in. Construction comes first and member injection second, so injected members are applied to a
 * fully constructed presenter.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;

import javax.inject.Provider;

/**
 * Each get() builds a new BankCardPresenter from the current provider values, then runs member injection on it.
 */
public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<BankCardPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<BankCardModelMapper> bankCardModelMapperProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  /**
   * The null checks are asserts, so they run only when the JVM has assertions enabled; otherwise a
   * null provider fails later, inside get().
   */
  public BankCardPresenter_Factory(MembersInjector<BankCardPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<BankCardModelMapper> bankCardModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert bankCardModelMapperProvider != null;
    this.bankCardModelMapperProvider = bankCardModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public BankCardPresenter get() {
    // Provider values are passed in the constructor's parameter order: context, repository,
    // mapper, transformer.
    BankCardPresenter instance = new BankCardPresenter(contextProvider.get(), userDataRepositoryProvider.get(), bankCardModelMapperProvider.get(), executorTransformerProvider.get());
    // Injection works on the same instance that is returned, not on a copy.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that forwards its arguments unchanged and in the same order to the
   * constructor.
   */
  public static Factory<BankCardPresenter> create(MembersInjector<BankCardPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<BankCardModelMapper> bankCardModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new BankCardPresenter_Factory(membersInjector, contextProvider, userDataRepositoryProvider, bankCardModelMapperProvider, executorTransformerProvider);
  }
}
