/*
 * Shows the outcome of a membership payment from an OldMemberPayPcl passed in a Bundle. init reads
 * it and renders the success flag, goods name, amount paid and formatted expiry. On success it
 * also sends a local broadcast. handleBack then returns RESULT_OK only when the trade succeeded.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;

import javax.inject.Inject;

public class OldMemberPayResultPresenter extends BasePresenter {
    private Context context;
    private OldMemberPayResultView view;
    public final static String ARG_PAY_RESULT_PCL = "pay_result_pcl";
    private OldMemberPayResultView.InteractionListener listener;
    /**
     * Set by init. It stays false when the bundle is missing, so handleBack then sets no result.
     */
    private boolean tradeSuccess;

    /**
     * Builds the Bundle that init expects, keyed by ARG_PAY_RESULT_PCL.
     */
    public static Bundle getArguments(OldMemberPayPcl payPcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PAY_RESULT_PCL, payPcl);
        return bundle;
    }

    public void setView(OldMemberPayResultView view) {
        this.view = view;
    }

    public void setInteractionListener(OldMemberPayResultView.InteractionListener listener) {
        this.listener = listener;
    }

    @Inject
    OldMemberPayResultPresenter(Context context) {
        this.context = context;
    }

    //处理完成逻辑。
    public void handleBack() {
        if (tradeSuccess) {
            listener.setActivityResult(-1, null);
        }
        listener.finishActivity();
    }

    public void init(Bundle bundle) {
        final String TIME_FORMAT = "yyyy.MM.dd";

        // Missing data shows a toast and stops before anything is rendered or broadcast.
        if (bundle == null || bundle.getParcelable(ARG_PAY_RESULT_PCL) == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            return;
        }

        OldMemberPayPcl oldMemberPayPcl = bundle.getParcelable(ARG_PAY_RESULT_PCL);

        assert oldMemberPayPcl != null;
        tradeSuccess = oldMemberPayPcl.isTradeSuccess();

        //计算实际付款的总价格，原价减去优惠的金额。
        String payMoney = MathUtil.subtract(oldMemberPayPcl.getOriginPrice(),
                oldMemberPayPcl.getCheapedMoney());
        // An original price of 30 with 5 off gives 25, which is then placed into the yuan format
        // string.
        payMoney = context.getString(R.string.common_placeholder_yuan, payMoney);

        boolean tradeResult = oldMemberPayPcl.isTradeSuccess();
        view.initRender(tradeResult,
                oldMemberPayPcl.getGoodsName(),
                payMoney);

        //渲染到期时间。
        String expireTime = DateUtil.longToStr(oldMemberPayPcl.getMemberExpireTime(), TIME_FORMAT);
        view.renderExpireTime(expireTime);

        if (oldMemberPayPcl.isTradeSuccess()) {
            sendPaySuccessBroadcast();
        }
    }

    /**
     * Sends an action-only intent through LocalBroadcastManager, so only receivers registered in
     * this app process for that action receive it.
     */
    private void sendPaySuccessBroadcast() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.member_pay_success");
        lbm.sendBroadcast(intent);
    }
}
