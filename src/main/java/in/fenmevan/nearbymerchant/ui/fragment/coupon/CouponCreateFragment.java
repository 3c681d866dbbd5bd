/*
 * First step of building a coupon: the merchant enters a title, picks start and end dates and
 * chooses a random or constant money type, then moves on with Next. The fragment is a passive view
 * for CouponCreatePresenter, which holds the state and decides what to show. onAttach injects
 * dependencies and hands the presenter this view, onCreateView binds views and wires title edits,
 * and onActivityCreated starts the presenter with the fragment arguments. Clicks are forwarded to
 * the presenter, which calls back into render, enable, picker and animation methods. The two
 * animator sets live in fields so the stop methods and onDestroyView can cancel them.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

/**
 * 创建优惠券 创建模块 Fragment
 */
public class CouponCreateFragment extends BaseFragment<CouponCreatePresenter> implements CouponCreateView {

    @InjectView(R.id.et_coupon_create_title)
    EditText                   etCouponCreateTitle;
    @InjectView(R.id.tv_coupon_create_start_time)
    TextView                   tvCouponCreateStartTime;
    @InjectView(R.id.tv_coupon_create_end_time)
    TextView                   tvCouponCreateEndTime;
    @InjectView(R.id.iv_coupon_create_cb_random_type)
    ImageView                  ivCouponCreateCbRandomType;
    @InjectView(R.id.iv_coupon_create_cb_constant_type)
    ImageView                  ivCouponCreateCbConstantType;
    @InjectView(R.id.tv_coupon_create_next)
    TextView                   tvCouponCreateNext;
    @InjectView(R.id.iv_coupon_create_start_time_bg)
    ImageView                  ivCouponCreateStartTimeBg;
    @InjectView(R.id.iv_coupon_create_end_time_bg)
    ImageView                  ivCouponCreateEndTimeBg;
    @InjectView(R.id.ll_coupon_create_base)
    LinearLayout               llCouponCreateBase;

    /**
     * Keys under which createFragment stores its arguments; the whole bundle is passed to
     * presenter.init.
     */
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";
    public static final String ARG_COUPON_TYPE = "coupon_type";

    /**
     * Null until the matching start method runs; kept so the animation can be cancelled later.
     */
    private AnimatorSet focusTitleAnimatorSet;
    private AnimatorSet timeChooseAnimatorSet;

    /**
     * Held in a field so the item callback, built before the dialog exists, can dismiss it.
     */
    private Dialog regularEndTimeDialog;

