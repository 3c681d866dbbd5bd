/*
 * Shows how many members have completed real-name verification and offers a switch that turns
 * real-name verification on or off, driven by MemberRealNamePresenter. Dependencies are injected
 * in onAttach and views are bound in onCreateView. onViewCreated then creates the switch listener
 * before handing itself and the arguments to the presenter, which reports back through
 * setRealNameStatus, setMemberCount and showRealNameDesc. Counts arrive as strings; the derived
 * integer percentage drives both the progress ring and the counting number. Taps on the switch go
 * to the presenter, while status updates from the presenter change the switch without firing the
 * listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.BoldTextView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberRealNamePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.member.MemberRealNameManagerView;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

import java.util.List;

import timber.log.Timber;

/**
 * @module 会员管理 实名认证.
 * 功能主页，会显示认证用户数和实名认证功能的开关
 */

public class MemberRealNameFragment extends BaseFragment<MemberRealNamePresenter> implements
        MemberRealNameManagerView{
    public static MemberRealNameFragment newInstance() {
        return new MemberRealNameFragment();
    }

    @InjectView(R.id.progress_real_name)
    CircleProgress realNameProgress;

    @InjectView(R.id.tv_percent_of_real_name)
    RiseNumberTextView tvPercentOfRealName;

    @InjectView(R.id.tv_member_real_name_count)
    BoldTextView tvMemberRealNameCount;

    @InjectView(R.id.tv_member_total_count)
    BoldTextView tvMemberTotalCount;

    @InjectView(R.id.switch_real_name_auth)
    Switch switchRealNameAuth;

    @InjectView(R.id.ll_real_name_desc)
    LinearLayout llRealNameDesc;

    /**
     * Created in onViewCreated and attached only by setRealNameStatus, so the switch reports
     * nothing until the presenter first sets a status.
     */
    private RealNameSwitchListener checkedListener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_real_name, container, false);
        ButterKnife.inject(this, view);
        return view;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before initData so the listener is already non-null if the presenter calls
        // setRealNameStatus during initialisation; otherwise re-attaching it would leave the
        // switch with no listener.
        checkedListener = new RealNameSwitchListener();
        presenter.setView(this);
        presenter.initData(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which stay null until the next onCreateView binds them
        // again.
        ButterKnife.reset(this);
    }

    @Override
    public void setRealNameStatus(boolean status) {
        // The listener is detached while the state is set in code, so a status coming from the
        // presenter is not sent back to it as a user click through clickRealNameAuthSwitch.
        switchRealNameAuth.setOnCheckedChangeListener(null);
        switchRealNameAuth.setChecked(status);
        switchRealNameAuth.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void setMemberCount(String totalCount, String realNameCount) {
        // If either count is null or empty, nothing changes and the views keep their earlier text.
        if (TextUtils.isEmpty(totalCount) || TextUtils.isEmpty(realNameCount)) {
            return;
        }
        // Both labels are set before parsing, so they still show when a count is not a number.
        tvMemberRealNameCount.setText(getString(R.string.common_placeholder_person, realNameCount));
        tvMemberTotalCount.setText(getString(R.string.common_placeholder_person, totalCount));
        try {
            int total = Integer.parseInt(totalCount);
            // Integer division truncates, for example 7 of 9 members gives 700 / 9 = 77; a total
            // of 0 gives 0 instead of dividing by zero.
            int percent = total == 0 ? 0 : Integer.parseInt(realNameCount) * 100 / total;
            animateRealNameProgress(percent);
            animatePercentText(percent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Timber.e(e.getMessage());
        }
    }

    /**
     * 负责整体进度条的动效
     * @param targetPercent 百分比类型的值
     */
    private void animateRealNameProgress(float targetPercent) {
        // The 1000 ms duration matches the number animation in animatePercentText, so the ring and
        // the figure finish together.
        realNameProgress.setAnimDuration(1000);
        realNameProgress.setInterpolator(new AccelerateDecelerateInterpolator());
        realNameProgress.setSweepValue(targetPercent);
        realNameProgress.anim();
    }

    /**
     * 负责中间文字百分比数字的动效
     * @param targetPercent 百分比类型的值
     */
    private void animatePercentText(int targetPercent) {
        // A zero percentage is written directly as the text "0" without starting the counter.
        if (targetPercent == 0) {
            tvPercentOfRealName.setText(String.valueOf(targetPercent));
        } else {
            tvPercentOfRealName.withNumber(0, targetPercent);
            tvPercentOfRealName.setDuration(1000);
            tvPercentOfRealName.start();
        }
    }

    @Override
    public void showRealNameDesc(List<MemberRealNameConfig.RealNameDesc> descList) {
        // Each entry adds one inflated row to llRealNameDesc; existing children are not removed,
        // so a second call appends its rows after the first call's rows.
        for (MemberRealNameConfig.RealNameDesc realNameDesc : descList) {
            String desc = realNameDesc.getContent();
            String image = realNameDesc.getImg();
            // The parent is passed only so the row gets layout params; attachToRoot is false
            // because the row is added explicitly by addView at the end of the loop.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.include_common_preview_show_example, llRealNameDesc, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_text);
            // getDimension returns pixels, which is why the unit is COMPLEX_UNIT_PX.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.typography_f15));
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.dv_image);
            // A null content leaves whatever text the inflated layout already shows.
            if (desc != null) {
                tvTitle.setText(desc);
            }
            if (image != null) {
                // A fixed 256 x 389 dp frame with a 15 dp top margin, each converted to pixels for
                // the current screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ScreenUtil.dip2px(getContext(), 256),
                        ScreenUtil.dip2px(getContext(), 389));
                params.topMargin = ScreenUtil.dip2px(getContext(), 15);
                imageView.setLayoutParams(params);
                // The image fades in over 300 ms and uses FIT_CENTER, so the whole picture shows
                // inside the fixed frame.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
                        getResources()).setFadeDuration(300).setActualImageScaleType(
                        ScalingUtils.ScaleType.FIT_CENTER).build();
                imageView.setHierarchy(hierarchy);
                imageView.setImageURI(image);
            }
            llRealNameDesc.addView(view);
        }
    }

    /**
     * An inner (non-static) class, so it can reach the fragment's presenter.
     */
    class RealNameSwitchListener implements Switch.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(Switch view, boolean checked) {
            presenter.clickRealNameAuthSwitch(checked);
        }
    }
}
