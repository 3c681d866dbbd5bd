/*
 * Base host callbacks on NearInteraction: single- and two-button confirm dialogs, and a runtime
 * permission request whose outcome comes back through RequestPermissionCallback.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

public interface Interaction extends NearInteraction {
    void showSingleBtnDialog(String dialogTitle, String dialogMessage, String btnMsg, SingleBtnConfirmDialog.Builder.OnConfirmClickListener onConfirmClickListener);

    void showNormalDialog(String dialogMessage, DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener);

    /**
     * Overload that also takes a title and both button labels; the shorter form takes only the
     * message and listener.
     */
    void showNormalDialog(String dialogTitle, String dialogMessage, String leftBtnMsg, String rightBtnMsg, DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener);

    void requestPermission(int requestCode, String[] permissions, final RequestPermissionCallback callback);

    /**
     * One of its methods is called for a grant and the other for a denial, each with the request
     * code and permission array.
     */
    interface RequestPermissionCallback {
        void onPermissionGranted(int requestCode, String[] permission);

        void onPermissionDeny(int requestCode, String[] permission);
    }
}
