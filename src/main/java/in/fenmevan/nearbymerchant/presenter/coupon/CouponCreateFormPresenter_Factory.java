/*
 * Dagger factory for the coupon form presenter: the constructor and create() only store one
 * members injector and two providers, and get() does the work. Constructor arguments are supplied
 * before field injection runs, so the presenter's injected fields are still unset while its
 * constructor runs.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CouponCreateFormPresenter from the current provider values, then runs member injection on it.
 */
public final class CouponCreateFormPresenter_Factory implements Factory<CouponCreateFormPresenter> {
  private final MembersInjector<CouponCreateFormPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SpManager> spManagerProvider;

  public CouponCreateFormPresenter_Factory(MembersInjector<CouponCreateFormPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert spManagerProvider != null;
    this.spManagerProvider = spManagerProvider;
  }

  @Override
  public CouponCreateFormPresenter get() {
    // Each call asks both providers again, so whether Context and SpManager are shared between
    // presenters depends on the providers' own scopes.
    CouponCreateFormPresenter instance = new CouponCreateFormPresenter(contextProvider.get(), spManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that adds nothing beyond the constructor and returns the Factory interface
   * type.
   */
  public static Factory<CouponCreateFormPresenter> create(MembersInjector<CouponCreateFormPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SpManager> spManagerProvider) {
    return new CouponCreateFormPresenter_Factory(membersInjector, contextProvider, spManagerProvider);
  }
}
