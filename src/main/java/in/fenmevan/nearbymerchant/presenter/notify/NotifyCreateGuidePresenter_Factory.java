/*
 * Builds NotifyCreateGuidePresenter for Dagger from a members injector plus three providers: a
 * Context, a MemberManagerDataRepo and an ExecutorTransformer. create and the constructor only
 * store these references. All resolution happens in get(), which asks each provider in
 * constructor-argument order and then applies member injection to the new object. No presenter is
 * cached, so every get() call yields a separate instance, even when the providers hand back shared
 * dependencies.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new NotifyCreateGuidePresenter from the current provider values, then runs member injection on it.
 */
public final class NotifyCreateGuidePresenter_Factory implements Factory<NotifyCreateGuidePresenter> {
  private final MembersInjector<NotifyCreateGuidePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberManagerDataRepo> dataRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NotifyCreateGuidePresenter_Factory(MembersInjector<NotifyCreateGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // These checks are skipped unless assertions are enabled. In that case a null provider is only
    // noticed when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepoProvider != null;
    this.dataRepoProvider = dataRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NotifyCreateGuidePresenter get() {
    // The argument order follows the presenter constructor: context, data repo, transformer.
    NotifyCreateGuidePresenter instance = new NotifyCreateGuidePresenter(contextProvider.get(), dataRepoProvider.get(), transformerProvider.get());
    // This runs after construction, so the constructor cannot depend on member-injected values.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotifyCreateGuidePresenter> create(MembersInjector<NotifyCreateGuidePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> dataRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // A static shortcut to the constructor, typed as the Factory interface.
    return new NotifyCreateGuidePresenter_Factory(membersInjector, contextProvider, dataRepoProvider, transformerProvider);
  }
}
