package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponTemplateModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreateFormPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Form screen for creating a coupon in either fixed-amount or random-amount mode. Each input has
 * its own watcher that clears out-of-range values, and every field also re-runs
 * presenter.checkForm so the confirm button state follows the current form.
 */
public class CouponCreateFormFragment extends BaseFragment<CouponCreateFormPresenter> implements CouponCreateFormView {
    public static final String ARG_COUPON_CREATE_FORM = "coupon_create_form";

    @InjectView(R.id.et_coupon_money)
    EditText etCouponMoney;
    @InjectView(R.id.et_coupon_count)
    EditText etCouponCount;
    @InjectView(R.id.ll_part_coupon_info)
    LinearLayout llPartCouponInfo;
    @InjectView(R.id.et_coupon_get_condition)
    EditText etCouponGetCondition;
    @InjectView(R.id.et_coupon_use_condition)
    EditText etCouponUseCondition;
    @InjectView(R.id.tv_coupon_effective_time)
    TextView tvCouponEffectiveTime;
    @InjectView(R.id.et_coupon_budget_all)
    EditText etCouponBudgetAll;
    @InjectView(R.id.et_coupon_random_money_min)
    EditText etCouponRandomMoneyMin;
    @InjectView(R.id.et_coupon_random_money_max)
    EditText etCouponRandomMoneyMax;
    @InjectView(R.id.rl_coupon_form_random)
    LinearLayout rlCouponFormRandom;
    @InjectView(R.id.ll_coupon_form_random_money_type)
    LinearLayout llCouponFormRandomMoneyType;
    @InjectView(R.id.fl_coupon_create_form_money_type)
    FrameLayout flCouponCreateFormMoneyType;
    @InjectView(R.id.tv_coupon_create_form_random_count_about)
    TextView tvCouponCreateFormRandomCountAbout;
    @InjectView(R.id.ll_coupon_effective_time)
    LinearLayout llCouponEffectiveTime;
    @InjectView(R.id.rl_coupon_activity_effect_time)
    RelativeLayout rlCouponActivityEffectTime;
    @InjectView(R.id.tv_coupon_valid_days)
    TextView tvCouponValidDays;
    @InjectView(R.id.rl_coupon_valid_days)
    LinearLayout rlCouponValidDays;
    @InjectView(R.id.tv_coupon_create_form_header_title)
    TextView tvCouponCreateFormHeaderTitle;
    @InjectView(R.id.tv_confirm_coupon_create_preview)
    TextView tvConfirmCouponCreatePreview;
    @InjectView(R.id.rl_head)
    RelativeLayout rlHead;
    @InjectView(R.id.ll_template_tip)
    LinearLayout llTemplateTip;
    @InjectView(R.id.tv_coupon_create_form_budget_tip)
    TextView tvBudgetTip;

    private Dialog tipDialog;

