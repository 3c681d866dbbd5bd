/*
 * Fills the injected fields of a SpecialSaleEditFragment: first everything its create-fragment
 * parent declares, through the parent injector, then editPresenter from its provider. Each
 * injectMembers call asks the provider for a value, so whether fragments share a presenter depends
 * on the provider's scope.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleEditPresenter;

import javax.inject.Provider;

public final class SpecialSaleEditFragment_MembersInjector implements MembersInjector<SpecialSaleEditFragment> {
  private final MembersInjector<SpecialSaleCreateFragment> superMembersInjector;
  private final Provider<SpecialSaleEditPresenter> presenterProvider;

  public SpecialSaleEditFragment_MembersInjector(
      MembersInjector<SpecialSaleCreateFragment> superMembersInjector,
      Provider<SpecialSaleEditPresenter> presenterProvider) {
    // Java assertions run only when enabled; with them off, a null argument is stored and surfaces
    // as a NullPointerException in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SpecialSaleEditFragment instance) {
    if (instance == null) {
      // A null instance is rejected at once with a clear message, before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's fields are injected first, then the edit presenter.
    superMembersInjector.injectMembers(instance);
    instance.editPresenter = presenterProvider.get();
  }

  public static MembersInjector<SpecialSaleEditFragment> create(
      MembersInjector<SpecialSaleCreateFragment> superMembersInjector,
      Provider<SpecialSaleEditPresenter> presenterProvider) {
    // Static factory that builds an injector from the same two arguments as the constructor.
    return new SpecialSaleEditFragment_MembersInjector(superMembersInjector, presenterProvider);
  }
}
