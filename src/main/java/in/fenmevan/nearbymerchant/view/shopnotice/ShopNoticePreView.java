/*
 * Contract for a shop notice preview that renders a list of preview items and the notice model
 * being created, in two separate calls.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeCreateModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface ShopNoticePreView extends BaseLogicView {
    void renderPreShow(List<NotifyCouponPreEntity.PreShow> datas);
    void renderPreData(ShopNoticeCreateModel data);
}
