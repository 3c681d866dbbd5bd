/*
 * Supplies MemberRealNamePresenter instances through Dagger's Factory interface. It stores a
 * MembersInjector and providers for context, repository and transformer. get() builds a presenter
 * from the current provider values through the package-private constructor, then applies member
 * injection. create() is a static shortcut to the constructor, and nothing is cached between
 * calls.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new MemberRealNamePresenter from the current provider values, then runs member injection on it.
 */
public final class MemberRealNamePresenter_Factory implements Factory<MemberRealNamePresenter> {
  /**
   * Runs after construction. What it injects depends on the presenter's annotated members.
   */
  private final MembersInjector<MemberRealNamePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> memberDataRepoProvider;

  private final Provider<ExecutorTransformer> executorTransformerProvider;

  public MemberRealNamePresenter_Factory(MembersInjector<MemberRealNamePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    // These assertions are checked only when Java assertions are enabled. Otherwise a null
    // provider is stored and fails with a NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert memberDataRepoProvider != null;
    this.memberDataRepoProvider = memberDataRepoProvider;
    assert executorTransformerProvider != null;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public MemberRealNamePresenter get() {
    // Provider values are read in the constructor's parameter order: context, repository,
    // transformer. This factory sits in the presenter's package, which is what lets it call that
    // package-private constructor.
    MemberRealNamePresenter instance = new MemberRealNamePresenter(contextProvider.get(), memberDataRepoProvider.get(), executorTransformerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only forwards its arguments to the constructor, keeping their order.
   */
  public static Factory<MemberRealNamePresenter> create(MembersInjector<MemberRealNamePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new MemberRealNamePresenter_Factory(membersInjector, contextProvider, memberDataRepoProvider, executorTransformerProvider);
  }
}
