/*
 * Contract for a goods edit screen: renders price, quantity, description and picture count, shows
 * exit and uploading dialogs, and asks its host to open the description editor.
 */
package in.fenmevan.nearbymerchant.view;

public interface FoodEditView extends BaseLogicView {
    void popBack();

    void renderUploadPicNum(int num);

    void renderDescription(String description);

    void renderGoodsTextInfo(String price, String quantity, String description);

    void showExitDialog();

    void showUploadingAlertDialog();

    void showError(String s);

    interface GoodEditListener extends Interaction {
        void navigateToDescriptionFragment(String description);
    }
}
