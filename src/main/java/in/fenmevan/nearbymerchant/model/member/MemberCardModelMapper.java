/*
 * Turns a member-card detail response into a MemberCardModel for display, using the response's own
 * server time as "now" for every expiry check. transfer first derives the account state from the
 * card's status and expiry. Only when the card has an expiry and at least one activity exists does
 * it fill the activity fields, most of them as styled spans from the private builder methods.
 * Those builders share one pattern: join resource strings around a value, then style that value's
 * character range. The Context supplies strings and colors, and the UserCache supplies the shop
 * name.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * getPayBtnText is not declared here, so the pay button label comes from
 * AccountPayStateModelMapper.
 */
public class MemberCardModelMapper extends AccountPayStateModelMapper {

    /**
     * Used for every resource string and color lookup, and to build the rethrown
     * ParseDomainDataException.
     */
    private Context context;
    /**
     * Only read for the shop name copied onto the model.
     */
    private UserCache userCache;

    /**
     * Injection path: the UserCache comes from UserCache.getInstance for this context.
     */
    @Inject
    public MemberCardModelMapper(Context context) {
        super(context);
        this.context = context;
        this.userCache = UserCache.getInstance(context);
    }

    /**
     * Lets the caller pass the UserCache directly instead of looking it up.
     */
    public MemberCardModelMapper(Context context, UserCache userCache) {
        super(context);
        this.context = context;
        this.userCache = userCache;
    }

