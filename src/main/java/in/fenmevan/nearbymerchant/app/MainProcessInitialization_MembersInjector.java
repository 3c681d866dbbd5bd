/*
 * Member injector for MainProcessInitialization. create builds it from an injector for the
 * AppInitialization part and a MerchantEnvironment provider. injectMembers fills an instance that
 * has already been constructed, running the supertype injector first.
 */
package in.fenmevan.nearbymerchant.app;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MainProcessInitialization: supertype members first, then merchantEnvironment.
 */
public final class MainProcessInitialization_MembersInjector implements MembersInjector<MainProcessInitialization> {
  private final MembersInjector<AppInitialization> supertypeInjector;
  private final Provider<MerchantEnvironment> merchantEnvironmentProvider;

  public MainProcessInitialization_MembersInjector(MembersInjector<AppInitialization> supertypeInjector, Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    // Asserts run only when assertions are enabled; otherwise a null argument surfaces later, as a
    // NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert merchantEnvironmentProvider != null;
    this.merchantEnvironmentProvider = merchantEnvironmentProvider;
  }

  @Override
  public void injectMembers(MainProcessInitialization instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so each instance gets whatever object the
    // provider returns at that moment.
    instance.merchantEnvironment = merchantEnvironmentProvider.get();
  }

  public static MembersInjector<MainProcessInitialization> create(MembersInjector<AppInitialization> supertypeInjector, Provider<MerchantEnvironment> merchantEnvironmentProvider) {
    return new MainProcessInitialization_MembersInjector(supertypeInjector, merchantEnvironmentProvider);
  }
}
