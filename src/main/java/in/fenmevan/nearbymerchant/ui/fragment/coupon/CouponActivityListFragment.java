/*
 * Shows one tab of coupon activities in the RecyclerView from BaseListFragment, either ongoing or
 * finished as chosen by a creation argument. onCreate reads the flag, and onAttach injects the
 * presenter and gives it this view and the expire tip view. onActivityCreated then sets the
 * presenter's status, installs the adapter and item spacing, registers a local broadcast receiver
 * and loads data. Every reload goes through resumeImages, triggered by that receiver, by the
 * create and delete notifications, or at startup. The presenter calls back through CouponListView
 * to render items and to toggle the empty, error and create-button states, which differ by tab.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponActivityListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponSucGuideActivity;
import in.fenmevan.nearbymerchant.ui.adapter.CouponListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.coupon.CouponListView;
import in.fenmevan.nearbymerchant.widget.MemberCardFreeExpireDialog;

import java.util.List;

/**
 * @desc 卡券列表页
 */
public class CouponActivityListFragment extends BaseListFragment<CouponActivityListPresenter> implements CouponListAdapter.OnRecycleViewListener, CouponListView {

    /**
     * Bundle key for the finished-tab flag. newInstance writes it and onCreate reads it.
     */
    public static final String ARG_IS_COUPON_ACTIVITY_OVER = "is_coupon_activity_over";

    @InjectView(R.id.view_create_coupon_activity_tip)
    View createCouponActivityTip;

    @InjectView(R.id.ll_create_new_coupon_activity)
    LinearLayout llCreateNewCouponActivity;

    // 进行中 or 已结束
    private boolean activityOver;

    /**
     * Null until onActivityCreated. renderList and setLoseCustomerToAdapter rely on it being set.
     */
    private CouponListAdapter adapter = null;

    // 会员过期提示栏
    private ServiceExpireTipView expireTipView;