    /**
     * Passing values through setArguments keeps them available if the system recreates the
     * fragment.
     */
    public static CouponCreateFragment createFragment(long currentServerTime, String couponType) {
        Bundle arg = new Bundle();
        arg.putLong(ARG_CURRENT_SERVER_TIME, currentServerTime);
        arg.putString(ARG_COUPON_TYPE, couponType);
        CouponCreateFragment couponCreateFragment = new CouponCreateFragment();
        couponCreateFragment.setArguments(arg);
        return couponCreateFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        Timber.v("onAttach");
        super.onAttach(activity);
        // presenter is filled by inject, so setView must come after it.
        if (activity != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView");
        View couponCreateView = inflater.inflate(R.layout.fragment_coupon_create, null);
        // Binding must happen before any of the view fields below are used.
        ButterKnife.inject(this, couponCreateView);

        // The time backgrounds stay hidden until startTimeChooseFocus makes them visible.
        ivCouponCreateStartTimeBg.setVisibility(View.GONE);
        ivCouponCreateEndTimeBg.setVisibility(View.GONE);

        // Next stays disabled until the presenter calls enableNext(true).
        tvCouponCreateNext.setEnabled(false);

        // Each edit sends the full current title and re-runs the check, so clearing the text can
        // disable Next again.
        etCouponCreateTitle.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String title = s.toString();
                presenter.setCouponActivityTitle(title);
                presenter.checkEnableNext();
            }
        });

        return couponCreateView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.v("onActivityCreated");
        ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), llCouponCreateBase);
        setHasAppBar(false);
        // Runs after the views are bound, because the presenter may call back render or animation
        // methods right away.
        presenter.init(getArguments());
    }

    @Override
    public void startFocusTitleInput() {
        // Both axes grow to 1.02 and return to 1 over the 1000 ms duration, giving a slight pulse
        // on the title field.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(etCouponCreateTitle, "scaleX", 1f, 1.02f, 1f);
        anim1.setRepeatMode(ObjectAnimator.REVERSE);
        // -1 equals ValueAnimator.INFINITE, so the pulse runs until stopFocusTitleInput or
        // onDestroyView cancels it.
        anim1.setRepeatCount(-1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(etCouponCreateTitle, "scaleY", 1f, 1.02f, 1f);
        anim2.setRepeatMode(ObjectAnimator.REVERSE);
        anim2.setRepeatCount(-1);
        focusTitleAnimatorSet = new AnimatorSet();
        focusTitleAnimatorSet.playTogether(anim1, anim2);
        focusTitleAnimatorSet.setDuration(1000);
        focusTitleAnimatorSet.start();
    }

    @Override
    public void stopFocusTitleInput() {
        // Guards a stop that arrives before any start.
        if (focusTitleAnimatorSet != null) {
            focusTitleAnimatorSet.cancel();
        }
    }

    @Override
    public void startTimeChooseFocus() {
        // The images must be visible first or the alpha fade would not show.
        ivCouponCreateStartTimeBg.setVisibility(View.VISIBLE);
        ivCouponCreateEndTimeBg.setVisibility(View.VISIBLE);

        // Alpha goes 0 to 1 to 0 over 1800 ms and repeats without end, so both time fields blink
        // together.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(ivCouponCreateStartTimeBg, "alpha", 0f, 1.0f, 0f);
        anim1.setRepeatMode(ObjectAnimator.REVERSE);
        anim1.setRepeatCount(-1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(ivCouponCreateEndTimeBg, "alpha", 0f, 1.0f, 0f);
        anim2.setRepeatMode(ObjectAnimator.REVERSE);
        anim2.setRepeatCount(-1);
        timeChooseAnimatorSet = new AnimatorSet();
        timeChooseAnimatorSet.playTogether(anim1, anim2);
        timeChooseAnimatorSet.setDuration(1800);
        timeChooseAnimatorSet.start();
    }

    @Override
    public void stopTimeChooseFocus() {
        // Hidden again so the backgrounds do not stay frozen at whatever alpha the cancel left
        // them.
        ivCouponCreateStartTimeBg.setVisibility(View.GONE);
        ivCouponCreateEndTimeBg.setVisibility(View.GONE);

        if (timeChooseAnimatorSet != null) {
            timeChooseAnimatorSet.cancel();
        }
    }

    @Override
    public String getTitle() {
        return etCouponCreateTitle.getText().toString();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views are released stops endless animators from keeping the old
        // views alive.
        if (focusTitleAnimatorSet != null) {
            focusTitleAnimatorSet.cancel();
        }
        if (timeChooseAnimatorSet != null) {
            timeChooseAnimatorSet.cancel();
        }
        super.onDestroyView();
        // Nulls the bound fields, which is why renderEndTimeText and renderStartTime check for
        // null.
        ButterKnife.reset(this);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press so the exit dialog appears instead of leaving the
        // screen.
        showExitDialog();
        return true;
    }

    @Override
    public void renderActivityStartTime(String time) {
        tvCouponCreateStartTime.setText(time);
    }

    @Override
    public void showEndDatePicker(long minDate, long maxDate, String defaultDate) {
        // The picker's month is zero-based and is passed to the presenter unchanged.
        showDatePicker(minDate, maxDate, defaultDate, (view, year, monthOfYear, dayOfMonth) -> {
            presenter.chooseEndTime(year, monthOfYear, dayOfMonth);
        });
    }

    @Override
    public void showStartDatePicker(long minDate, long maxDate, String defaultDate) {
        showDatePicker(minDate, maxDate, defaultDate, (view, year, monthOfYear, dayOfMonth) -> {
            presenter.chooseStartTime(year, monthOfYear, dayOfMonth);
        });
    }

    private void showDatePicker(long minDate, long maxDate, String defaultDate, DatePickerDialog.OnDateSetListener listener) {
        // defaultDate must be in yyyy-MM-dd form; it sets the date the dialog opens on.
        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        calendar.setTime(DateUtil.strToDate(defaultDate, "yyyy-MM-dd"));
        // Calendar.MONTH is zero-based like the dialog expects, so a date in the third month opens
        // with month index 2.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // minDate and maxDate are epoch milliseconds that limit which days can be picked.
        dialog.getDatePicker().setMinDate(minDate);
        dialog.getDatePicker().setMaxDate(maxDate);
        dialog.show();
    }

    @Override
    public void showExitDialog() {
        presenter.showExitDialog();
    }

    @Override
    public void renderEndTimeText(String time) {
        // Skips the update when the presenter calls back after the view has been reset.
        if (tvCouponCreateEndTime != null) {
            tvCouponCreateEndTime.setText(time);
        }
    }

    @Override
    public void renderStartTime(String time) {
        if (tvCouponCreateStartTime != null) {
            tvCouponCreateStartTime.setText(time);
        }
    }

    @Override
    public void enableNext(boolean enable) {
        tvCouponCreateNext.setEnabled(enable);
    }

    @Override
    public void hideSoftKeyBoard() {
        InputTypeUtil.closeSoftKeyBoard(getActivity(), etCouponCreateTitle);
    }

    @OnClick(R.id.tv_coupon_create_end_time)
    public void clickEndTime() {
        hideSoftKeyBoard();
        showRegularEndTimeDialog();
    }

    private void showRegularEndTimeDialog() {
        // Shows the presenter's list of end time choices; the chosen position goes back to the
        // presenter after the dialog closes.
        regularEndTimeDialog = DialogFactory.getListDialogBuilder().setData(presenter.getRegularEndTimeChooseList()).build(getContext(), (index, dialogInterface) -> {
            regularEndTimeDialog.dismiss();
            presenter.chooseRegularEndTime(index);
        });
        regularEndTimeDialog.show();
    }

    @OnClick(R.id.tv_coupon_create_start_time)
    public void clickStartTime() {
        // Closes the keyboard first so it does not cover the picker the presenter may open.
        hideSoftKeyBoard();
        presenter.clickStartTimeChoose();
    }

    @OnClick(R.id.ll_coupon_create_check_random)
    public void clickRandom() {
        hideSoftKeyBoard();
        // Only the icons are swapped here; the chosen type is kept in the presenter as "2" for
        // random and "1" for constant.
        ivCouponCreateCbRandomType.setImageResource(R.drawable.ic_checkbox_sel);
        ivCouponCreateCbConstantType.setImageResource(R.drawable.ic_checkbox);
        presenter.setCouponMoneyType("2");
        // Re-checked because the money type is one of the inputs that can enable Next.
        presenter.checkEnableNext();
    }

    @OnClick(R.id.ll_coupon_create_check_constant)
    public void clickConstant() {
        hideSoftKeyBoard();
        ivCouponCreateCbRandomType.setImageResource(R.drawable.ic_checkbox);
        ivCouponCreateCbConstantType.setImageResource(R.drawable.ic_checkbox_sel);
        presenter.setCouponMoneyType("1");
        presenter.checkEnableNext();
    }

    @OnClick(R.id.ll_coupon_create_back)
    public void clickBack() {
        showExitDialog();
    }

    @OnClick(R.id.ll_coupon_create_help)
    public void clickHelp() {
        presenter.clickHelp();
    }

    @OnClick(R.id.tv_coupon_create_next)
    public void clickNext() {
        presenter.clickNext();
    }
}
