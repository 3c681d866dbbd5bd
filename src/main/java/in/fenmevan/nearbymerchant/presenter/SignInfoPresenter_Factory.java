/*
 * Creates SignInfoPresenter instances for the dependency injection graph. Each call to get pulls a
 * value from each of the five providers, passes them to the constructor in its parameter order,
 * and then runs the members injector on the new instance before returning it. The providers are
 * fixed when the factory is built, either through the constructor or through the static create
 * method.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;

import javax.inject.Provider;

public final class SignInfoPresenter_Factory implements Factory<SignInfoPresenter> {
  private final MembersInjector<SignInfoPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PayDataRepository> payDataRepositoryProvider;
  private final Provider<SignInfoModelMapper> signInfoModelMapperProvider;
  private final Provider<ExecutorTransformer> executorTransformerProvider;
  private final Provider<SpManager> spManagerProvider;

  public SignInfoPresenter_Factory(
      MembersInjector<SignInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<SignInfoModelMapper> signInfoModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    // These null checks by assert run only when assertions are enabled; otherwise a null provider
    // fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert payDataRepositoryProvider != null;
    this.payDataRepositoryProvider = payDataRepositoryProvider;
    assert signInfoModelMapperProvider != null;
    this.signInfoModelMapperProvider = signInfoModelMapperProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public SignInfoPresenter get() {
    // The argument order must match the SignInfoPresenter constructor: context, repository,
    // mapper, transformer, then the preference manager.
    SignInfoPresenter instance =
        new SignInfoPresenter(
            contextProvider.get(),
            payDataRepositoryProvider.get(),
            signInfoModelMapperProvider.get(),
            executorTransformerProvider.get(),
            spManagerProvider.get());
    // Injects annotated fields and methods after construction, so those members are not yet set
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignInfoPresenter> create(
      MembersInjector<SignInfoPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PayDataRepository> payDataRepositoryProvider,
      Provider<SignInfoModelMapper> signInfoModelMapperProvider,
      Provider<ExecutorTransformer> executorTransformerProvider,
      Provider<SpManager> spManagerProvider) {
    return new SignInfoPresenter_Factory(
        membersInjector,
        contextProvider,
        payDataRepositoryProvider,
        signInfoModelMapperProvider,
        executorTransformerProvider,
        spManagerProvider);
  }
}
