/*
 * Drives the new coupon notification form. init fills the default use condition and valid days,
 * the rule list, and, asynchronously, the number of members to be notified. clickPreview validates
 * the entered fields and hands a NotifyCouponCreateModel to the listener for the preview screen.
 * memberCount is shared between the two, so a preview opened before the summary arrives carries 0.
 * setView and setListener must be called first, because init and clickPreview use them without
 * null checks.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummaryEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponCreateView;

import java.math.BigDecimal;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * 新建红包通知的表单：通知的会员数、默认的使用条件和有效天数、规则；填好后去预览
 */
public class NotifyCouponCreatePresenter extends BasePresenter {

    /**
     * Default minimum spend put into the form, in yuan, as the user would type it.
     */
    private static final String DEFAULT_USE_CONDITION = "30";
    private static final String DEFAULT_VALID_DAYS = "7";

    private Context context;
    private MemberNotifyRepo notifyRepo;
    private ExecutorTransformer transformer;

    private NotifyCouponCreateView view;
    private NotifyCouponCreateFragment.InteractionListener listener;

    /**
     * Filled by the summary callback in init. It stays 0 until that request succeeds, and also
     * stays 0 if it fails.
     */
    private int memberCount;

    @Inject
    public NotifyCouponCreatePresenter(Context context, MemberNotifyRepo notifyRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.notifyRepo = notifyRepo;
        this.transformer = transformer;
    }

    public void setView(NotifyCouponCreateView view) {
        this.view = view;
    }

    public void setListener(NotifyCouponCreateFragment.InteractionListener listener) {
        this.listener = listener;
    }

    /**
     * 通知发给全部会员，会员数取自会员通知的概况
     */
    public void init() {
        view.setDefaultUsedConditionMoney(DEFAULT_USE_CONDITION);
        view.setDefaultValidateDays(DEFAULT_VALID_DAYS);
        view.setRules(Arrays.asList(context.getResources().getStringArray(R.array.notify_coupon_rules)));
        addSubscription(notifyRepo.getNotifySummary()
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        super.onNext(obj);
                        // getTotal_num is narrowed to int before it is stored and put into the
                        // member-count text.
                        memberCount = (int) ((NotifySummaryEntity) obj).getTotal_num();
                        view.setNotifyMemberCount(context.getString(R.string.notify_coupon_member_count, memberCount));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first, then the exception message is shown as a
                        // toast. memberCount keeps its previous value.
                        view.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * 各项都要填，使用条件须高于红包金额（元）；合格时去预览
     */
    public void clickPreview(String title, String content, String couponAmt, String useCondition, String validDays) {
        // Unparsable text becomes zero and then fails the positive check below. For example, "abc"
        // gives 0 and the incomplete-form toast.
        BigDecimal amount = toYuan(couponAmt);
        BigDecimal condition = toYuan(useCondition);
        // isDigitsOnly rejects signs and decimals, so "7.5" or "-3" become 0 days. isDigitsOnly
        // accepts an empty field, so the isEmpty test is what stops it from reaching parseInt.
        int days = TextUtils.isDigitsOnly(validDays) && !TextUtils.isEmpty(validDays) ? Integer.parseInt(validDays) : 0;
        // Missing or non-positive fields report the incomplete-form toast before the spend rule is
        // compared.
        if (TextUtils.isEmpty(title.trim()) || TextUtils.isEmpty(content.trim()) || amount.signum() <= 0
                || condition.signum() <= 0 || days <= 0) {
            view.showToast(context.getString(R.string.coupon_create_form_incomplete));
            return;
        }
        // The use condition must be strictly greater than the amount. An amount of 10 with a
        // condition of 10 is rejected, while 10.01 passes. compareTo ignores scale, so 10 and
        // 10.00 count as equal.
        if (condition.compareTo(amount) <= 0) {
            view.showToast(context.getString(R.string.coupon_create_use_condition_low));
            return;
        }
        NotifyCouponCreateModel model = new NotifyCouponCreateModel();
        model.setTitle(title.trim());
        model.setContent(content.trim());
        // The amounts are stored as the raw strings, not the parsed BigDecimal. The preview shows
        // them as typed and converts them with MoneyUtil only on submit.
        model.setCouponAmt(couponAmt);
        model.setUseCondition(useCondition);
        model.setValidDays(days);
        model.setMemberCount(memberCount);
        listener.gotoPreview(model);
    }

    /**
     * Trims before parsing so surrounding spaces are accepted. Any NumberFormatException maps to
     * zero.
     */
    private static BigDecimal toYuan(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
