/*
 * Screen for drafting a notice with content text, a start and end date, and rule text. Every user
 * action goes to ShopNoticeCreatePresenter, which fills the screen back through the
 * ShopNoticeCreateView methods. The order is: injection and presenter.setView in onAttach, view
 * binding in onCreateView, then presenter.init in onActivityCreated once views exist. Both date
 * fields share one picker path. A click sets startTimeSelected or endTimeSelected, the presenter
 * calls showDatePick, and onDateSet uses the flags to route the chosen date. The fragment stays
 * registered with StateChangeListenerManager from onActivityCreated until onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeCreatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeCreateView;
import in.fenmevan.nearbymerchant.widget.DraTextView;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopNoticeCreateFragment extends BaseFragment<ShopNoticeCreatePresenter> implements
        DatePickerDialog.OnDateSetListener, StateChangeListenerManager.StateChangeListener,
        ShopNoticeCreateView {

    @InjectView(R.id.create_tv_start_time)
    TextView tvStartTime;
    @InjectView(R.id.create_tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.create_et_content)
    WordCountEditText etContent;
    @InjectView(R.id.create_ll_rule)
    LinearLayout llRule;

    @Inject
    StateChangeListenerManager stateChangeListenerManager;
    /**
     * After a date view is clicked, exactly one flag is true, and onDateSet uses it to pick the
     * presenter callback. Both start false, so a date set before any click reaches neither
     * callback.
     */
    private boolean startTimeSelected = false;
    private boolean endTimeSelected = false;

    public static ShopNoticeCreateFragment newInstance() {
        return new ShopNoticeCreateFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_notice_create, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //添加埋点
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_ACTIVITY_CREATE_COUNT");

        // Runs after the views are bound in onCreateView. clickErrorView calls it again to retry.
        presenter.init();

        stateChangeListenerManager.registerChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views first, then stops listening. The unregister pairs with the
        // registration in onActivityCreated.
        ButterKnife.reset(this);
        stateChangeListenerManager.unregisterChangeListener(this);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        //核查返回之后决定是否清除本地缓存
         presenter.checkCacheIdNeed("" + etContent.getText().toString().trim());
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onFragmentBackPressed());
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.notice_module_create_promotion_notice_nav_title));
    }


    @OnClick(R.id.create_tv_start_time)
    void onStartTimeClick() {
        // The click handlers keep the two flags mutually exclusive. For example, tapping the start
        // date sets start=true and end=false.
        startTimeSelected = true;
        endTimeSelected = false;
        presenter.clickStartDateView();
    }

    @OnClick(R.id.create_tv_end_time)
    void onEndTimeClick() {
        startTimeSelected = false;
        endTimeSelected = true;
        presenter.clickEndDateView();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Timber.v("选择的日期----->" + year + "-" + month + "-" + dayOfMonth);
        // The picker reports month from 0, so March arrives as 2. With the flags exclusive, only
        // one of these two ifs fires. For example, after onEndTimeClick the date goes only to
        // onEndDateChosen.
        if(startTimeSelected) {
            presenter.onStartDateChosen(year, month, dayOfMonth);
        }
        if(endTimeSelected){
            presenter.onEndDateChosen(year, month, dayOfMonth);
        }
    }

    @Override
    public void setContent(String content) {
        // TextUtils.isEmpty is true for both null and "", so an empty value leaves existing text
        // untouched. The cursor then moves to the end: a 4-character text gets selection 4.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.getEditor().setSelection(content.length());
        }
    }

    @Override
    public void setStartDate(String date) {
        tvStartTime.setText(date);
    }

    @Override
    public void setEndDate(String date) {
        tvEndTime.setText(date);
    }

    @OnClick(R.id.create_tv_preview)
    void clickPreview() {
        // Preview gets the same trimmed text that the back press sends.
        presenter.clickPreviewBtn(etContent.getText().toString().trim());
    }

    /**
     * Modify and delete events need no action on this screen.
     */
    @Override
    public void onMarketModified() {

    }

    @Override
    public void onMarketCreated() {
        //创建成功后需要删除本地缓存
        presenter.deleteLocalCache();
        presenter.handleBack(true);
    }

    @Override
    public void onMarketDeleted() {

    }

    @Override
    public void clickErrorView() {
        presenter.init();
    }



    @Override
    public void showDatePick(long minDate, long maxDate, Date date) {
        // Calendar splits the date into year, month and day for the dialog. Calendar.MONTH and
        // DatePickerDialog both count months from 0, so month passes through unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), ShopNoticeCreateFragment.this, year, month, day);
        // Each bound gets its own try, so if the picker rejects one with IllegalArgumentException,
        // the other still applies. The exception is only logged and the dialog shows either way.
        try {
            pickerDialog.getDatePicker().setMinDate(minDate);
        } catch (IllegalArgumentException e) {
            NearLogger.log(e);
        }
        try {
            pickerDialog.getDatePicker().setMaxDate(maxDate);
        } catch (IllegalArgumentException e) {
            NearLogger.log(e);
        }
        pickerDialog.show();
    }

    @Override
    public void showCacheConfirmDialog(ShopNoticeCreateEntity cacheInfo) {
        // cacheInfo is not read here. The presenter builds the dialog itself.
        presenter.showCacheConfirmDialog();
    }

    @Override
    public void renderRule(ShopNoticeRule rule) {
        // Adds one DraTextView per rule string to llRule, each with a 5dp top margin, a small dot
        // on the left spaced 8dp, and black 14sp text. Existing children are kept, so repeated
        // calls add more rows. Html.fromHtml renders any markup inside a rule string.
        List<String> rules = rule.getRule_descr();
        for(String r: rules) {
            DraTextView textView = new DraTextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ScreenUtil.dip2px(getContext(), 5f), 0, 0);
            textView.setLayoutParams(params);
            textView.setLeftDrawables(ResourceUtil.getDrawable(getResources(), R.drawable.shape_circle_purple_dot_small));
            textView.setCompoundDrawablePadding(ScreenUtil.dip2px(getContext(), 8f));
            textView.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.setText(Html.fromHtml(r));
            llRule.addView(textView);
        }
    }
}
