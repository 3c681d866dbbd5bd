/*
 * Runs the first page of the special-sale creation form: title, description, picture, original and
 * discount price, quantity, validity days, redeem hours and shop phone. Views are bound after
 * inflation, the presenter is injected on attach and is handed the view, arguments and edit fields
 * in initView; from then on the fragment mostly collects trimmed field text and passes it to
 * presenter methods, which return error or hint strings. The presenter pushes results back through
 * the SpecialSaleCreateView setters. Focus loss on either price field triggers a price-ratio
 * check, and the preview button hands the form, with any validation error, to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeChooseDialog;
import in.fenmevan.nearbymerchant.ui.custom.diaog.TimeSetListener;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleCreateView;
import in.fenmevan.nearbymerchant.widget.edit.NumInputFilterEditText;

/**
 * Fields stay protected so subclasses and the matching view injector can read and assign them.
 */
public class SpecialSaleCreateFragment extends BaseFragment<SpecialSaleCreatePresenter> implements SpecialSaleCreateView {
    @InjectView(R.id.tv_preview)
    protected TextView tvPreview;
    @InjectView(R.id.iv_capture)
    protected CommonUploadImageView ivCapture;
    @InjectView(R.id.et_title)
    protected EditText etTitle;
    @InjectView(R.id.et_desc)
    protected EditText etDesc;
    @InjectView(R.id.et_origin_price)
    protected NumInputFilterEditText etOriginPrice;
    @InjectView(R.id.et_discount_price)
    protected NumInputFilterEditText etDiscountPrice;
    @InjectView(R.id.et_quantity)
    protected NumInputFilterEditText etQuantity;
    @InjectView(R.id.tv_validate_days)
    protected TextView tvValidateDays;
    @InjectView(R.id.tv_validate_date)
    protected TextView tvValidateDate;
    @InjectView(R.id.tv_redeem)
    protected TextView tvRedeem;
    @InjectView(R.id.tv_redeem_duration)
    protected TextView tvRedeemDuration;
    @InjectView(R.id.ll_note)
    protected LinearLayout llNote;
    @InjectView(R.id.tv_last_input_count)
    protected TextView tvLastInputCount;
    /**
     * Drives only the remaining-character counter; this class does not itself stop longer input.
     */
    private final int maxDescLength = 100;
    /**
     * Applied as the upper input limit to both price fields in initView.
     */
    private final int maxPrice = 10000;
    @InjectView(R.id.et_shop_phone)
    EditText etShopPhone;
    /**
     * Both dialogs are created on first use and reused afterwards, so their listeners and list
     * contents are fixed at the first open.
     */
    private TimeChooseDialog redeemDurationDialog;
    private Dialog validateDaysDialog;

