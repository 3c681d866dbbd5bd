/*
 * Collection screen that builds its whole layout in code: an amount display, a collect button and
 * a number keypad. The scan view and a result container are stacked above them in one FrameLayout.
 * Keypad presses edit the amount StringBuilder, and renderAmount copies it into the display after
 * each change. Collect parses the amount and shows the scan view only for a positive value. When
 * payment finishes, a result fragment fills the top container and covers both the keypad and the
 * scan view.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayResultFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.widget.KeyboardView;
import in.fenmevan.nearbymerchant.widget.ScanPayView;

/**
 * 收款: 用数字键盘输入金额, 点收款后滑出扫码页扫顾客的付款码; 顾客要扫码付时改为展示商户收款码;
 * 收款完成后在本页显示支付结果.
 */
public class AcquiringActivity extends BaseActivity implements HasComponent<PayComponent> {

    private static final String ARG_AMOUNT = "arg_amount";
    /**
     * 金额整数部分最多位数
     */
    private static final int MAX_INTEGER_DIGITS = 6;

    /**
     * The amount exactly as typed, in yuan, for example "12.5"; empty means nothing typed yet and
     * is displayed as 0.
     */
    private final StringBuilder amount = new StringBuilder();
    private TextView tvAmount;
    private ScanPayView scanPayView;
    private BaseFragment resultFragment;
    /**
     * Generated at runtime because the container comes from code, not from a layout resource.
     */
    private int resultContainerId;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AcquiringActivity.class);
    }

    /**
     * @param amount 预填的金额 (元), 可为 null
     */
    public static Intent getCallingIntent(Context context, String amount) {
        Intent intent = new Intent(context, AcquiringActivity.class);
        intent.putExtra(ARG_AMOUNT, amount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(getString(R.string.acquiring_title));

        String preset = getIntent().getStringExtra(ARG_AMOUNT);
        // The preset is appended as given, without the keypad's digit and decimal limits.
        if (!TextUtils.isEmpty(preset)) {
            amount.append(preset);
        }
        setContentView(buildContent());
        // Needed so the display shows the preset, or 0, before the first key press.
        renderAmount();
    }

    private View buildContent() {
        // Sizes below are dp values times density; for example, 20 dp at density 3.0 gives 60 px
        // of padding.
        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);

        LinearLayout input = new LinearLayout(this);
        input.setOrientation(LinearLayout.VERTICAL);
        input.setBackgroundColor(Color.WHITE);

        tvAmount = new TextView(this);
        tvAmount.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        tvAmount.setTextColor(Color.parseColor("#2F323A"));
        int padding = (int) (20 * density);
        tvAmount.setPadding(padding, padding, padding, padding);
        // Height 0 with weight 1 lets the amount text take whatever height the button and keypad
        // leave.
        input.addView(tvAmount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView btnCollect = new TextView(this);
        btnCollect.setText(R.string.acquiring_collect);
        btnCollect.setGravity(Gravity.CENTER);
        btnCollect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        btnCollect.setTextColor(Color.WHITE);
        btnCollect.setBackgroundResource(R.color.palette_orange);
        btnCollect.setOnClickListener(v -> startScanPay());
        input.addView(btnCollect, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (52 * density)));

        KeyboardView keyboardView = new KeyboardView(this);
        keyboardView.setKeyboardListener(new KeyboardView.KeyboardClickListener() {
            @Override
            public void clickButton(String digit) {
                inputDigit(digit);
            }

            @Override
            public void clickPoint() {
                inputPoint();
            }

            @Override
            public void clickDelDown() {
                deleteLast();
            }

            @Override
            public void clickDelUp() {
            }
        });
        input.addView(keyboardView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(input, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The scan page sits on top, off screen until show() slides it in.
        scanPayView = new ScanPayView(this);
        scanPayView.setVisibility(View.GONE);
        root.addView(scanPayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Added last, so it is drawn above both the keypad and the scan view once a result
        // fragment fills it.
        FrameLayout fragmentContainer = new FrameLayout(this);
        resultContainerId = View.generateViewId();
        fragmentContainer.setId(resultContainerId);
        root.addView(fragmentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    //region 金额输入

    private void inputDigit(String digit) {
        int point = amount.indexOf(".");
        // Length minus the point index counts the point and its decimals: "12.34" gives 5 - 2 = 3,
        // so a third decimal is refused, while "12.3" gives 2 and takes one more digit.
        if (point >= 0) {
            // Two decimal places at most.
            if (amount.length() - point > 2) {
                return;
            }
        } else {
            // Without a point the integer part is the whole string, so "123456" refuses a seventh
            // digit; a lone "0" is replaced before that limit is checked.
            if ("0".equals(amount.toString())) {
                // A leading zero is replaced, so "0" then "5" gives "5".
                amount.setLength(0);
            } else if (amount.length() >= MAX_INTEGER_DIGITS) {
                return;
            }
        }
        amount.append(digit);
        renderAmount();
    }

    private void inputPoint() {
        if (amount.indexOf(".") >= 0) {
            return;
        }
        // An empty amount becomes "0." so the text never starts with a bare point.
        if (amount.length() == 0) {
            amount.append("0");
        }
        amount.append(".");
        renderAmount();
    }

    private void deleteLast() {
        // Deleting from empty does nothing; deleting from "12." removes the point and gives "12".
        if (amount.length() > 0) {
            amount.deleteCharAt(amount.length() - 1);
            renderAmount();
        }
    }

    private void renderAmount() {
        // Shows 0 for an empty amount without writing it into the builder, so the next digit
        // starts a new number.
        tvAmount.setText(amount.length() == 0 ? "0" : amount.toString());
    }

    /**
     * 金额大于 0 时开始扫码收款
     */
    private void startScanPay() {
        double value;
        try {
            // Empty text or a lone point throws NumberFormatException and counts as 0; "0." and
            // "0.00" also parse to 0, so each of these shows the hint instead of scanning.
            value = Double.parseDouble(amount.toString());
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            showToast(getString(R.string.acquiring_input_amount_hint));
            return;
        }
        scanPayView.setVisibility(View.VISIBLE);
        // the scan page takes the amount in cents
        scanPayView.show(MoneyUtil.convertToUnitPrice(amount.toString(), this));
    }

    //endregion

    /**
     * 顾客要扫码付款: 收起扫码页, 展示商户收款码
     */
    public void changeQrcodePay(String amount) {
        scanPayView.hide();
        startNearActivity(MerchantQrcodeScanActivity.getCallingIntent(this));
    }

    /**
     * 收款完成, 在本页显示结果
     */
    public void goToPayResultActivity(boolean fromScan, TradeModel tradeModel) {
        resultFragment = PayResultFragment.createFragment(true, tradeModel);
        // commitAllowingStateLoss still shows the result if the activity state was already saved,
        // where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(resultContainerId, resultFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // No BaseActivity-managed fragment, since the layout is set by hand in onCreate.
        return null;
    }

    @Override
    public PayComponent getComponent() {
        // A new component is built on every call, so component-scoped objects are not shared
        // between callers.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .payModule(new PayModule())
                .build();
    }
}
