/*
 * Shop info update form built on FormView. It renders name, detail address, type and region, and
 * shows a filter dialog. The host opens the name and address input fragments.
 */
package in.fenmevan.nearbymerchant.view;

/**
 * 商户信息修改 View
 */

public interface ShopInfoUpdateView extends FormView {

    interface InteractionListener extends Interaction {
        void goToInputShopNameFragment(String shopName);

        void goToInputAddressFragment(String addressDetail, boolean isManual);
    }

    void renderShopName(String text);

    void renderShopDetailAddress(String address);

    void renderShopTypeName(String text);

    void setTextToRegionTV(String region);

    void showFormFilterDialog(String title);

    /**
     * The three load toast calls are redeclared from the inherited contract without change.
     */
    @Override
    void showLoadToast(String msg);

    @Override
    void loadToastSuccess();

    @Override
    void loadToastFail();
}