    public static SpecialSaleCreateFragment newInstance() {
        return new SpecialSaleCreateFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.notify_special_sale));
        // The back arrow closes the whole hosting activity, not just this fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_create, container, false);

        // Binds fields and listeners to the fresh layout; initView later depends on all of them
        // being non-null.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
        // The host activity must implement Interaction; any other host fails at attach time with a
        // RuntimeException instead of later inside the presenter.
        if (getActivity() instanceof Interaction) {
            presenter.setInteraction((Interaction) getActivity());
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement NotifyCouponListView.InteractionListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (etOriginPrice != null) {
            etOriginPrice.onDestroy();
        }
        if (etDiscountPrice != null) {
            etDiscountPrice.onDestroy();
        }
        if (etQuantity != null) {
            etQuantity.onDestroy();
        }
    }

    /**
     * Runs once the activity exists, with views bound and presenter injected; subclasses override
     * it and call through to keep this setup.
     */
    protected void initView() {
        ivCapture.setInitialImg(R.drawable.ic_camera);
        ivCapture.setInitialBackground(R.drawable.shape_gray_edge);
        // Seeds the counter from the current text, so an empty field shows 100/100 before the user
        // types anything.
        onDescTextChanged(etDesc.getText().toString());
        etOriginPrice.setMaxInputNum(maxPrice);
        etDiscountPrice.setMaxInputNum(maxPrice);

        // The preview button starts gray; the presenter switches it back through setPreBtnState.
        setPreBtnState(false);

        // setView must come before init and addEditListener so the presenter can call back into
        // this fragment while it initialises.
        presenter.setView(this);

        presenter.init(getArguments(), ivCapture);

        // The presenter watches these six fields; the price and quantity fields are the same
        // numeric-filter widgets limited above.
        presenter.addEditListener(etTitle, etDesc, etOriginPrice, etDiscountPrice, etQuantity, etShopPhone);
    }

    /**
     * Only the background colour changes; the click listener stays attached, so the preview
     * handler still runs while the button looks disabled.
     */
    @Override
    public void setPreBtnState(boolean isClickable) {
        if (isClickable) {
            tvPreview.setBackgroundResource(R.color.palette_orange);
        } else {
            tvPreview.setBackgroundResource(R.color.palette_gray);
        }
    }

    /**
     * Returns whatever performValidateForm returns for the trimmed text of all six fields; the
     * same collection is repeated in onClickPreviewBtn.
     */
    @Override
    public String validateForm() {
        String title = etTitle.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String originPrice = etOriginPrice.getText().toString().trim();
        String discountPrice = etDiscountPrice.getText().toString().trim();
        String quantity = etQuantity.getText().toString().trim();
        String phone = etShopPhone.getText().toString().trim();
        return presenter.performValidateForm(title, desc, originPrice, discountPrice, quantity, phone);
    }

    @OnClick(R.id.tv_redeem_duration)
    public void onClickRedeemDuration() {
        // The time picker allows start and end between 05:00 and 22:59 and forwards a confirmed
        // choice to the presenter; cancelling does nothing.
        if (null == redeemDurationDialog) {
            redeemDurationDialog = (TimeChooseDialog) DialogFactory.getTimeChooseDialogBuilder()
                    .setStartTime(5, 00).setEndTime(22, 59).build(getContext(), new TimeSetListener() {

                        @Override
                        public void onSetTime(int startHour, int startMin, int endHour, int endMin) {
                            presenter.chooseRedeemTime(startHour, startMin, endHour, endMin);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

        // Each array holds hour then minute as strings, for example {"09","30"} becomes 9 and 30
        // below; Integer.parseInt throws if an element is not a number.
        String[] startTime = presenter.getRedeemStartTime();
        String[] endTime = presenter.getRedeemEndTime();
        // The dialog is shown first and then set to the presenter's current times, so it opens on
        // the previously chosen range each time.
        redeemDurationDialog.show();
        redeemDurationDialog
                .setCurrentTime(Integer.parseInt(startTime[0]), Integer.parseInt(startTime[1]), Integer.parseInt(endTime[0]), Integer.parseInt(endTime[1]));
    }

    @OnClick(R.id.tv_check_example)
    public void onClickCheckExampleBtn() {
        // Reports a named analytics event through NearStatistic before the presenter handles the
        // example request.
        NearStatistic.onSdkEvent(getActivity(), "SALE_CREATE_SAMPLE_COUNT");
        presenter.checkExample();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come back to this fragment first and are handed unchanged to the presenter,
        // which owns any request codes.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        etOriginPrice.removeConditionListener();
        // After this reset the bound fields are null until the next inject, which is why the text
        // and focus handlers check for null.
        ButterKnife.reset(this);
    }

    @Override
    public void setValidateDays(String daysRange) {
        tvValidateDays.setText(daysRange);
    }

    @Override
    public void setValidateDate(String date) {
        tvValidateDate.setText(date);
    }

    @Override
    public void setValidateTime(String time) {
        tvRedeemDuration.setText(time);
    }

    @Override
    public CommonUploadImageView getUploadView() {
        return ivCapture;
    }

    @Override
    public void setMaxQuantityCount(int num, String hint) {
        etQuantity.setMaxInputNumAndTip(num, hint);
    }

    @OnTextChanged(R.id.et_desc)
    public void onDescTextChanged(CharSequence s) {
        // The description watcher can fire when the counter view is not bound, and this early
        // return keeps that from failing.
        if (tvLastInputCount == null) {
            return;
        }
        
        int count;

        // Counts remaining characters: 30 typed characters give 70 and show "70/100"; empty or
        // null text shows "100/100". Text over 100 characters would show a negative count.
        if (!TextUtils.isEmpty(s)) {
            count = maxDescLength - s.length();
        } else {
            count = maxDescLength;
        }
        tvLastInputCount.setText(String.format("%d/%d", count, maxDescLength));
    }

    @OnClick(R.id.tv_preview)
    void onClickPreviewBtn() {
        String title = etTitle.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String originPrice = etOriginPrice.getText().toString().trim();
        String discountPrice = etDiscountPrice.getText().toString().trim();
        String quantity = etQuantity.getText().toString().trim();
        String phone = etShopPhone.getText().toString().trim();
        // The error text is not acted on here; it travels with the form values to the presenter,
        // which decides whether to show it or move on.
        String errorText = presenter.performValidateForm(title, desc, originPrice, discountPrice, quantity, phone);

        toNextPage(title, desc, originPrice, discountPrice, quantity, phone, errorText);
    }


    /**
     * Protected so a subclass can change what the preview step does; this version records an
     * analytics event and asks the presenter to confirm the preview.
     */
    protected void toNextPage(String title, String desc, String originPrice, String discountPrice, String quantity, String phone, String errorText) {
        NearStatistic.onSdkEvent(getContext(), "SALE_CREATE_NEXT_COUNT");
        presenter.confirmPreview(title, desc, originPrice, discountPrice, quantity, phone, errorText);

    }

    @OnFocusChange(R.id.et_origin_price)
    public void onOriginPriceFocusChange(boolean isFocus) {
        // Checks only on losing focus, and only when both price fields are bound, so the ratio is
        // compared once the user leaves either field.
        if (!isFocus && etOriginPrice != null && etDiscountPrice != null) {
            String originPrice = etOriginPrice.getText().toString().trim();
            String discountPrice = etDiscountPrice.getText().toString().trim();
            // An empty or null message means the pair passed; anything else is shown as a toast
            // and the input is left as typed.
            String msg = presenter.checkPriceRatio(originPrice, discountPrice);
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }
    }

    @OnFocusChange(R.id.et_discount_price)
    public void onDiscountPriceFocusChange(boolean isFocus) {
        if (!isFocus && etOriginPrice != null && etDiscountPrice != null) {
            String originPrice = etOriginPrice.getText().toString().trim();
            String discountPrice = etDiscountPrice.getText().toString().trim();
            String msg = presenter.checkPriceRatio(originPrice, discountPrice);
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }
    }

    @OnClick(R.id.tv_validate_days)
    public void onClickValidateDays() {
        // The day list comes from the presenter once, when the dialog is first built.
        if (null == validateDaysDialog) {
            validateDaysDialog = DialogFactory.getListDialogBuilder()
                    .setAdapter(new ListAdapter(getContext(), presenter.getValidateDayList()))
                    .build(getContext(), (position, view) -> {
                        validateDaysDialog.dismiss();
                        presenter.chooseRedeemDay(position);
                    });
        }
        validateDaysDialog.show();
        // The window is sized after show to 80% of screen width and 60% of height, for example 864
        // by 1152 pixels on a 1080 by 1920 screen.
        validateDaysDialog.getWindow().setLayout((int) (ScreenUtil.getScreenWidth(getContext()) * 0.8),
                (int) (ScreenUtil.getScreenHeight(getContext()) * 0.6));
    }
}
