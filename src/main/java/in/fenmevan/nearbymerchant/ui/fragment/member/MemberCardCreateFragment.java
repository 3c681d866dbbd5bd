/*
 * Shows the form for creating or modifying a member card activity: a points threshold amount, a
 * present name and price, start and expire dates, a point-type grid and a gather-more-points
 * check. The fragment acts as a passive view. It forwards user events to
 * MemberCardCreatePresenter, and the presenter calls back the render and show methods. One of the
 * two factory methods fills the arguments, and presenter.init reads them once the activity exists.
 * The validation conditions on the edit fields report back through ConditionListener: textChange
 * asks the presenter to recheck the complete button, and conditionError greys it. Listeners and
 * bindings are removed in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberPointsChooseAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;
import in.fenmevan.nearbymerchant.widget.edit.ConditionEmpty;
import in.fenmevan.nearbymerchant.widget.edit.ConditionInteger;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNotPoint;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNotZero;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNumber;
import in.fenmevan.nearbymerchant.widget.edit.ConditionNumberic;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;
import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the condition listener of all three edit fields, so their validation results
 * arrive in conditionError and textChange.
 */
public class MemberCardCreateFragment extends BaseFragment<MemberCardCreatePresenter> implements
        MemberCardCreateView, NearEditText.ConditionListener {

    /**
     * Argument keys: createFragment fills type, max days, start limit and server time;
     * createModifyFragment fills type, activity id and the info parcelable.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_ACTIVITY_ID = "activity_Id";
    public static final String ARG_INFO_PARCELABLE = "info_modify";
    public static final String ARG_ACTIVITY_MAX_DAYS = "activity_max_days";
    public static final String ARG_START_DAYS_LIMIT = "start_days_limit";
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";

    /**
     * Values stored under ARG_TYPE. onInitAppBar shows the update title only for TYPE_MODIFY_OLD.
     */
    public static final int TYPE_CREATE_NEW = 1;
    public static final int TYPE_MODIFY_OLD = 2;

    @InjectView(R.id.et_member_card_create_get_point_price)
    NearEditText etMemberCardCreateGetPointPrice;
    @InjectView(R.id.et_member_card_create_present_name)
    NearEditText etMemberCardCreatePresentName;
    @InjectView(R.id.et_member_card_create_present_price)
    NearEditText etMemberCardCreatePresentPrice;
    @InjectView(R.id.tv_member_card_create_expire_time)
    TextView tvMemberCardCreateExpireTime;
    @InjectView(R.id.tv_member_card_create_start_time)
    TextView tvMemberCardCreateStartTime;
    @InjectView(R.id.tv_member_card_create_complete)
    TextView tvMemberCardCreateComplete;
    @InjectView(R.id.gv_member_card_create_points)
    NoScrollGridView gvMemberCardCreatePoints;
    @InjectView(R.id.iv_member_card_create_more_points_check)
    ImageView ivMemberCardCreateMorePointsCheck;
    @InjectView(R.id.tv_member_card_create_multiple_points_check_label)
    TextView tvMemberCardCreateMultiplePointsCheckLabel;
    @InjectView(R.id.ll_member_card_crate_start_time)
    RelativeLayout rlStartTime;
    @InjectView(R.id.member_card_create_tv_big_data_des)
    TextView tvBigDataDes;

    /**
     * Kept in a field because clearListeners must pass this same instance to
     * removeTextChangedListener.
     */
    private NearTextWatcher expireTimeWatcher;

    /**
     * Created on the first points render and nulled in onDestroyView, so a recreated view gets a
     * new adapter bound to its new grid.
     */
    private MemberPointsChooseAdapter pointsAdapter;

    /**
     * Create mode: stores the server time and the two day limits for the presenter's date range
     * logic, and no activity id or info.
     */
    public static MemberCardCreateFragment createFragment(long currentServerTime,
                                                          int startDaysLimit,
                                                          int activityDaysLimit) {
        MemberCardCreateFragment fragment = new MemberCardCreateFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, TYPE_CREATE_NEW);
        bundle.putInt(ARG_ACTIVITY_MAX_DAYS, activityDaysLimit);
        bundle.putInt(ARG_START_DAYS_LIMIT, startDaysLimit);
        bundle.putLong(ARG_CURRENT_SERVER_TIME, currentServerTime);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Modify mode: stores the existing card info and its activity id, but no server time or day
     * limits.
     */
    public static MemberCardCreateFragment createModifyFragment(MemberCardPreviewPcl info,
                                                                String activityId) {
        MemberCardCreateFragment fragment = new MemberCardCreateFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, TYPE_MODIFY_OLD);
        bundle.putString(ARG_ACTIVITY_ID, activityId);
        bundle.putParcelable(ARG_INFO_PARCELABLE, info);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        // The back arrow and the hardware back key both go through presenter.handleBack.
        appBar.setLeftNavigation(R.drawable.btn_back_purple, v -> presenter.handleBack());
        // Needs arguments from a factory method; any type other than TYPE_MODIFY_OLD gets the
        // create title.
        appBar.setTitle(getString(getArguments().getInt(ARG_TYPE) == TYPE_MODIFY_OLD ? R.string.member_card_update_title : R.string.member_card_create_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return presenter.handleBack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter field is filled by the component injection, so it must come before
        // setView; the context check skips both when there is no context.
        if (context != null) {
            ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_card_create,
                container, false);
        // Binds fields and listeners through the view injector; every field use below depends on
        // this call.
        ButterKnife.inject(this, rootView);

        etMemberCardCreateGetPointPrice.requestFocus();

        // These two condition instances are shared by the amount field and the present price
        // field.
        ConditionNotZero notZeroCondition =
                new ConditionNotZero(
                        getString(R.string.member_card_create_presente_price_can_not_be_zero));
        ConditionNumber numberCondition =
                new ConditionNumber(
                        getString(R.string.member_card_create_present_price_error_msg));

        // The amount gets five conditions in this order: empty, no decimal point, integer format,
        // not zero, number. The last two are the shared instances.
        etMemberCardCreateGetPointPrice.addCondition(
                new ConditionEmpty(
                        getString(R.string.member_card_create_condition_money_empty)))
                .addCondition(
                        new ConditionNotPoint(
                                getString(R.string.member_card_creat_only_integer)))
                            .addCondition(
                                    new ConditionInteger(
                                            getString(R.string.member_card_create_condition_money_format)))
                                    .addCondition(notZeroCondition)
                                    .addCondition(numberCondition);

        etMemberCardCreateGetPointPrice.addConditionListener(this);


        // The present name only has to be non-empty.
        etMemberCardCreatePresentName.addCondition(new ConditionEmpty(
                getString(R.string.member_card_create_preset_name_empty)));

        etMemberCardCreatePresentName.addConditionListener(this);

        // The present price uses ConditionNumberic in place of the no-decimal-point and integer
        // checks given to the amount, and otherwise shares its not-zero and number conditions.
        etMemberCardCreatePresentPrice.addCondition(new ConditionEmpty(
                getString(R.string.member_card_create_presente_price_empty)))
                .addCondition(
                        new ConditionNumberic(
                                getString(R.string.member_card_create_presente_price_format)))
                        .addCondition(notZeroCondition)
                        .addCondition(numberCondition);

        etMemberCardCreatePresentPrice.addConditionListener(this);

        // The expire time is a plain TextView without conditions, so this watcher sends its text
        // changes to textChange. Button state then follows a picked or cleared date.
        expireTimeWatcher = new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                MemberCardCreateFragment.this.textChange();
            }
        };
        tvMemberCardCreateExpireTime.addTextChangedListener(expireTimeWatcher);

        // Grid positions start at 0 and the presenter receives position + 1, so the first cell
        // sends 1 and the third sends 3.
        gvMemberCardCreatePoints.setOnItemClickListener((parent, view, position, id) ->
                presenter.clickPointType(position + 1));

        return rootView;
    }

    /**
     * The null guards let this run even when the fields were never bound. onDestroyView calls it
     * before ButterKnife.reset nulls them.
     */
    private void clearListeners() {
        if (etMemberCardCreateGetPointPrice != null) {
            etMemberCardCreateGetPointPrice.removeConditionListener();
        }

        if (etMemberCardCreatePresentName != null) {
            etMemberCardCreatePresentName.removeConditionListener();
        }

        if (etMemberCardCreatePresentPrice != null) {
            etMemberCardCreatePresentPrice.removeConditionListener();
        }

        if (tvMemberCardCreateExpireTime != null) {
            tvMemberCardCreateExpireTime.removeTextChangedListener(expireTimeWatcher);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the view is built, so the presenter's render callbacks during init find bound
        // fields.
        presenter.init(getArguments());

        tvBigDataDes.setText(getString(R.string.member_card_create_point_advice));
    }

    /**
     * Seeds the dialog's initial year, month and day from selectTime, then limits it to the
     * millisecond range minTime to maxTime.
     */
    @Override
    public void showDatePicker(long minTime, long maxTime, Date selectTime,
                               DatePickerDialog.OnDateSetListener listener) {
        Calendar mCalendar = Calendar.getInstance(Locale.CHINA);

        mCalendar.setTime(selectTime);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                listener,
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        // If setting either bound throws IllegalArgumentException, show is skipped: the trace is
        // printed and no dialog appears.
        try {
            dialog.getDatePicker().setMinDate(minTime);
            dialog.getDatePicker().setMaxDate(maxTime);

            dialog.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderExpireTime(String expireTime) {
        tvMemberCardCreateExpireTime.setText(expireTime);
    }

    @Override
    public void renderStartTime(String startTime) {
        tvMemberCardCreateStartTime.setText(startTime);
    }

    /**
     * The first call creates a create-mode adapter. Later calls only swap its data and refresh the
     * grid.
     */
    @Override
    public void renderCreateNewPointsChooseView(
            List<MemberPointsChooseAdapter.PointsChooseModel> models) {
        if (pointsAdapter == null) {
            pointsAdapter = MemberPointsChooseAdapter.cardCreateAdapter(
                    getActivity().getApplicationContext(), models);

            gvMemberCardCreatePoints.setAdapter(pointsAdapter);
        } else {
            pointsAdapter.setData(models);
            pointsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as the create variant, but the first call builds a modify-mode adapter. Whichever
     * render method runs first fixes the adapter kind for this view's lifetime.
     */
    @Override
    public void renderModifyOldPointsChooseView(
            List<MemberPointsChooseAdapter.PointsChooseModel> models) {
        if (pointsAdapter == null) {
            pointsAdapter = MemberPointsChooseAdapter.cardModifyAdapter(
                    getActivity().getApplicationContext(), models);
            gvMemberCardCreatePoints.setAdapter(pointsAdapter);
        } else {
            pointsAdapter.setData(models);
            pointsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the background changes; the button stays clickable, and onClickComplete still reaches
     * the presenter.
     */
    @Override
    public void renderEnableBtn() {
        tvMemberCardCreateComplete.setBackgroundResource(R.color.palette_orange);
    }

    @Override
    public void renderUnableBtn() {
        tvMemberCardCreateComplete.setBackgroundResource(R.color.palette_gray_athens);
    }

    @Override
    public void renderOldActivityInfo(int points, String presetPrdName, float presetPrdPrice) {
        // The amounts are shown through String.valueOf, so a price of 12.5f shows "12.5" and 10f
        // shows "10.0".
        etMemberCardCreateGetPointPrice.setText(String.valueOf(points));
        etMemberCardCreatePresentName.setText(presetPrdName);
        etMemberCardCreatePresentPrice.setText(String.valueOf(presetPrdPrice));
    }

    @Override
    public void renderBottomBtnText(String text) {
        // Guarded because this may be called when the fields are not bound.
        if (tvMemberCardCreateComplete != null) {
            tvMemberCardCreateComplete.setText(text);
        }
    }

    @Override
    public void showModifyOldAlert() {
        // Single-button notice with an empty title, shown in modify mode when the point type is
        // clicked.
        DialogFactory.getSingleBtnDialogBuilder()
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setMsg(getString(R.string.member_card_modify_points_type_click_hint))
                .setTitle("")
                .build(getActivity())
                .show();
    }

    @Override
    public void unCheckGatherMorePoints() {
        ivMemberCardCreateMorePointsCheck.setImageResource(R.drawable.ic_points_checkbox);
    }

    @Override
    public void checkGatherMorePoints() {
        ivMemberCardCreateMorePointsCheck.setImageResource(R.drawable.ic_points_checkbox_sel);
    }

    @Override
    public void showGatherMoreAlert() {
        // Confirming the dialog calls presenter.confirmOncePayMoreGather; touching outside
        // dismisses it without that call.
        DialogFactory.getKnowItDialogBuilder()
                .setTitle(
                        getString(R.string.member_card_create_gather_more_alert_title))
                .setSubtitle(
                        getString(R.string.member_card_create_gather_more_alert_subtitle))
                .setMsg(getString(R.string.member_card_create_gather_more_alert_content))
                .setTouchOutDismiss(true)
                .setConfirmClickListener(() -> presenter.confirmOncePayMoreGather())
                .build(getActivity())
                .show();
    }

    @Override
    public void disableStartTimeChoose() {
        // Greys the start date text and turns off clicks on its row, so onClickStartTimeChoose no
        // longer fires.
        tvMemberCardCreateStartTime.setTextColor(getResources().getColor(
                R.color.gray));
        rlStartTime.setClickable(false);
    }

    @Override
    public void cleanExpireTime() {
        // Clearing the text fires expireTimeWatcher, so textChange rechecks the button.
        tvMemberCardCreateExpireTime.setText("");
    }

    @Override
    public void onDestroyView() {
        // clearListeners must run before ButterKnife.reset, while the fields still point at the
        // views. Nulling the adapter makes the next view build a new one.
        super.onDestroyView();

        clearListeners();
        ButterKnife.reset(this);
        pointsAdapter = null;
    }

    @OnClick(R.id.ll_member_card_crate_expire_time)
    void onClickExpireTimeChoose() {
        presenter.clickExpireTime();
    }

    @OnClick(R.id.ll_member_card_crate_start_time)
    void onClickStartTimeChoose() {
        presenter.clickStartTime();
    }

    @OnClick(R.id.tv_member_card_create_complete)
    void onClickComplete() {
        // Passes the views themselves, not their text, so the presenter reads and validates the
        // current input.
        presenter.clickComplete(
                etMemberCardCreateGetPointPrice,
                etMemberCardCreatePresentName,
                etMemberCardCreatePresentPrice,
                tvMemberCardCreateExpireTime);
    }

    @OnClick(R.id.rl_member_card_create_present_price)
    void onClickPresentPrice() {
        // Moving focus here can also fire onFocusPresentPrice, which notifies the presenter.
        etMemberCardCreatePresentPrice.requestFocus();

        InputTypeUtil.openSoftKeyBoard(getActivity(), etMemberCardCreatePresentPrice);
    }

    @OnFocusChange(R.id.et_member_card_create_present_price)
    void onFocusPresentPrice(boolean hasFocus) {
        // Acts only on focus gain: it puts the caret after the last character, then tells the
        // presenter.
        if (hasFocus) {
            if (etMemberCardCreatePresentPrice != null) {
                if (etMemberCardCreatePresentPrice.getText() != null) {
                    etMemberCardCreatePresentPrice.setSelection(
                            etMemberCardCreatePresentPrice.getText().toString().length());
                }
            }
            presenter.clickPresetInfo();
        }
    }

    @OnClick(R.id.rl_member_card_create_present_name)
    void onClickPresentName() {
        // Notifies the presenter before requesting focus. If focus then moves to the field,
        // onFocusPresentName notifies it again.
        presenter.clickPresetInfo();

        etMemberCardCreatePresentName.requestFocus();

        InputTypeUtil.openSoftKeyBoard(getActivity(), etMemberCardCreatePresentName);
    }

    @OnFocusChange(R.id.et_member_card_create_present_name)
    void onFocusPresentName(boolean hasFocus) {
        // On focus gain, moves the caret to the end of the name, then tells the presenter.
        if (hasFocus) {
            if (etMemberCardCreatePresentName != null) {
                if (etMemberCardCreatePresentName.getText() != null) {
                    Editable editable = etMemberCardCreatePresentName.getText();
                    etMemberCardCreatePresentName.setSelection(editable.toString().length());
                }
            }
            presenter.clickPresetInfo();
        }
    }

    /**
     * A tap on the name field itself, as opposed to its row, also reports to the presenter.
     */
    @OnClick(R.id.et_member_card_create_present_name)
    void onClickPresetName() {
        presenter.clickPresetInfo();
    }

    @OnClick(R.id.rl_member_card_create_gather_multiple_check)
    void onClickOncePayMorePointsGather() {
        presenter.clickOncePayMoreGather();
    }

    @Override
    public void conditionError(TextViewCondition error) {
        // Any failing condition, on any of the three fields, greys the complete button.
        renderUnableBtn();
    }

    @Override
    public void textChange() {
        // Called for every text change on the edit fields and the expire date; the presenter
        // decides whether to enable the button from the four views and the constant 3.
        presenter.checkEnableBtn(
                etMemberCardCreateGetPointPrice,
                etMemberCardCreatePresentName,
                etMemberCardCreatePresentPrice,
                tvMemberCardCreateExpireTime,
                3);
    }
}
