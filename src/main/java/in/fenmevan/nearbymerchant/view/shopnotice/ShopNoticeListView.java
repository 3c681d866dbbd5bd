/*
 * Shop notice list contract: renders ShopNoticeItemModel rows, adds a single item, renders the
 * ShopNoticeSummaryModel summary, enables or disables the create button, and shows a tip dialog
 * with summary text.
 */
package in.fenmevan.nearbymerchant.view.shopnotice;

import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface ShopNoticeListView extends BaseListView {
    void renderList(List<ShopNoticeItemModel> models);

    void addSingleMarketModel(ShopNoticeItemModel model);

    void renderSummary(ShopNoticeSummaryModel model);

    void renderCreateBtnState(boolean enabled);

    void showTipDialog(String summary);
}
