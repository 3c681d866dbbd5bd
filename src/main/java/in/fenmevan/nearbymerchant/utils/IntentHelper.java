/*
 * Builds Intents for a few screens. It is a stateless, eagerly created singleton, yet the
 * customer-service methods are static while the member-pay and swipe-card methods need
 * getInstance(). The swipe-card cancel Intent goes to whatever app on the device handles the
 * custom action, with the order fields carried as string extras.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.ui.activity.me.CustomerServiceActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayActivity;

/**
 * 常用页面的 Intent
 */
public class IntentHelper {

    /**
     * 刷卡机（A8 终端）收单应用的撤销交易页面
     */
    public static final String ACTION_SWIPE_CARD_CANCEL = "in.fenmevan.nearbymerchant.action.SWIPE_CARD_CANCEL";

    private static final IntentHelper instance = new IntentHelper();

    private IntentHelper() {
    }

    public static IntentHelper getInstance() {
        return instance;
    }

    /**
     * 联系在线客服，访客 id 为用户 id 与操作员 id 拼接
     */
    public static Intent getContactCustomerIntent(Context context) {
        return CustomerServiceActivity.getCallingIntent(context);
    }

    /**
     * 未登录时联系客服，以输入的账号作为访客 id
     */
    public static Intent getContactCustomerIntent(Context context, String uid) {
        return CustomerServiceActivity.getCallingIntent(context, uid);
    }

    /**
     * 会员服务购买页
     *
     * @param isMaintainActivity 是否从“我的服务”进入（续费）
     */
    public Intent getMemberPayIntent(Context context, boolean isMaintainActivity) {
        return MemberPayActivity.getCallIntent(context, isMaintainActivity);
    }

    /**
     * 刷卡交易的撤销，交给终端上的收单应用处理；交易信息不全时返回 null
     */
    public Intent getSwipeCardCancelIntent(Context context, String payTypeId, String orderNumber,
                                           String payTime, String orderId, String totalFee, String title) {
        // Order number, order id and total fee are required; pay type, pay time and title may be
        // null and are put as they are.
        if (TextUtils.isEmpty(orderNumber) || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(totalFee)) {
            return null;
        }
        // Only the action is set, so the system resolves it to whichever installed app declares
        // it; if none does, starting it fails.
        Intent intent = new Intent(ACTION_SWIPE_CARD_CANCEL);
        intent.putExtra("pay_type", payTypeId);
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("pay_time", payTime);
        intent.putExtra("order_id", orderId);
        intent.putExtra("total_fee", totalFee);
        intent.putExtra("title", title);
        return intent;
    }
}