    // 广播接收器,刷新Fragment数据
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads only while presenter is injected. The action check repeats the four actions
            // added to the filter in onActivityCreated.
            if (null != intent && null != presenter &&
                    ("in.fenmevan.action.member_pay_success".equals(intent.getAction()) ||
                            "in.fenmevan.action.member_free_trail".equals(intent.getAction()) ||
                            "in.fenmevan.action.hb_create".equals(intent.getAction()) ||
                            "in.fenmevan.action.hb_delete".equals(intent.getAction()))) {

                resumeImages();
            }
        }
    };

    /**
     * Set through setParentFragment. changeToOverFragment does nothing while it is null.
     */
    private CouponsManagerFragment parentFragment;

    /**
     * The flag goes into the arguments rather than a field, so it survives the fragment being
     * recreated from saved state.
     */
    public static CouponActivityListFragment newInstance(boolean isActivityOver) {
        CouponActivityListFragment fragment = new CouponActivityListFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_COUPON_ACTIVITY_OVER, isActivityOver);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this before onAttach, because onAttach passes the current value to the presenter. A
     * later call updates only this field.
     */
    public void setExpireTipView(ServiceExpireTipView expireTipView) {
        this.expireTipView = expireTipView;
    }

    public void setParentFragment(CouponsManagerFragment fragment) {
        this.parentFragment = fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coupon_activity_list, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, activityOver stays false, which selects the ongoing tab.
        Bundle args = getArguments();
        if (args != null) {
            this.activityOver = args.getBoolean(ARG_IS_COUPON_ACTIVITY_OVER, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        presenter.setView(this);
        presenter.setExpireTipView(expireTipView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 2: 已结束, 1: 进行中
        if (activityOver) {
            presenter.setActivityStatus(ConstValue.COUPON_ACTIVITY_STAT_FINISH);
        } else {
            presenter.setActivityStatus(ConstValue.COUPON_ACTIVITY_STAT_UNDER_WAY);
        }

        // The adapter reports item and button taps back to this fragment through
        // OnRecycleViewListener.
        adapter = new CouponListAdapter(getActivity());
        adapter.setOnRecycleViewListener(this);
        rvBaseListFragment.setAdapter(adapter);

        // 每项item之间间隔5dp
        final int spacing = ScreenUtil.dip2px(getContext(), 5);
        rvBaseListFragment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = spacing;
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.fenmevan.action.member_pay_success");
        // 红包会员免费试用成功
        intentFilter.addAction("in.fenmevan.action.member_free_trail");
        // 新建红包成功
        intentFilter.addAction("in.fenmevan.action.hb_create");
        // 删除红包成功
        intentFilter.addAction("in.fenmevan.action.hb_delete");
        // Paired with the unregister in onDestroyView, so the receiver only refreshes while the
        // view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);

        // Initial load. Later refreshes take the same path.
        resumeImages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    private void resumeImages() {
        // Does nothing before injection. Otherwise the presenter reinitialises its data, and
        // startRefresh then begins the reload.
        if (presenter != null) {
            presenter.initData();
            startRefresh();
        }
    }

    public void createSuccessNotify() {
        resumeImages();

        // The success guide is shown only on the ongoing tab. Both tabs still reload.
        if (!activityOver) {
            showCreateSuccessGuide();
        }
    }

    public void deleteSuccessNotify() {
        resumeImages();
    }

    @Override
    public void setEmptyPageVisible(boolean isVisible) {
        // 空页
        if (isVisible) {
            // On an empty list, the finished tab shows emptyView, while the ongoing tab shows the
            // create-activity tip in its place. Hiding follows the same split.
            if (activityOver) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                showCreateCouponActivityTipView();
            }
        } else {
            if (activityOver) {
                emptyView.setVisibility(View.GONE);
            } else {
                hideCreateCouponActivityTipView();
            }
        }
    }

    @Override
    public void setErrorPageVisible(boolean isVisible) {
        // 错误页
        if (isVisible) {
            // The create button is hidden on error in both tabs, but when the error clears it
            // comes back only on the ongoing tab. So this method never shows it on the finished
            // tab.
            errorView.setVisibility(View.VISIBLE);
            // 隐藏创建活动按钮
            hideCreateCouponActivityBtn();
        } else {
            errorView.setVisibility(View.GONE);

            if (!activityOver) {
                showCreateCouponActivityBtn();
            }
        }
    }

    @Override
    public void onItemClicked(int dataPosition) {
        // Each tap logs its own statistic event before the presenter acts on the data position.
        NearStatistic.onEvent(getContext(), "COUPON_LIST_DETAIL_CLICK");
        presenter.onListItemClick(dataPosition);
    }

    @Override
    public void onDownLoadMaterialBtnClicked(int dataPosition) {
        NearStatistic.onEvent(getContext(), "COUPON_LIST_PICDOWN_CLICK");
        presenter.onDownLoadMaterialBtnClick(dataPosition);
    }

    @Override
    public void onCheckDetailBtnClicked(int dataPosition) {
        NearStatistic.onEvent(getContext(), "COUPON_LIST_DBUTTON_CLICK");
        presenter.onCheckDetailBtnClick(dataPosition);
    }

    @Override
    public void renderList(List<CouponModel> data) {
        adapter.setViewModels(data);
    }

    @Override
    public void disableCreateCouponActivityBtn() {
        // Only the background colour changes here. Clicks still reach createNewCouponActivity, so
        // the presenter decides whether to act on them.
        llCreateNewCouponActivity.setBackgroundResource(R.color.palette_gray);
    }

    @Override
    public void enableCreateCouponActivityBtn() {
        llCreateNewCouponActivity.setBackgroundResource(R.color.palette_hb_red);
    }

    @Override
    public void hideCreateCouponActivityBtn() {
        llCreateNewCouponActivity.setVisibility(View.GONE);
    }

    @Override
    public void showCreateCouponActivityBtn() {
        llCreateNewCouponActivity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreateCouponActivityTipView() {
        createCouponActivityTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreateCouponActivityTipView() {
        createCouponActivityTip.setVisibility(View.GONE);
    }

    @Override
    public void changeToOverFragment() {
        if (parentFragment != null) {
            // Leaves switching to the finished tab to the parent fragment.
            parentFragment.postSelectOverTab();
        }
    }

    @Override
    public void showAccountPayTipDialog(String title, String content, OpenServiceDialog.Builder.OpenServiceDialogClickListener listener) {
        // Builds and shows a dialog on each call, with the given title, content and click
        // listener.
        DialogFactory.getOpenServiceDialogBuilder()
                .setTitle(title)
                .setContent(content)
                .setClickListener(listener)
                .build(getContext())
                .show();
    }

    /**
     * 免费试用会员到期提示
     */
    @Override
    public void showAccountFreeExpireDialog() {
        MemberCardFreeExpireDialog.newInstance(getContext()).show();
    }

    @Override
    public void setLoseCustomerToAdapter(int loseCustomer) {
        // Passes the count straight to the adapter.
        adapter.setLoseCustomerCount(loseCustomer);
    }

    @OnClick(R.id.ll_create_new_coupon_activity)
    public void createNewCouponActivity() {
        presenter.createNewCouponActivity();
    }

    /**
     * 展示提交成功后的引导查询页面
     */
    private void showCreateSuccessGuide() {
        // The guide starts only when the stored preference is true (true when unset) and
        // CommonUtils.isBggroup is false for this context.
        if (SpManager.getInstance(getContext()).getBoolean("is_show_create_coupon_act_success_tip", true) && !CommonUtils.isBggroup(getContext())) {
            // The 300 ms delay starts the guide after the list refresh has begun; the Handler uses
            // the calling thread's looper. Skipped if the fragment has left its activity by then.
            new Handler().postDelayed(() -> {
                if (isAdded()) {
                    startActivity(CreateCouponSucGuideActivity.getCallingIntent(getContext()));
                }
            }, 300);
        }
    }
}
