/*
 * Shows the outcome of a membership purchase from a MemberPayPcl stored in the arguments by
 * getArguments(). init() computes the amount actually paid, renders success or failure with the
 * goods name and amount, and adds the expiry date when one applies. If the parcel is missing it
 * shows a toast and closes instead.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.MathUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

import javax.inject.Inject;

/**
 * 会员服务购买结果：成功与否、实付金额、服务名称和到期日期
 */
public class MemberPayResultPresenter extends BasePresenter {

    /**
     * The key shared by getArguments() and init(). Both must use the same key, or init() will find
     * no parcel.
     */
    private static final String ARG_PCL = "pay_result_pcl";

    private Context context;

    private MemberPayResultView view;
    private MemberPayResultView.InteractionListener interactionListener;

    @Inject
    public MemberPayResultPresenter(Context context) {
        this.context = context;
    }

    public static Bundle getArguments(MemberPayPcl pcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PCL, pcl);
        return bundle;
    }

    public void setView(MemberPayResultView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberPayResultView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * 实付金额为原价减去优惠，均为元
     */
    public void init(Bundle args) {
        MemberPayPcl pcl = args == null ? null : args.getParcelable(ARG_PCL);
        if (pcl == null) {
            // A missing bundle or parcel ends the screen before any render.
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
            return;
        }
        // A null or empty discount counts as zero. For example, origin price 30 with no discount
        // shows 30 yuan, and origin 30 with discount 5 gives the difference 25.
        String cheaped = pcl.getCheapedMoney() == null || pcl.getCheapedMoney().isEmpty() ? "0" : pcl.getCheapedMoney();
        String actualMoney = MathUtil.subtract(pcl.getOriginPrice(), cheaped);
        view.initRender(pcl.isTradeSuccess(), pcl.getGoodsName(),
                context.getString(R.string.common_placeholder_yuan, actualMoney));
        // The expiry date appears only for a successful trade with a positive timestamp. Zero or a
        // negative value leaves it unset. The date is formatted as yyyy.MM.dd.
        if (pcl.isTradeSuccess() && pcl.getMemberExpireTime() > 0) {
            view.renderExpireTime(DateUtil.longToStr(pcl.getMemberExpireTime(), "yyyy.MM.dd"));
        }
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }
}
