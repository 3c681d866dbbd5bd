/*
 * Converts a coupon activity list response into display models for the coupon list, one
 * CouponModel per activity. The list-level map copies the warning threshold and the server's
 * current time into fields before mapping any item, because each item's expiry warning is computed
 * from those fields. Calling the item map on its own therefore uses whatever values the last list
 * mapping left, or 0 and null on a fresh instance. Each item gets a date range, counts, a styled
 * amount text, an envelope icon and an optional warning. Any exception during item mapping is
 * logged and rethrown as ParamsMappingException.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityListItemEntity;
import in.fenmevan.nearbymerchant.data.exception.ParamsMappingException;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class CouponsModelMapper {

    private Context context;
    /**
     * Warning threshold in days from the last mapped list; buildWarnText returns null for
     * activities expiring later than this.
     */
    private int leftWarnDay;
    /**
     * Server "now" from the last mapped list, in the same yyyy-MM-dd HH:mm:ss form as the item
     * times it is compared against.
     */
    private String currentTime;

    @Inject
    public CouponsModelMapper(Context context){
        this.context = context;
    }

    /**
     * The same state value is applied to every activity in the list.
     */
    public CouponActivityListModel map(ActivitiesEntity couponList, int state){
        CouponActivityListModel model = new CouponActivityListModel();
        List<CouponModel> couponModels = new ArrayList<>();
        // These two fields must be set before the loop, since the per-item map reads them through
        // buildWarnText.
        leftWarnDay = couponList.left_warn_day;
        currentTime = couponList.now;
        for(ActivityListItemEntity couponListItem: couponList.activities){
            CouponModel couponModel = map(couponListItem, state);
            couponModels.add(couponModel);
        }
        model.setNowTime(DateUtil.strToLong(couponList.now, "yyyy-MM-dd HH:mm:ss"));
        model.setCouponModels(couponModels);
        model.setActNum(couponList.act_num);
        model.setSponsorActNum(couponList.sponsor_act_num);
        model.setShareActNum(couponList.share_act_num);

        return model;
    }

    /**
     * Only COUPON_ACTIVITY_STAT_UNDER_WAY counts as running; any other state gives gray icons and
     * no yellow highlight on the range separator.
     */
    public CouponModel map(ActivityListItemEntity couponListItem, int state){
        CouponModel couponModel = new CouponModel();
        try {
            if (state == ConstValue.COUPON_ACTIVITY_STAT_UNDER_WAY) {
                couponModel.setUnderWay(true);
            } else {
                couponModel.setUnderWay(false);
            }

            couponModel.setId(couponListItem.getId());
            couponModel.setTitle(couponListItem.getTitle());
            // The count text parses the amount strings as integers, so a non-numeric amount throws
            // here and ends up as ParamsMappingException.
            couponModel.setCouponCount(getCouponCountText(couponListItem));
            couponModel.setUseNum(String.valueOf(couponListItem.getUse_num()));
            couponModel.setPromotionUrl(couponListItem.getPromotion_url());
            Calendar startTime = DateUtil.getCalendar(DateUtil.strToDate(couponListItem.getStart_time(), "yyyy-MM-dd HH:mm:ss"));
            Calendar endTime = DateUtil.getCalendar(DateUtil.strToDate(couponListItem.getExpire_time(), "yyyy-MM-dd HH:mm:ss"));
            // Built as year.month.day, then the coupon_tv_to string, then the end date in the same
            // form.
            couponModel.setValidDate(
                    String.valueOf(DateUtil.getYearOfTime(startTime)) +
                            "." +
                            DateUtil.getMonthOfTime(startTime) +
                            "." +
                            DateUtil.getDayOfTime(startTime) +
                            context.getString(R.string.coupon_tv_to) +
                            DateUtil.getYearOfTime(endTime) +
                            "." +
                            DateUtil.getMonthOfTime(endTime) +
                            "." +
                            DateUtil.getDayOfTime(endTime)
            );
            // Unused count is obtained minus used, e.g. obtain_num 50 and use_num 12 give "38".
            couponModel.setUnusedNum(String.valueOf(couponListItem.getObtain_num() - couponListItem.getUse_num()));
            // Type 20 reports award_num as the issued count; every other type value is stored as
            // "21" and reports obtain_num.
            if (String.valueOf(couponListItem.getType()).equals("20")) {
                couponModel.setCouponType("20");
                couponModel.setIssuedNum(String.valueOf(couponListItem.getAward_num()));
            } else {
                couponModel.setCouponType("21");
                couponModel.setIssuedNum(String.valueOf(couponListItem.getObtain_num()));
            }

            //优惠券的面额文本
            boolean isRandomCoupon = !couponListItem.getCoupon_amt_min().equals(couponListItem.getCoupon_amt_max());
            String couponType = couponModel.getCouponType();
            boolean underway = couponModel.isUnderWay();
            // Random means the raw min and max amount strings differ. The text is min amount, the
            // "to" string and max amount on three lines, the layout that buildCouponAmountSpan's
            // indexes expect.
            if (isRandomCoupon) {
                //随机金额红包
                couponModel.setAmountText(
                        buildCouponAmountSpan(
                                MoneyUtil.moneyAddSuffix(MoneyUtil.convertFromUnitPrice(couponListItem.getCoupon_amt_min(), context))
                                + "\n"
                                + context.getString(R.string.to) + "\n"
                                + MoneyUtil.moneyAddSuffix(MoneyUtil.convertFromUnitPrice(couponListItem.getCoupon_amt_max(), context)), underway)
                );
                // Icon choice: running type 20 is red, running of any other type is yellow, and
                // not running is gray. This branch uses the random-amount icons.
                if (underway) {
                    if ("20".equals(couponType)) {
                        couponModel.setEnvelopeIcon(R.drawable.ic_red_env_rand);
                    } else {
                        couponModel.setEnvelopeIcon(R.drawable.ic_yellow_env_rand);
                    }
                } else {
                    couponModel.setEnvelopeIcon(R.drawable.ic_gray_env_rand);
                }
            } else {
                //普通红包
                couponModel.setAmountText(
                        buildAmountSpan(MoneyUtil.moneyAddSuffix(MoneyUtil.convertFromUnitPrice(couponListItem.getCoupon_amt_min(), context)))
                );
                // Same colour rules as the random branch, but with the fixed-amount icons.
                if (underway) {
                    if ("20".equals(couponType)) {
                        couponModel.setEnvelopeIcon(R.drawable.ic_red_env_default);
                    } else {
                        couponModel.setEnvelopeIcon(R.drawable.ic_yellow_env_default);
                    }
                } else {
                    couponModel.setEnvelopeIcon(R.drawable.ic_gray_env_default);
                }
            }

            // Null when the activity ends more than leftWarnDay days after the list's current
            // time.
            SpannableStringBuilder warnText = buildWarnText(couponListItem.getExpire_time(), String.valueOf(couponListItem.getType()));
            couponModel.setWarnText(warnText);
            // Only a value of 1 marks the activity as big-create; any other value is false.
            boolean bigCreate = couponListItem.getBig_create() == 1;
            couponModel.setBigCreate(bigCreate);
        } catch (Exception e) {
            NearLogger.log(e);
            // The thrown exception is built from the context only, so the cause survives only in
            // the log.
            throw new ParamsMappingException(context);
        }
        return couponModel;
    }

    /**
     * Counts whole days from currentTime to the expiry time. For 0 days it builds prefix + today +
     * end text; otherwise it builds prefix + N + days + end-after text. The part between the
     * prefix and the suffix is coloured and stroked. For example, with leftWarnDay 3 and 2 days
     * left, the highlighted part is "2" plus the days string.
     */
    private SpannableStringBuilder buildWarnText(String expirationTime, String type) {
        int daysOfDates = (int) DateUtil.getDaysOfDates(currentTime, expirationTime, "yyyy-MM-dd HH:mm:ss");
        if (daysOfDates > leftWarnDay) {
            return null;
        }
        String pref = context.getString(R.string.activity_will);
        StringBuilder sb = new StringBuilder();
        sb.append(pref);
        String f = context.getString(R.string.end_after_and_attention);
        // f is replaced before it is appended, so the span end computed from f.length() matches
        // the suffix actually used.
        if(daysOfDates == 0){
            f = context.getString(R.string.end_and_attention);
            sb.append(context.getString(R.string.today))
                    .append(f);
        }else{
            sb.append(daysOfDates)
                    .append(context.getString(R.string.days))
                    .append(f);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb);
        // Type 20 is highlighted in red and every other type in orange; both get the same stroke
        // span over the same range.
        if(type.equals("20")){
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_hb_red)), pref.length(), sb.length() - f.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StrokeSpan(context), pref.length(), sb.length() - f.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_hb_orange)), pref.length(), sb.length() - f.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StrokeSpan(context), pref.length(), sb.length() - f.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 构建优惠券面额Span
     * <p>根据给定的文本构建不同字体大小和颜色的文本</p>
     *
     * @param source    待转化Span的文本
     * @param underWay  是否处于正在进行中
     * @return Span化后的文本
     */
    private SpannableString buildCouponAmountSpan(String source, boolean underWay) {
        // The source must contain "元" and the "to" string. Otherwise an index is -1 and setSpan
        // throws, which the item map turns into ParamsMappingException. An empty source gives an
        // empty span with no styling.
        SpannableString span;
        if (TextUtils.isEmpty(source)) {
            span = new SpannableString("");
        } else {
            span = new SpannableString(source);
            int yuanStartIndex = source.indexOf("元");
            int toIndex = source.indexOf(context.getString(R.string.to));

            int colorYellow = context.getResources().getColor(R.color.palette_yellow2);
            //指定大小
            span.setSpan(new AbsoluteSizeSpan(15, true), 0, yuanStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(12, true), yuanStartIndex, yuanStartIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers the character before the "to" text and two characters from its start; with a
            // one-character "to" that is the separator plus the newlines on both sides.
            span.setSpan(new AbsoluteSizeSpan(10, true), toIndex - 1, toIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (underWay) {
                //指定颜色
                span.setSpan(new ForegroundColorSpan(colorYellow), toIndex - 1, toIndex + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The rest of the max amount is 15sp, and its last character, assumed to be the money
            // suffix, is 12sp.
            span.setSpan(new AbsoluteSizeSpan(15, true), toIndex + 2, source.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(12, true), source.length() - 1, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 构建面额Span
     * <p>根据给定的文本设置字体大小</p>
     *
     * @param source 待转化Span的文本
     * @return Span化后的文本
     */
    private SpannableString buildAmountSpan(String source) {
        // Every character but the last is 20sp, and the last one, the money suffix, is 15sp.
        SpannableString span;
        if (TextUtils.isEmpty(source)) {
            span = new SpannableString("");
        } else {
            span = new SpannableString(source);
            //指定大小
            span.setSpan(new AbsoluteSizeSpan(20, true), 0, source.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(15, true), source.length() - 1, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 获取优惠券发放总量文本
     * <p>如果优惠券面额是随机的，则根据限额计算优惠券总量,否则返回优惠券总量</p>
     *
     * @param couponListItem 优惠券实体
     * @return 优惠券总量文本
     */
    private String getCouponCountText(ActivityListItemEntity couponListItem) {
        // All three amounts must be integer strings, or parseInt throws. Equal min and max mean a
        // fixed amount, and the stored num is shown. Otherwise the count is derived from the total
        // and the min/max range.
        String maxAmountStr = couponListItem.getCoupon_amt_max();
        String minAmountStr = couponListItem.getCoupon_amt_min();
        String totalAmountStr = couponListItem.getTotal_amt();

        int maxAmount = Integer.parseInt(maxAmountStr);
        int minAmount = Integer.parseInt(minAmountStr);
        int totalAmount = Integer.parseInt(totalAmountStr);
        boolean couponValueRandom = maxAmount != minAmount;
        String result = couponValueRandom ? CouponCreateFormPresenter.calculateCouponCount(totalAmount, minAmount, maxAmount) : String.valueOf(couponListItem.getNum());
        return result;
    }
}
