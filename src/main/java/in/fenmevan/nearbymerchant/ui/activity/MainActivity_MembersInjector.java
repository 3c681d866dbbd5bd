/*
 * Fills MainActivity's injected field: injectMembers first runs the BaseActivity injector on the
 * same instance, then sets merchantEnvironment from its provider. The create factory and the
 * constructor take the same two injectors.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.ui.BaseActivity;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is stored without
    // complaint.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert merchantEnvironmentProvider != null;
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, so BaseActivity's fields are set before the
    // subclass field.
    baseMembersInjector.injectMembers(instance);
    // Queries the provider on every injection; whether this returns a shared instance depends on
    // how the provider is scoped.
    instance.merchantEnvironment = merchantEnvironmentProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    return new MainActivity_MembersInjector(baseMembersInjector, merchantEnvironmentProvider);
  }
}
