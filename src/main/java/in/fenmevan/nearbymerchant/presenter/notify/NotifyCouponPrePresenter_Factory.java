/*
 * Supplies NotifyCouponPrePresenter instances through Dagger. The static create wraps a members
 * injector and three providers. Each get() then pulls a Context, a MemberNotifyRepo and an
 * ExecutorTransformer, in that order, and passes them to the presenter's constructor. The factory
 * holds nothing but these four final references, so one factory can serve any number of get()
 * calls. Whether presenters share a dependency depends only on how each provider is scoped.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import javax.inject.Provider;

/**
 * Each get() builds a new NotifyCouponPrePresenter from the current provider values, then runs member injection on it.
 */
public final class NotifyCouponPrePresenter_Factory implements Factory<NotifyCouponPrePresenter> {
  private final MembersInjector<NotifyCouponPrePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MemberNotifyRepo> notifyRepoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public NotifyCouponPrePresenter_Factory(MembersInjector<NotifyCouponPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // The asserts run only when the JVM has assertions enabled. With them off, a null argument is
    // stored as is and only shows up as a NullPointerException in the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert notifyRepoProvider != null;
    this.notifyRepoProvider = notifyRepoProvider;
    assert transformerProvider != null;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public NotifyCouponPrePresenter get() {
    // The provider results must be passed in the presenter constructor's parameter order (context,
    // repo, transformer). Each is resolved again on every call.
    NotifyCouponPrePresenter instance = new NotifyCouponPrePresenter(contextProvider.get(), notifyRepoProvider.get(), transformerProvider.get());
    // Member injection runs after the constructor returns, so any @Inject fields or methods are
    // still unset while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotifyCouponPrePresenter> create(MembersInjector<NotifyCouponPrePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<MemberNotifyRepo> notifyRepoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    // Does the same as calling the constructor, but returns the result typed as Factory, so
    // callers only see get().
    return new NotifyCouponPrePresenter_Factory(membersInjector, contextProvider, notifyRepoProvider, transformerProvider);
  }
}
