/*
 * Redeclares the inherited showLoading and hideLoading without changing them.
 */
package in.fenmevan.nearbymerchant.view;

/**
 * 所有View相关操作的接口
 */
public interface BaseUiLogicView extends BaseLogicView {

    @Override
    void showLoading();

    @Override
    void hideLoading();
}
