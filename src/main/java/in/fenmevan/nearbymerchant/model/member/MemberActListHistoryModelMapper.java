/*
 * Converts a MemberActListEntity into a MemberActListHistoryModel by copying the list totals and
 * mapping each activity in order. mapActivity formats dates and money and builds styled text
 * through three public helpers. Each helper joins a resource prefix, a value and a resource
 * suffix, then applies spans only to the value part. The helpers take their own Context argument;
 * mapActivity passes the injected one.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberActListHistoryModelMapper {
    private Context context;

    @Inject
    public MemberActListHistoryModelMapper(Context context) {
        this.context = context;
    }

    public MemberActListHistoryModel map(MemberActListEntity entity) {
        MemberActListHistoryModel model = new MemberActListHistoryModel();
        model.setNow(entity.getNow());
        model.setTotalNum(entity.getTotal_num());
        // The list is presized to the activity count and keeps the entity's order.
        List<MemberActListHistoryModel.MemberActHistoryModel> activities = new ArrayList<>(entity.getActivities().size());
        for (MemberActEntity memberActEntity : entity.getActivities()) {
            activities.add(mapActivity(memberActEntity));
        }
        model.setActivities(activities);
        return model;
    }

    private MemberActListHistoryModel.MemberActHistoryModel mapActivity(MemberActEntity entity) {
        MemberActListHistoryModel.MemberActHistoryModel model = new MemberActListHistoryModel.MemberActHistoryModel();
        // Start and expire times are parsed with the full date-time pattern and written out again
        // as year, month and day only, joined by a spaced dash.
        model.setActDuration(DateUtil.transferFormat(entity.getStart_time(), "yyyy-MM-dd HH:mm:ss", "y年M月d日")
                + " - " +
                DateUtil.transferFormat(entity.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "y年M月d日"));
        model.setCardSendCount(getCardSendCountSSP(context, entity.getCustomer_num()));
        model.setTotalPoint(entity.getTotal_pt());
        model.setExchangeNum(entity.getExchange_num());
        // The obtain amount goes through MoneyUtil before the common_yuan suffix is added, and
        // that whole string becomes the highlighted value.
        model.setCollectPointCondition(getCollectPointConditionSSB(context, MoneyUtil.convertFromUnitPrice(entity.getObtain_amt(), context) + context.getString(R.string.common_yuan)));
        // The point count gets the dot string appended, so the first highlight in getActGiftSSB
        // covers both the number and that suffix.
        model.setActGift(getActGiftSSB(context, entity.getExchange_pt() + context.getString(R.string.dot), entity.getGoods_name()));
        // True only when obtain_limit is exactly the string 0; null or any other value gives
        // false.
        model.setGatherMultiplePoints("0".equals(entity.getObtain_limit()));
        return model;
    }

    public SpannableStringBuilder getCardSendCountSSP(Context context, String s) {
        StringBuilder sb = new StringBuilder();
        String totalString = context.getString(R.string.member_total);
        String countString = context.getString(R.string.member_count_take);
        sb.append(totalString).append(s).append(countString);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
        // Size 18 in dip, because the second argument marks the size as density-independent.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        // The span covers the value only, from the end of the prefix to the start of the suffix.
        // Example: a prefix of length 2, the value 15 and a suffix of length 3 give text of length
        // 7 and a span from 2 to 4.
        ssb.setSpan(absoluteSizeSpan, totalString.length(),
                sb.length() - countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black));
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
        ssb.setSpan(foregroundColorSpan, totalString.length(),
                sb.length() - countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StrokeSpan strokeSpan = new StrokeSpan(context);
        ssb.setSpan(strokeSpan, totalString.length(),
                sb.length() - countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public SpannableStringBuilder getCollectPointConditionSSB(Context context, String s) {
        StringBuilder sb = new StringBuilder();
        String conditionString = context.getString(R.string.wx_pay_linit);
        String countString = context.getString(R.string.accumulative_one_point);
        sb.append(conditionString).append(s).append(countString);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple));
        // Only the value passed in is colored; the wx_pay_linit prefix and the
        // accumulative_one_point suffix keep the default color.
        ssb.setSpan(foregroundColorSpan, conditionString.length(),
                sb.length() - countString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public SpannableStringBuilder getActGiftSSB(Context context, String s, String s1) {
        StringBuilder sb = new StringBuilder();
        String conditionString = context.getString(R.string.common_condition);
        String countString = context.getString(R.string.can_get);
        String dotString = s;
        String giftString = s1;
        sb.append(conditionString).append(dotString).append(countString).append(giftString);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple));
        // The first color covers the point value between the prefix and can_get, and the second
        // covers the gift name at the end, so can_get stays plain. Example: a prefix of 2, a value
        // of 3, can_get of 3 and a gift of 4 characters give length 12, with spans 2 to 5 and 8 to
        // 12.
        ssb.setSpan(foregroundColorSpan, conditionString.length(),
                sb.length() - countString.length() - giftString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan giftColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple));
        ssb.setSpan(giftColorSpan, sb.length() - giftString.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
