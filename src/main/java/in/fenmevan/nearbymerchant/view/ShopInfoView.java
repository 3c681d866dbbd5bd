/*
 * Shop information form contract: the presenter restores saved field values through
 * resumeDataToView, fills in location and shop type text, sets each field's error icon with a
 * boolean, and reports a finished upload.
 */
package in.fenmevan.nearbymerchant.view;

public interface ShopInfoView extends BaseLogicView {
    void renderUploadSuccess();

    void renderLocationAddress(String address);

    void renderShopNameErrorIcon(boolean isOpen);

    void renderShopTypeErrorIcon(boolean isOpen);

    void renderAddressErrorIcon(boolean isOpen);

    void renderDetailAddressErrorIcon(boolean isOpen);

    void resumeDataToView(String shopName, String shopType, String address, String detailAddress, String contacts);

    void renderShopImgUploadErrorIcon(boolean isOpen);

    void renderShopTypeName(String typeName);
}
