package in.fenmevan.nearbymerchant.widget;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 交易流水的条目动画: 新到的交易插入列表时淡入 (DefaultItemAnimator 的插入动画);
 * 只是内容更新的条目不做动画, 避免整行闪动.
 */
public class TradeItemAnimator extends DefaultItemAnimator {

    public TradeItemAnimator() {
        // Longer than the default so a trade pushed in while the list is on screen is noticed.
        setAddDuration(300);
    }
}
