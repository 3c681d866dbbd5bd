/*
 * Produces MemberCheapCodePresenter objects. Each get() reads the context, executor transformer
 * and data repository providers once and constructs the presenter with them in that order. It then
 * lets the members injector fill the injected fields. The static create() returns a factory wired
 * to the same injector and providers.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberCheapCodePresenter from the current provider values, then runs member injection on it.
 */
public final class MemberCheapCodePresenter_Factory implements Factory<MemberCheapCodePresenter> {
  private final MembersInjector<MemberCheapCodePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  public MemberCheapCodePresenter_Factory(MembersInjector<MemberCheapCodePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider) {
    // The asserts reject null arguments only under enabled assertions. The fields are final, so
    // the providers chosen here hold for the factory's whole life.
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
  public MemberCheapCodePresenter get() {
    // Argument order must match this presenter's constructor: context, transformer, repository.
    // That differs from the order the card-stop factory uses.
    MemberCheapCodePresenter instance = new MemberCheapCodePresenter(contextProvider.get(), transformerProvider.get(), dataRepoProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MemberCheapCodePresenter> create(MembersInjector<MemberCheapCodePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<ExecutorTransformer> transformerProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider) {
    return new MemberCheapCodePresenter_Factory(membersInjector, contextProvider, transformerProvider, dataRepoProvider);
  }
}
