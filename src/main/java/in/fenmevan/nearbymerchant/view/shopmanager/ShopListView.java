/*
 * Shop list contract: sets the ShopModel data and a separate indicator text string.
 */
package in.fenmevan.nearbymerchant.view.shopmanager;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface ShopListView extends BaseListView {
    void setData(List<ShopModel> data);

    void setIndicatorText(String text);
}
