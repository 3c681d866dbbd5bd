/*
 * Shows the outcome of a refund. handleArgument reads the RefundResultModel stored under
 * ARG_REFUND_RESULT and renders it, and resultConfirm forwards the user's confirmation to the
 * activity registered through attach.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.app.Activity;
import android.os.Bundle;

import in.fenmevan.nearbymerchant.model.pay.RefundResultModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.view.PayRefundResultView;

import javax.inject.Inject;

public class PayRefundResultPresenter extends BasePresenter{
    public static final String ARG_REFUND_RESULT = "argument_refund_result";

    private PayRefundResultView view;
    private OnPayRefundResultConfirmListener confirmListener;

    @Inject
    PayRefundResultPresenter() {

    }

    public void setView(PayRefundResultView view) {
        this.view = view;
    }

    public void handleArgument(Bundle data) {
        if (data != null) {
            // A bundle without this key yields null, and the null is passed on to renderDetail.
            RefundResultModel result = data.getParcelable(ARG_REFUND_RESULT);
            view.renderDetail(result);
        }
    }

    public void attach(Activity activity) {
        // The activity must implement OnPayRefundResultConfirmListener or the cast throws.
        // resultConfirm relies on attach having been called.
        confirmListener = (OnPayRefundResultConfirmListener) activity;
    }

    public interface OnPayRefundResultConfirmListener {
        void onPayResultConfirm();
    }

    public void resultConfirm() {
        confirmListener.onPayResultConfirm();
    }
}
