/*
 * Dagger members injector for ScanPayView. create wraps a ScanPayPresenter provider, and
 * injectMembers assigns the presenter field from provider.get on each call.
 */
package in.fenmevan.nearbymerchant.widget;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter;

import javax.inject.Provider;

/**
 * Injects ScanPayView: presenter.
 */
public final class ScanPayView_MembersInjector implements MembersInjector<ScanPayView> {
  private final Provider<ScanPayPresenter> presenterProvider;

  public ScanPayView_MembersInjector(Provider<ScanPayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ScanPayView instance) {
    if (instance == null) {
      // A null target fails at once with a message, instead of failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ScanPayView> create(Provider<ScanPayPresenter> presenterProvider) {
    return new ScanPayView_MembersInjector(presenterProvider);
  }
}
