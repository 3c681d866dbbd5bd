/*
 * Fills the fragment's injected fields. injectMembers first runs the base-class injector for the
 * fields declared in BaseFragment, then sets stateChangeListenerManager from its provider. create
 * is a static factory for the same injector.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import javax.inject.Provider;

public final class SpecialSalePreOrDetailFragment_MembersInjector 
    implements MembersInjector<SpecialSalePreOrDetailFragment> {
  private final MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> baseMembersInjector;

  private final Provider<StateChangeListenerManager> stateChangeListenerManagerProvider;

  public SpecialSalePreOrDetailFragment_MembersInjector(
      MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> baseMembersInjector, 
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {  
    // Java assertions only run when enabled with -ea, so by default a null argument is stored
    // without complaint.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;  
    assert stateChangeListenerManagerProvider != null;
    this.stateChangeListenerManagerProvider = stateChangeListenerManagerProvider;  
  }

  @Override
  public void injectMembers(SpecialSalePreOrDetailFragment instance) {  
    // Unlike the constructor checks, a null target always fails here, with an explicit
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, then a fresh provider.get() call per injection. Whether that
    // returns a shared manager depends on the provider's scope.
    baseMembersInjector.injectMembers(instance);  instance.stateChangeListenerManager = stateChangeListenerManagerProvider.get();  
  }

  public static MembersInjector<SpecialSalePreOrDetailFragment> create(
      MembersInjector<BaseFragment<SpecialSalePreOrDetailPresenter>> baseMembersInjector, 
      Provider<StateChangeListenerManager> stateChangeListenerManagerProvider) {    
    return new SpecialSalePreOrDetailFragment_MembersInjector(
        baseMembersInjector, stateChangeListenerManagerProvider);
  }
}
