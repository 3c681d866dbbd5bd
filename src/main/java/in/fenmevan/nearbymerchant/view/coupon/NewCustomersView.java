/*
 * List screen contract that renders NewCustomerModel rows and sets a page title.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface NewCustomersView extends BaseListView {
    void renderListView(List<NewCustomerModel> datas);

    void setTitle(String title);
}
