/*
 * Contract for a filter screen that renders two lists, shops and operators, each given as wrapper
 * types defined on the filter presenter.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface FilterShopAndOperatorView extends BaseLogicView {

    void renderShopList(List<FilterShopAndOperatorPresenter.ShopModelWrapper> shopModelWrapperList);

    void renderOperatorList(List<FilterShopAndOperatorPresenter.OperatorModelWrapper> operatorModelWrapperList);
}
