/*
 * Dagger factory for the first-step coupon presenter: it stores the members injector and a Context
 * provider, and get() constructs the presenter before injecting its fields.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CouponCreatePresenter from the current provider values, then runs member injection on it.
 */
public final class CouponCreatePresenter_Factory implements Factory<CouponCreatePresenter> {
  private final MembersInjector<CouponCreatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public CouponCreatePresenter_Factory(MembersInjector<CouponCreatePresenter> membersInjector,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; a null value is otherwise stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponCreatePresenter get() {
    // A fresh Context is requested for every instance; whether it is shared depends on that
    // provider.
    CouponCreatePresenter instance = new CouponCreatePresenter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CouponCreatePresenter> create(MembersInjector<CouponCreatePresenter> membersInjector,
      Provider<Context> contextProvider) {
    return new CouponCreatePresenter_Factory(membersInjector, contextProvider);
  }
}
