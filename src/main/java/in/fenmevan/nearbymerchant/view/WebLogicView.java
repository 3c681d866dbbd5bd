/*
 * Extends NearWebLogicView with a two-button confirm dialog whose clicks go to the given listener,
 * a page reload and a guide.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

/**
 * 网页界面
 */
public interface WebLogicView extends NearWebLogicView {

    void showConfirmDialog(String msg, DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener);

    void reloadWebView();

    /**
     * 显示 P 支付的引导
     */
    void showPpayGuide();
}
