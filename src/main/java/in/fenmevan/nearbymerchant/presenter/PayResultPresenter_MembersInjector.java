/*
 * Injects the two mapper fields of PayResultPresenter. Base-class injection runs first, then
 * resultModelMapper and customerModelMapper are each set from their own provider. The fields are
 * assigned directly, so they must stay visible within this package.
 */
package in.fenmevan.nearbymerchant.presenter;

import dagger.MembersInjector;

import in.fenmevan.nearbymerchant.model.pay.PayCustomerModelMapper;
import in.fenmevan.nearbymerchant.model.pay.PayResultModelMapper;

import javax.inject.Provider;

public final class PayResultPresenter_MembersInjector implements MembersInjector<PayResultPresenter> {
  private final MembersInjector<BasePresenter> baseMembersInjector;

  private final Provider<PayResultModelMapper> resultModelMapperProvider;

  private final Provider<PayCustomerModelMapper> customerModelMapperProvider;

  public PayResultPresenter_MembersInjector(
      MembersInjector<BasePresenter> baseMembersInjector,
      Provider<PayResultModelMapper> resultModelMapperProvider,
      Provider<PayCustomerModelMapper> customerModelMapperProvider) {  
    // These asserts only run when assertions are enabled, so null providers may otherwise be
    // stored.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;  
    assert resultModelMapperProvider != null;
    this.resultModelMapperProvider = resultModelMapperProvider;  
    assert customerModelMapperProvider != null;
    this.customerModelMapperProvider = customerModelMapperProvider;
  }

  @Override
  public void injectMembers(PayResultPresenter instance) {  
    // A null instance is rejected before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first, so BasePresenter's dependencies are in place before the subclass
    // fields are set.
    baseMembersInjector.injectMembers(instance);
    instance.resultModelMapper = resultModelMapperProvider.get();  
    instance.customerModelMapper = customerModelMapperProvider.get();
  }

  public static MembersInjector<PayResultPresenter> create(
      MembersInjector<BasePresenter> baseMembersInjector,
      Provider<PayResultModelMapper> resultModelMapperProvider,
      Provider<PayCustomerModelMapper> customerModelMapperProvider) {  
    return new PayResultPresenter_MembersInjector(baseMembersInjector, resultModelMapperProvider, customerModelMapperProvider);
  }
}
