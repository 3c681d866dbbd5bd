/*
 * Runs the second step of coupon creation. init reads the first-step form from the arguments,
 * seeds the view with default values for the money type and shows a one-time tip. checkForm
 * enables the confirm button when validate passes and, for random money, shows a forecast count.
 * confirmToCreate runs the same validation, copies the first step's title, types, dates and effect
 * type onto the model, and hands it to the interaction listener. Money strings are compared as
 * integer cents.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFormFragment;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;

import java.math.BigDecimal;

import javax.inject.Inject;

/**
 * 红包表单：固定金额（"1"）填面额和个数，随机金额（"2"）填总预算和金额范围；
 * 表单从推荐的模板开始，填好后去预览
 */
public class CouponCreateFormPresenter extends BasePresenter {

    /**
     * Only "2" counts as random in isRandom and init; any other value is handled as fixed money.
     */
    public static final String MONEY_TYPE_CONSTANT = "1";
    public static final String MONEY_TYPE_RANDOM = "2";

    /**
     * 领取后立即生效（"0"）或次日生效（"1"）
     */
    private static final String EFFECT_NOW = "0";

    /**
     * Saved as true the first time the tip shows, so later inits skip the tip while the flag stays
     * stored.
     */
    private static final String SP_SHOWED_TEMPLATE_TIP = "showed_coupon_template_tip";

    private Context context;
    private SpManager spManager;

    private CouponCreateFormView view;
    private CouponCreateFormView.InteractionListener interactionListener;

    private CouponCreateFormModel formModel;
    /**
     * Changed only through setCouponEffectType. confirmToCreate copies whatever it holds at that
     * moment.
     */
    private String effectType = EFFECT_NOW;

    @Inject
    public CouponCreateFormPresenter(Context context, SpManager spManager) {
        this.context = context;
        this.spManager = spManager;
    }

    public void setView(CouponCreateFormView view) {
        this.view = view;
    }

    public void setInteractionListener(CouponCreateFormView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * 随机金额时预计发出的红包个数：总额除以平均面额，三个数的单位须相同
     */
    public static String calculateCouponCount(int totalAmount, int minAmount, int maxAmount) {
        // A non-positive sum returns "0" rather than dividing by zero or a negative number.
        int sum = minAmount + maxAmount;
        if (sum <= 0) {
            return "0";
        }
        // The average coupon is (min+max)/2, so count = 2*total/(min+max). The 2L makes the
        // product a long before division. For example, a total of 10000 cents with min 100 and max
        // 500 gives 20000/600 = 33, truncated.
        return String.valueOf(2L * totalAmount / sum);
    }

    public void init(Bundle args) {
        // A missing bundle or a missing parcel both lead to a toast and finishing, so
        // setInteractionListener must come before init.
        formModel = args == null ? null : args.getParcelable(CouponCreateFormFragment.ARG_COUPON_CREATE_FORM);
        if (formModel == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
            interactionListener.finishActivity();
            return;
        }
        String moneyType = formModel.getMoneyType();
        view.initViewData(buildTemplate(moneyType), moneyType);
        view.renderHeaderTitle(formModel.getTitle());
        if (MONEY_TYPE_RANDOM.equals(moneyType)) {
            view.renderRandomMoneyView();
        } else {
            view.renderConstantMoneyView();
        }
        if (!spManager.getBoolean(SP_SHOWED_TEMPLATE_TIP, false)) {
            view.showTemplateTipView();
            spManager.save(SP_SHOWED_TEMPLATE_TIP, true);
        }
    }

    /**
     * 推荐的起始值（元）
     */
    private CouponTemplateModel buildTemplate(String moneyType) {
        // Values are plain yuan strings. The receive condition, effect text and valid days are the
        // same for both money types.
        CouponTemplateModel template = new CouponTemplateModel();
        if (MONEY_TYPE_RANDOM.equals(moneyType)) {
            template.setBudgetAll("100");
            template.setMinMoney("1");
            template.setMaxMoney("5");
            template.setUseCondition("20");
        } else {
            template.setMinMoney("5");
            template.setCouponCount("20");
            template.setUseCondition("30");
        }
        template.setGetCondition("10");
        template.setEffectTime(context.getString(R.string.coupon_valid_now));
        template.setValidDay("7");
        return template;
    }

    public void setCouponEffectType(String effectType) {
        this.effectType = effectType;
    }

    public void checkForm(CouponCreateModel model) {
        // validate's message is dropped here; only pass or fail reaches the button.
        boolean valid = validate(model) == null;
        view.renderEnableConfirmBtn(valid);
        if (isRandom() && valid) {
            // The budget is a whole number multiplied by 100, while min and max pass through
            // toCents, so all three reach calculateCouponCount in cents.
            view.renderRandomBudgetForecast(calculateCouponCount(model.getRandomBudgetAll() * 100,
                    toCents(model.getRandomMin()), toCents(model.getRandomMax())));
        }
    }

    private boolean isRandom() {
        // formModel is set only by init, so this and validate depend on a successful init.
        return MONEY_TYPE_RANDOM.equals(formModel.getMoneyType());
    }

    /**
     * 返回第一项不合格的提示，都合格时返回 null
     */
    private String validate(CouponCreateModel model) {
        String incomplete = context.getString(R.string.coupon_create_form_incomplete);
        int highestCents;
        if (isRandom()) {
            int min = toCents(model.getRandomMin());
            int max = toCents(model.getRandomMax());
            // A zero from toCents, including unparsable text, counts as an empty field.
            if (model.getRandomBudgetAll() <= 0 || min <= 0 || max <= 0) {
                return incomplete;
            }
            // Equal min and max pass.
            if (min > max) {
                return context.getString(R.string.coupon_create_random_min_max);
            }
            highestCents = max;
        } else {
            if (model.getCouponMoney() <= 0 || model.getCouponCount() <= 0) {
                return incomplete;
            }
            // Rounded to the nearest cent; for example, 5 becomes 500.
            highestCents = Math.round(model.getCouponMoney() * 100);
        }
        if (model.getCouponValidDay() <= 0) {
            return incomplete;
        }
        // The spend condition must be strictly above the largest single coupon. For example, a
        // 5-yuan fixed coupon (500) fails with a condition of 5 and passes with 5.01.
        if (toCents(model.getCouponUseConditionMoney()) <= highestCents) {
            return context.getString(R.string.coupon_create_use_condition_low);
        }
        return null;
    }

    private static int toCents(String yuan) {
        try {
            // BigDecimal keeps decimal text exact, so "0.1" becomes 10. intValue drops fractions
            // of a cent, so "1.005" gives 100.
            return new BigDecimal(yuan).multiply(BigDecimal.valueOf(100)).intValue();
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 合格时补上第一步填的名称、日期和类型，交给宿主去预览
     */
    public void confirmToCreate(CouponCreateModel model) {
        String error = validate(model);
        if (error != null) {
            view.showToast(error);
            return;
        }
        model.setTitle(formModel.getTitle());
        model.setCouponType(formModel.getCouponType());
        model.setMoneyType(formModel.getMoneyType());
        model.setActivityStartTime(formModel.getStartTime());
        model.setActivityEndTime(formModel.getEndTime());
        model.setEffectType(effectType);
        // The title is passed separately as well as being set on the model.
        interactionListener.onCreateCouponPreview(model, formModel.getTitle());
    }

    public void handleBack(boolean finish) {
        // false does nothing and leaves the screen open.
        if (finish) {
            interactionListener.finishActivity();
        }
    }
}
