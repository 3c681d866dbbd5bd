/*
 * Supplies AddOpPresenter instances to Dagger. The factory stores a members injector and providers
 * for a Context, an ExecutorTransformer and an OperatorDataRepo. Each get() resolves them afresh,
 * constructs the presenter, then runs member injection on it. Note that the transformer comes
 * before the repository here, unlike several sibling presenters.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new AddOpPresenter from the current provider values, then runs member injection on it.
 */
public final class AddOpPresenter_Factory implements Factory<AddOpPresenter> {
  private final MembersInjector<AddOpPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<OperatorDataRepo> dataRepoProvider;

  public AddOpPresenter_Factory(MembersInjector<AddOpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> dataRepoProvider) {
    // These asserts are checked only with assertions enabled. Otherwise a null reaches get() and
    // fails there.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
  }

  @Override
  public AddOpPresenter get() {
    // The providers are resolved in AddOpPresenter's parameter order, with transformer second and
    // repo third. Swapping them would not compile, because the types differ.
    AddOpPresenter instance = new AddOpPresenter(contextProvider.get(), transformerProvider.get(), dataRepoProvider.get());
    // Member-injected fields are filled only after the constructor returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddOpPresenter> create(MembersInjector<AddOpPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<OperatorDataRepo> dataRepoProvider) {
    // Equivalent to the constructor, but exposes only the Factory interface.
    return new AddOpPresenter_Factory(membersInjector, contextProvider, transformerProvider, dataRepoProvider);
  }
}
