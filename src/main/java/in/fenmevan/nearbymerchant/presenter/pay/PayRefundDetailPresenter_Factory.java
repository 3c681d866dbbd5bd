/*
 * Dagger factory that creates PayRefundDetailPresenter from a context provider and an SpManager
 * provider, then applies the members injector to the new instance.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayRefundDetailPresenter_Factory implements Factory<PayRefundDetailPresenter> {
  private final MembersInjector<PayRefundDetailPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  public PayRefundDetailPresenter_Factory(
      MembersInjector<PayRefundDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    // These assertions reject null providers only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public PayRefundDetailPresenter get() {
    // Builds a fresh presenter on each call, fetching the provider values each time.
    PayRefundDetailPresenter instance =
        new PayRefundDetailPresenter(contextProvider.get(), spManagerProvider.get());
    // Member injection runs after the constructor returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayRefundDetailPresenter> create(
      MembersInjector<PayRefundDetailPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    // Wraps the given providers in a new factory.
    return new PayRefundDetailPresenter_Factory(membersInjector, contextProvider, spManagerProvider);
  }
}
