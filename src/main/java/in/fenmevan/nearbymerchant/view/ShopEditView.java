/*
 * Shop edit contract: renders address, contact and big merchant info, shows image help, and
 * reports edit success and change confirmation.
 */
package in.fenmevan.nearbymerchant.view;

/**
 * 店铺编辑 View
 */

public interface ShopEditView extends BaseUiLogicView {
    void showAccountImageDesc(String s, String title);

    void updateShopAddress(String province, String city, String district);

    void renderShopInfo(String address, String street, String area, String contact, String tel);

    void renderBigMerchantInfo(String bigMerchantName, String status);

    void showAddDetail();

    void editSuccess();

    void confirmChange();

    /**
     * Merchant name and shop name apply statuses arrive as separate int codes.
     */
    void renderMerchantNameApplyStatus(int status);

    void renderShopNameApplyStatus(int status);
}
