/*
 * Declares the edit-screen callbacks: filling the form from a SpecialSaleModel and showing, hiding
 * or failing the detail load.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface SpecialSaleEditView extends BaseLogicView {
    void initSpecialSaleView(SpecialSaleModel data);

    void showLoadDetail();

    void hideLoadDetail();

    void loadErrorDetail(String errorMsg);
}