    /**
     * The form model travels as a Parcelable argument so it survives fragment re-creation;
     * presenter.init reads it back from getArguments() in onActivityCreated.
     */
    public static CouponCreateFormFragment createFragment(CouponCreateFormModel formModel) {
        CouponCreateFormFragment fragment = new CouponCreateFormFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_COUPON_CREATE_FORM, formModel);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.GONE);
    }

    /**
     * Returning true consumes the back press so the presenter alone decides how to leave the form.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack(true);
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter wiring happen only when attached to an activity. The host
        // activity must implement InteractionListener, or the cast throws ClassCastException.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((InteractionListener)getActivity());
        }
    }

    /**
     * Remembers the last value chosen in the picker, so reopening the dialog starts there. It
     * starts at 1, the picker's minimum.
     */
    private int selectedValidDays = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_create_form, container, false);
        ButterKnife.inject(this, view);
        TextEditUtil.setPricePoint(etCouponMoney);
        etCouponMoney.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    // Zero is rejected only when the text does not start with "0.", so a partial
                    // entry such as "0." or "0.0" stays while the user keeps typing. Values above
                    // 100 are cleared, but exactly 100 is accepted here, unlike the random min/max
                    // fields.
                    float temp = Float.parseFloat(String.valueOf(text));
                    if (temp > 100 || (temp == 0.00f && !text.toString().startsWith("0."))) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponMoney.setText("");
                    }
                } catch (NumberFormatException ex) {

                }
            }
        });

        TextEditUtil.setPricePoint(etCouponRandomMoneyMax);
        etCouponRandomMoneyMax.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    float temp = Float.parseFloat(String.valueOf(text));
                    // The random bounds must stay strictly below 100, so 100.00 is cleared. The
                    // fixed-amount field allows 100.
                    if (temp >= 100.00f) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponRandomMoneyMax.setText("");
                    } else if (temp == 0.00f && !text.toString().startsWith("0.")) {
                        showToast(getString(R.string.coupon_create_input_can_not_be_zero));
                        etCouponRandomMoneyMax.setText("");
                    }
                } catch (NumberFormatException ex) {

                }
            }
        });

        TextEditUtil.setPricePoint(etCouponRandomMoneyMin);
        etCouponRandomMoneyMin.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    float temp = Float.parseFloat(String.valueOf(text));
                    if (temp >= 100.00f) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_100));
                        etCouponRandomMoneyMin.setText("");
                    } else if (temp == 0.00f && !text.toString().startsWith("0.")) {
                        showToast(getString(R.string.coupon_create_input_can_not_be_zero));
                        etCouponRandomMoneyMin.setText("");
                    }
                } catch (NumberFormatException ex) {

                }
            }
        });

        etCouponBudgetAll.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    // The text is parsed as an integer, so a decimal budget throws and is left in
                    // place rather than rejected. Accepted range is 1 to 9999.
                    float budgetAll = Integer.parseInt(String.valueOf(text));
                    if (budgetAll >= 10000) {
                        showToast(getString(R.string.please_input_coupon_money_less_than_10000));
                        etCouponBudgetAll.setText("");
                    } else if (budgetAll == 0) {
                        showToast(getString(R.string.coupon_create_budget_all_chek_hint));
                        etCouponBudgetAll.setText("");
                    }
                } catch (NumberFormatException ex) {

                }
            }
        });

        etCouponCount.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                try {
                    int couponCount = Integer.parseInt(String.valueOf(text));
                    // A zero count is cleared without a toast. There is no else, so the second
                    // check still runs on the same parsed value; 0 is never above 1000, so only
                    // one branch applies.
                    if (couponCount == 0) {
                        etCouponCount.setText("");
                    }
                    if (couponCount > 1000) {
                        showToast(getString(R.string.please_input_coupon_count_less_than_1000));
                        etCouponCount.setText("");
                    }
                } catch (NumberFormatException ex) {

                }
            }
        });

        // These are added after the range watchers, so each check sees text that has already been
        // range-filtered. A field cleared by a range watcher triggers another check with the empty
        // value.
        bindCheckFormWatcher(etCouponBudgetAll);
        bindCheckFormWatcher(etCouponRandomMoneyMax);
        bindCheckFormWatcher(etCouponRandomMoneyMin);
        bindCheckFormWatcher(etCouponMoney);
        bindCheckFormWatcher(etCouponCount);
        bindCheckFormWatcher(etCouponUseCondition);
        bindCheckFormWatcher(etCouponGetCondition);

        // The valid-days and effective-time TextViews are set by dialogs rather than typing, but
        // they still re-run the form check when their text changes.
        bindCheckFormWatcher(tvCouponValidDays);
        bindCheckFormWatcher(tvCouponEffectiveTime);

        return view;
    }

    // Re-validates the whole form whenever the given field's text changes
    private void bindCheckFormWatcher(TextView textView) {
        textView.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Timber.v("check enable btn --text edit change");
                // This rebuilds the model from every field on each keystroke; unparseable fields
                // become 0 or "0" inside buildCouponModel.
                CouponCreateModel formModel = buildCouponModel();
                presenter.checkForm(formModel);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the status bar is made transparent, the header grows by the status-bar height so
        // its 40dp content sits below the bar. Example: 40dp at density 3 is 120px, plus a 72px
        // bar gives 192px.
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), rlHead)) {
            rlHead.getLayoutParams().height = ScreenUtil.dip2px(getActivity(), 40) + ScreenUtil.getStatusBarHeight(getActivity());
        }
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Injected views are nulled here, which is why several render methods null-check their
        // view before touching it.
        ButterKnife.reset(this);
    }

    @Override
    public void initViewData(CouponTemplateModel templateModel, String type) {
        // Type "2" fills the random-amount fields and type "1" fills the fixed-amount fields. Any
        // other type fills only the shared fields below.
        if ("2".equals(type)) {
            String temp = getString(R.string.coupon_create_form_budget_tip);
            // Only the first character of the tip string is colored red; the rest is appended
            // unchanged. The string must be non-empty, or substring throws.
            temp = FormatUtil.formatColorHtml(getContext(), temp.substring(0, 1), R.color.palette_hb_red) + temp.substring(1, temp.length());
            tvBudgetTip.setVisibility(View.VISIBLE);
            tvBudgetTip.setText(Html.fromHtml(temp));

            etCouponBudgetAll.setText(templateModel.getBudgetAll());
            etCouponRandomMoneyMin.setText(templateModel.getMinMoney());
            etCouponRandomMoneyMax.setText(templateModel.getMaxMoney());
        } else if ("1".equals(type)) {
            tvBudgetTip.setVisibility(View.GONE);
            etCouponMoney.setText(templateModel.getMinMoney());
            etCouponCount.setText(templateModel.getCouponCount());
        }
        etCouponGetCondition.setText(templateModel.getGetCondition());
        etCouponUseCondition.setText(templateModel.getUseCondition());
        tvCouponEffectiveTime.setText(templateModel.getEffectTime());
        tvCouponValidDays.setText(templateModel.getValidDay());
    }

    @Override
    public void showNumberPicker() {
        // The picker allows 1 to 60 days, and its selector wheel wraps around.
        final MaterialNumberPicker picker = new MaterialNumberPicker.Builder(getActivity())
                .minValue(1)
                .maxValue(60)
                .defaultValue(1)
                .backgroundColor(Color.WHITE)
                .separatorColor(Color.TRANSPARENT)
                .textColor(Color.BLACK)
                .textSize(20)
                .enableFocusability(false)
                .wrapSelectorWheel(true)
                .build();
        picker.setValue(selectedValidDays);

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.valid_time))
                .setView(picker)
                .setPositiveButton(getString(android.R.string.ok), (dialogInterface, i) -> {
                    // The chosen value is written to the text view, which triggers the form check
                    // through its watcher.
                    selectedValidDays = picker.getValue();

                    tvCouponValidDays.setText(String.valueOf(selectedValidDays));
                });

        dialog.show();
    }

    @Override
    public void renderHeaderTitle(String couponName) {
        if (tvCouponCreateFormHeaderTitle != null) {
            tvCouponCreateFormHeaderTitle.setText(couponName);
        }
    }

    @Override
    public void renderRandomBudgetForecast(String budget) {
        // Builds an HTML fragment with a red asterisk and a red forecast number; Html.fromHtml
        // renders the colors.
        String temp = FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_hb_red) +
                " 预计发出 " + FormatUtil.formatColorHtml(getContext(), budget, R.color.palette_hb_red) + " 个红包";
        tvCouponCreateFormRandomCountAbout.setText(Html.fromHtml(temp));
        // The grow-in animation runs only on the transition from GONE, so repeated forecast
        // updates change the text without re-animating.
        if (tvCouponCreateFormRandomCountAbout.getVisibility() == View.GONE) {
            tvCouponCreateFormRandomCountAbout.setVisibility(View.VISIBLE);
            // A pivot at the top makes the scale-in expand downward from the view's top edge.
            tvCouponCreateFormRandomCountAbout.setPivotY(0.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvCouponCreateFormRandomCountAbout, "scaleY", 0.0f, 1.0f);
            scaleY.setDuration(1000);
            scaleY.start();
        }

    }

    @Override
    public void renderConstantMoneyView() {
        llPartCouponInfo.setVisibility(View.VISIBLE);
        llCouponFormRandomMoneyType.setVisibility(View.GONE);
        tvCouponCreateFormRandomCountAbout.setVisibility(View.GONE);
        etCouponMoney.requestFocus();
    }

    @Override
    public void renderRandomMoneyView() {
        llPartCouponInfo.setVisibility(View.GONE);
        llCouponFormRandomMoneyType.setVisibility(View.VISIBLE);

        etCouponBudgetAll.requestFocus();
    }

    @Override
    public void renderEnableConfirmBtn(boolean isEnable) {
        if (tvConfirmCouponCreatePreview != null) {
            if (isEnable) {
                tvConfirmCouponCreatePreview.setBackgroundResource(R.color.palette_hb_red);
            } else {
                tvConfirmCouponCreatePreview.setBackgroundResource(R.color.palette_gray_athens);
            }
        }
    }

    @Override
    public void showTemplateTipDialog() {
        String title = getString(R.string.coupon_template_tip_title);
        // The dialog is kept in a field so the confirm callback can dismiss the same instance.
        tipDialog = DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(title)
                .setMsg(getString(R.string.coupon_template_tip_content))
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(() -> {
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                }).build(getContext());
        tipDialog.show();
    }

    @Override
    public void showTemplateTipView() {
        llTemplateTip.setVisibility(View.VISIBLE);
        llTemplateTip.setPivotY(0.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(llTemplateTip, "scaleY", 0.0f, 1.0f);
        scaleY.setDuration(1000);
        scaleY.start();
    }

    @OnClick(R.id.ibtn_template_tipclose)
    void clickTipClose() {
        llTemplateTip.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_confirm_coupon_create_preview)
    public void onPreviewClick() {
        // This ignores rapid repeat taps so only one create request goes out, in addition to
        // ButterKnife's debouncing.
        if (TouchUtil.isFastDoubleClick()) {
            return;
        }
        CouponCreateModel formModel = buildCouponModel();
        // buildCouponModel never returns null, so this guard never triggers as shown.
        if (formModel == null) {
            return;
        }

        presenter.confirmToCreate(formModel);
    }

    /**
     * Converts the form into a CouponCreateModel. Empty or unparseable numbers become 0, and empty
     * money strings become "0". The presenter validates the result.
     */
    private CouponCreateModel buildCouponModel() {
        CouponCreateModel couponCreateModel = new CouponCreateModel();
        try {
            couponCreateModel.setCouponMoney(Float.parseFloat(etCouponMoney.getText().toString()));
        } catch (NumberFormatException e) {
            couponCreateModel.setCouponMoney(0.00f);
        }

        try {
            couponCreateModel.setCouponCount(Integer.parseInt(etCouponCount.getText().toString()));
        } catch (NumberFormatException e) {
            couponCreateModel.setCouponCount(0);
        }

        // If the budget is not an integer, the exception skips the random min/max setters, leaving
        // those fields at the model's defaults.
        try {
            String tempStr = etCouponBudgetAll.getText().toString();
            if (!TextUtils.isEmpty(tempStr)) {
                couponCreateModel.setRandomBudgetAll(Integer.parseInt(tempStr));
            } else {
                couponCreateModel.setRandomBudgetAll(0);
            }

            tempStr = etCouponRandomMoneyMin.getText().toString();
            String tempStr2 = etCouponRandomMoneyMax.getText().toString();
            couponCreateModel.setRandomMin(TextUtils.isEmpty(tempStr) ? "0" : tempStr);
            couponCreateModel.setRandomMax(TextUtils.isEmpty(tempStr2) ? "0" : tempStr2);
        } catch (Exception ex) {

        }

        try {
            couponCreateModel.setCouponValidDay(Integer.parseInt(tvCouponValidDays.getText().toString()));
        } catch (NumberFormatException e) {
            couponCreateModel.setCouponValidDay(0);
        }

        String tempStr = etCouponUseCondition.getText().toString();
        couponCreateModel.setCouponUseConditionMoney(TextUtils.isEmpty(tempStr) ? "0" : tempStr);

        tempStr = etCouponGetCondition.getText().toString();
        couponCreateModel.setCouponGetConditionMoney(TextUtils.isEmpty(tempStr) ? "0" : tempStr);

        couponCreateModel.setCouponEffectTime(tvCouponEffectiveTime.getText().toString());

        return couponCreateModel;
    }

    @OnClick(R.id.tv_coupon_valid_days)
    public void onValidDayClick() {
        showNumberPicker();
    }

    /**
     * When focus leaves a non-empty amount field and the use condition is empty, the amount
     * rounded up is prefilled as the use condition. Example: 12.3 becomes 13.
     */
    @OnFocusChange(R.id.et_coupon_money)
    public void onCouponMoneyEditFocusChange(boolean hasFocus) {
        if (etCouponMoney != null) {
            String couponMoney = etCouponMoney.getText().toString();
            String useCondition = etCouponUseCondition.getText().toString();
            if (!hasFocus && !TextUtils.isEmpty(couponMoney)
                    && TextUtils.isEmpty(useCondition)) {
                // Text that does not parse as a number leaves the use condition empty.
                try {
                    int result = (int)Math.ceil(Double.parseDouble(couponMoney));
                    etCouponUseCondition.setText(String.valueOf(result));
                } catch (NumberFormatException ex) {

                }
            }
        }
    }

    @OnClick(R.id.rl_coupon_activity_effect_time)
    public void onClickEffectiveTime() {
        final String[] arr = new String[]{getString(R.string.coupon_valid_now)
                , getString(R.string.coupon_valid_tomorrow)};
        // The list position maps to the effect type code: 0 for the first option and 1 for the
        // second. Both lists must stay in the same order.
        List<String> effectTypeList = new ArrayList<>(2);
        effectTypeList.add("0");
        effectTypeList.add("1");
        DialogFactory.getListDialogBuilder()
                .setData(arr)
                .build(getActivity(), (position, dialog) -> {
                    tvCouponEffectiveTime.setText(arr[position]);
                    presenter.setCouponEffectType(effectTypeList.get(position));
                })
                .show();
    }

    /**
     * This prefills the use condition from the random maximum, rounded up, just as the
     * fixed-amount handler does.
     */
    @OnFocusChange(R.id.et_coupon_random_money_max)
    public void onRandomMoneyMaxFocusChange(boolean hasFocus) {
        if (etCouponRandomMoneyMax != null) {
            String couponRandomMoneyMax = etCouponRandomMoneyMax.getText().toString();
            String useCondition = etCouponUseCondition.getText().toString();
            if (!hasFocus && !TextUtils.isEmpty(couponRandomMoneyMax)
                    && TextUtils.isEmpty(useCondition)) {
                try {
                    int result = (int)Math.ceil(Double.parseDouble(couponRandomMoneyMax));
                    etCouponUseCondition.setText(String.valueOf(result));
                } catch (NumberFormatException ex) {

                }
            }
        }
    }

    @OnClick(R.id.ll_coupon_create_form_back)
    public void clickBack() {
        presenter.handleBack(true);
    }

}
