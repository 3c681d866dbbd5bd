/*
 * Turns the server's paid-service status into an AccountPayStateModel. The status and the expiry
 * pick one of five states, and that state then picks the button text. Subclasses can reuse
 * getPayBtnText and getSurplusFreeDaysSSB; the latter needs the Context given to the constructor
 * to resolve a highlight color.
 */
package in.fenmevan.nearbymerchant.model.account;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

/**
 * 付费服务账户状态的转换，会员卡等页面的 Mapper 继承它
 */
public class AccountPayStateModelMapper {

    /**
     * Used only to reach resources in getSurplusFreeDaysSSB.
     */
    private Context context;

    public AccountPayStateModelMapper(Context context) {
        this.context = context;
    }

    /**
     * 服务端状态：0 未付费，1 已付费，2 试用；到期时间不晚于服务端当前时间即为过期
     */
    public AccountPayStateModel transfer(AccountPayStateEntity entity) {
        AccountPayStateModel model = new AccountPayStateModel();
        // entity must be non-null. An empty expiry counts as expired, and so does a compareTime
        // result of 0 or less with both times in the same pattern, so an expiry equal to now is
        // already expired.
        boolean expired = TextUtils.isEmpty(entity.getExpire_time())
                || DateUtil.compareTime(entity.getExpire_time(), entity.getNow(), "yyyy-MM-dd HH:mm:ss") <= 0;
        // Status 1 with an expiry later than now gives PAID. Status 0 or any unknown code gives
        // NOT_OPEN, whatever the expiry.
        switch (entity.getStatus()) {
            case 1:
                model.setAccountPayState(expired ? AccountPayState.PAID_EXPIRE : AccountPayState.PAID);
                break;
            case 2:
                model.setAccountPayState(expired ? AccountPayState.FREE_EXPIRE : AccountPayState.FREE);
                break;
            default:
                model.setAccountPayState(AccountPayState.NOT_OPEN);
                break;
        }
        // The button text is derived after the state is set, so it always matches the final state.
        model.setPayBtnText(getPayBtnText(model.getAccountPayState()));
        model.setFree(entity.getFree());
        return model;
    }

    /**
     * 已付费（含过期）的账户显示“续费”，其余显示“立即开通”
     */
    protected String getPayBtnText(String accountPayState) {
        if (AccountPayState.PAID.equals(accountPayState) || AccountPayState.PAID_EXPIRE.equals(accountPayState)) {
            return "续费";
        }
        return "立即开通";
    }

    /**
     * 试用剩余天数的提示，天数部分高亮，如“免费试用剩余 3 天”；非试用状态返回 null
     */
    protected SpannableStringBuilder getSurplusFreeDaysSSB(String accountPayState, int freeLeftDay) {
        // Only the active FREE state gets a hint; FREE_EXPIRE also returns null.
        if (!AccountPayState.FREE.equals(accountPayState)) {
            return null;
        }
        String prefix = "免费试用剩余 ";
        String days = String.valueOf(freeLeftDay);
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix + days + " 天");
        // For 3 days the prefix is 7 characters long, so the span covers [7, 8), which is just the
        // digit; for -1 it would cover both characters of "-1". EXCLUSIVE_EXCLUSIVE keeps text
        // later inserted at either edge uncolored.
        builder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_orange)),
                prefix.length(), prefix.length() + days.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