    /**
     * Precondition: mchnt_info must be non-null. actv_info must also be non-null whenever
     * expire_time is non-empty and total_num is at least 1, since that branch dereferences it. A
     * ParseDomainDataException raised inside is replaced by a new one built from the context;
     * other exceptions pass through unchanged.
     */
    public MemberCardModel transfer(MemberCardDetailEntity memberCardEntry) {
        try {

            MemberCardModel memberCardModel = new MemberCardModel();

            MemberCardDetailEntity.CardInfo membershipCard = memberCardEntry.getMchnt_info();
            MemberActEntity memberAct = memberCardEntry.getActv_info();

            // Server time is parsed with the same yyyy-MM-dd HH:mm:ss pattern used for every
            // timestamp in this response.
            memberCardModel.setServerTime(DateUtil.strToLong(memberCardEntry.getNow(),
                    "yyyy-MM-dd HH:mm:ss"));

            memberCardModel.setHasCreatedActCount(memberCardEntry.getTotal_num());
            memberCardModel.setActMaxDays(memberCardEntry.getMax_expire_day());
            memberCardModel.setActStartDaysLimit(memberCardEntry.getMax_start_day());
            memberCardModel.setAccountFreeDays(membershipCard.getFree());


            // Expiry is judged against the server's now string, not the device clock.
            String currentDateTime = memberCardEntry.getNow();
            String accountExpireTime = membershipCard.getExpire_time();

            // An empty expiry takes the else branch: status -1 and pay state "1", with every
            // activity field left unset.
            if (!TextUtils.isEmpty(accountExpireTime)) {

                /*会员卡状态 - 1--试用,2---付费 */
                if ("1".equals(membershipCard.getStatus())) {
                    
                    // Trial card: a positive compareTime result (expiry against now) gives status
                    // 0, pay state "2" and a labeled expiry date reformatted to yyyy.MM.dd. Any
                    // other result gives status 1 and pay state "3".
                    if (DateUtil.compareTime(accountExpireTime, currentDateTime, "yyyy-MM-dd HH:mm:ss") > 0) {

                        memberCardModel.setMemberAccountStatus(0);
                        memberCardModel.setAccountPayState("2");
                        memberCardModel.setAccountExpireDate(
                                context.getString(R.string.member_points_taste_duration_date) +
                                        DateUtil.transferFormat(membershipCard.getExpire_time(),
                                                "yyyy-MM-dd HH:mm:ss",
                                                "yyyy.MM.dd"));
                    } else {
                        memberCardModel.setMemberAccountStatus(1);
                        memberCardModel.setAccountPayState("3");
                    }
                } else if ("2".equals(membershipCard.getStatus())) {
                    // The paid card mirrors the trial branch, with status 2 and pay state "4"
                    // before expiry and status 3 and pay state "5" otherwise. A status other than
                    // "1" or "2" sets neither field but still reaches the activity block below.
                    if (DateUtil.compareTime(accountExpireTime, currentDateTime, "yyyy-MM-dd HH:mm:ss") > 0) {

                        memberCardModel.setMemberAccountStatus(2);
                        memberCardModel.setAccountPayState("4");
                        memberCardModel.setAccountExpireDate(
                                context.getString(R.string.member_points_pay_duration_date) +
                                        DateUtil.transferFormat(membershipCard.getExpire_time(),
                                                "yyyy-MM-dd HH:mm:ss",
                                                "yyyy.MM.dd"));
                    } else {
                        memberCardModel.setMemberAccountStatus(3);
                        memberCardModel.setAccountPayState("5");
                    }
                }

                // With no activities created, act status is -1 and the remaining activity fields
                // stay unset.
                if (memberCardEntry.getTotal_num() < 1) {
                    memberCardModel.setActStatus(-1);
                } else {
                    int actState = memberAct.getStatus();

                    // state == 2 is checked before status == 2, so an activity with both yields
                    // act status 2, not 3. An activity with neither yields 1.
                    if (memberAct.getState() == 2) {
                        memberCardModel.setActStatus(2);
                    } else if (actState == 2) {
                        memberCardModel.setActStatus(3);
                    } else {
                        memberCardModel.setActStatus(1);
                    }

                    // An obtain_limit of "0" sets this flag to true; any other value, including
                    // null, sets it to false.
                    memberCardModel.setPayOnceGatherMultiplePoints("0".equals(memberAct.getObtain_limit()));

                    memberCardModel.setActId(memberAct.getId());
                    memberCardModel.setShopName(userCache.getShopName());
                    // Reads the pay state set in the account-state branch above, so it must run
                    // after that branch.
                    memberCardModel.setPayBtnText(getPayBtnText(memberCardModel.getAccountPayState()));

                    // Remaining free days are built only when free_left_warn is exactly 1.
                    if (isFreeDaysWarning(membershipCard)) {
                        memberCardModel.setSurplusFreeDays(getSurplusFreeDaysSSB(memberCardModel.getAccountPayState(), membershipCard.getFree_left_day()));
                    }

                    memberCardModel.setCardSendCount(buildCustomerCountSpan(context, memberAct.getCustomer_num()));

                    // The lost count is joined with the count unit before styling, so the unit
                    // shares the highlighted range.
                    memberCardModel.setLoseCustomerCount(buildLostCustomerSpan(context, memberAct.getLost_customer_num() + context.getString(R.string.count_unit)));

                    // The expiry tip is built only when left_warn is exactly 1, and left_day must
                    // then be non-null.
                    if (isActivityWarning(memberAct)) {
                        memberCardModel.setActWillExpireTip(buildActivityExpireSpan(context, memberAct.getLeft_day()));
                    }

                    memberCardModel.setActExpireDate(DateUtil.strToDate(memberAct.getExpire_time(), "yyyy-MM-dd HH:mm:ss"));
                    // The tip text is the start date, a dash, the expiry date (each as
                    // yyyy.MM.dd), then the end label.
                    memberCardModel.setActExpiredTip(
                            DateUtil.transferFormat(memberAct.getStart_time(),
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy.MM.dd")
                                    + "-"
                                    + DateUtil.transferFormat(memberAct.getExpire_time(),
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy.MM.dd")
                                    + context.getString(R.string.member_card_act_end));

                    memberCardModel.setCollectedPointCount(memberAct.getTotal_pt());

                    memberCardModel.setCompleteCount(memberAct.getExchange_num());


                    List<Uri> avatarUrlList = new ArrayList<>();
                    List<MemberEntity> customerList = memberAct.getCustomers();
                    // customers must be non-null. Each avatar string is parsed in order, so avatar
                    // positions match customer positions.
                    int customSize = customerList.size();

                    for (int customerInx = 0; customerInx < customSize; customerInx++) {
                        avatarUrlList.add(Uri.parse(customerList.get(customerInx).avatar));
                    }

                    memberCardModel.setMemberAvatars(avatarUrlList);

                    // The amount goes through MoneyUtil.convertFromUnitPrice and then gets the
                    // yuan suffix; the whole of that text is the stroked range.
                    memberCardModel.setCollectPointCondition(buildObtainAmountSpan(context, MoneyUtil.convertFromUnitPrice(memberAct.getObtain_amt(), context) + context.getString(R.string.common_yuan)));

                    // The points count gets the dot suffix before it becomes the first highlighted
                    // part.
                    memberCardModel.setActGift(buildGoodsConditionSpan(context, memberAct.getExchange_pt() + context.getString(R.string.dot), memberAct.getGoods_name()));

                    memberCardModel.setActDuration(buildDateRangeSpan(context, DateUtil.transferFormat(memberAct.getStart_time(),
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy.MM.dd"),
                            DateUtil.transferFormat(memberAct.getExpire_time(),
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy.MM.dd")));

                    memberCardModel.setActMaterialUrl(memberAct.getPromotion_url());


                    // Compares the activity expiry with server time through isExpiringSoon to flag
                    // its final stretch.
                    memberCardModel.setActLastDay(isExpiringSoon(DateUtil.strToDate(memberAct.getExpire_time(), "yyyy-MM-dd HH:mm:ss"),
                            DateUtil.strToDate(memberCardEntry.getNow(), "yyyy-MM-dd HH:mm:ss")));

                }
            } else {
                memberCardModel.setMemberAccountStatus(-1);
                memberCardModel.setAccountPayState("1");
            }

            return memberCardModel;
        } catch (ParseDomainDataException sere) {
            throw new ParseDomainDataException(context);
        }
    }


    /**
     * True only when endDate lies after currentDate and before the moment DateUtil.getNextDayLong
     * derives from currentDate with 2. An end date equal to or before currentDate gives false.
     * Both dates must be non-null.
     */
    private boolean isExpiringSoon(Date endDate, Date currentDate) {

        boolean isExpiringSoon = false;
        if (endDate.after(currentDate)) {
            isExpiringSoon = DateUtil.longToDate(DateUtil.getNextDayLong(currentDate, 2L)).after(endDate);
        }

        return isExpiringSoon;
    }

    private boolean isFreeDaysWarning(MemberCardDetailEntity.CardInfo membershipCard) {
        return membershipCard.getFree_left_warn() == 1;
    }

    private boolean isActivityWarning(MemberActEntity memberAct) {
        return memberAct.getLeft_warn() == 1;
    }


    /**
     * The result is prefix + content + suffix, with the content range sized 21 in dip units,
     * colored orange and stroked. For a prefix of length 2 and content "15", all three spans cover
     * indices 2 to 4.
     */
    private SpannableStringBuilder buildCustomerCountSpan(Context context, String content) {
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = context.getString(R.string.member_total);

        String suffix = context.getString(R.string.member_count_take);

        stringBuilder.append(prefix)
                .append(content)
                .append(suffix);
        SpannableStringBuilder ssb = new SpannableStringBuilder(stringBuilder);

        // The end index is total length minus suffix length, which equals prefix plus content
        // length.
        ssb.setSpan(new AbsoluteSizeSpan(21, true), prefix.length(), stringBuilder.length() - suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange)), prefix.length(), stringBuilder.length() - suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), prefix.length(), stringBuilder.length() - suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Only the amount between the limit text and the one-point text is stroked; its size and color
     * are unchanged.
     */
    private SpannableStringBuilder buildObtainAmountSpan(Context context, String content) {
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = context.getString(R.string.wx_pay_linit);
        String content1 = content;
        String suffix = context.getString(R.string.accumulative_one_point);

        stringBuilder.append(prefix)
                .append(content1)
                .append(suffix);
        SpannableStringBuilder ssb = new SpannableStringBuilder(stringBuilder);
        ssb.setSpan(new StrokeSpan(context), prefix.length(), stringBuilder.length() - suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * The text is prefix, points, condition suffix, then goods name, and both the points and the
     * name are stroked. goodsName must be non-null because its length is read.
     */
    private SpannableStringBuilder buildGoodsConditionSpan(Context context, String content, String goodsName) {
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = context.getString(R.string.common_condition);
        String content1 = content;
        String suffix = context.getString(R.string.can_get);
        String content2 = goodsName;

        stringBuilder.append(prefix)
                .append(content1)
                .append(suffix)
                .append(content2);
        SpannableStringBuilder ssb = new SpannableStringBuilder(stringBuilder);
        // Total minus suffix minus name length lands exactly at the end of the points text.
        ssb.setSpan(new StrokeSpan(context), prefix.length(), stringBuilder.length() - suffix.length() - content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), stringBuilder.length() - content2.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Joins the start date, the connector string and the end date; the variable named prefix holds
     * the middle connector. Only the two dates are stroked.
     */
    private SpannableStringBuilder buildDateRangeSpan(Context context, String content, String endDate) {
        StringBuilder stringBuilder = new StringBuilder();
        String content1 = content;
        String prefix = context.getString(R.string.common_arrive);
        String content2 = endDate;

        stringBuilder.append(content1)
                .append(prefix)
                .append(content2);
        SpannableStringBuilder ssb = new SpannableStringBuilder(stringBuilder);
        ssb.setSpan(new StrokeSpan(context), 0, content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), stringBuilder.length() - content2.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Highlights only the count, unit included, at size 18 dip in royal purple with a stroke.
     */
    private SpannableStringBuilder buildLostCustomerSpan(Context context, String content) {
        StringBuilder stringBuilder = new StringBuilder();
        String prefix = context.getString(R.string.cause_not_pay);
        String content1 = content;
        String suffix = context.getString(R.string.affect_member_count);


        stringBuilder.append(prefix)
                .append(content1)
                .append(suffix);
        SpannableStringBuilder ssb = new SpannableStringBuilder(stringBuilder);

        ssb.setSpan(new AbsoluteSizeSpan(18, true), prefix.length(), prefix.length() + content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_royal_purple)), prefix.length(), prefix.length() + content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StrokeSpan(context), prefix.length(), prefix.length() + content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * content is the number of days left and must be non-null. "0" selects the fixed end message;
     * any other value builds a countdown followed by an action text.
     */
    private SpannableStringBuilder buildActivityExpireSpan(Context context, String content) {
        StringBuilder stringBuilder = new StringBuilder();
        SpannableStringBuilder ssb;
        if (content.equals("0")) {
            stringBuilder.append(context.getString(R.string.member_act_end));
            ssb = new SpannableStringBuilder(stringBuilder);
            // Offsets 9 to 12 are fixed, so the member_act_end text must be at least 12 characters
            // long or setSpan throws. Changing that string can move the styled range.
            ssb.setSpan(new AbsoluteSizeSpan(17, true), 9, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StrokeSpan(context), 9, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black)), 9, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Text order: prefix, days with the day unit, expired suffix, button text, button
            // suffix.
            String prefix = context.getString(R.string.member_act_will_end);
            String content_1 = content;
            content_1 += context.getString(R.string.common_day);

            String suffix = context.getString(R.string.member_act_expired);
            String buttonContent = context.getString(R.string.member_card_click_update_act);
            String buttonSuffix = context.getString(R.string.extend_member_act);

            stringBuilder.append(prefix)
                    .append(content_1)
                    .append(suffix)
                    .append(buttonContent)
                    .append(buttonSuffix);
            // The days range is sized 17 dip, stroked and colored black. The button text alone is
            // colored royal purple; it is found by counting back from the end past buttonSuffix.
            ssb = new SpannableStringBuilder(stringBuilder);

            // set content span
            ssb.setSpan(new AbsoluteSizeSpan(17, true), prefix.length(), prefix.length() + content_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StrokeSpan(context), prefix.length(), prefix.length() + content_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_black)), prefix.length(), prefix.length() + content_1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // set button span
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_purple_royal)), stringBuilder.length() - buttonSuffix.length() - buttonContent.length(), stringBuilder.length() - buttonSuffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
