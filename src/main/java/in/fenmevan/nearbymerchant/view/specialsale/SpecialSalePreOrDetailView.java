/*
 * Declares the preview or detail screen callbacks: rendering a sale as a web page with a token,
 * toggling the more, create and share buttons, and showing a success dialog with an order-detail
 * URL.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import com.cyrabex.essential.model.ListIconTextModel;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface SpecialSalePreOrDetailView extends BaseLogicView {
    void renderWebPage(SpecialSaleModel model, String token, boolean needShare);
    void setMoreBtnVisible(boolean showMore, List<ListIconTextModel> list);
    void setCreateBtnVisible(boolean needVisible);
    void showCreateSuccessDialog(String orderDetailUrl);
    void showShareBtn();
}
