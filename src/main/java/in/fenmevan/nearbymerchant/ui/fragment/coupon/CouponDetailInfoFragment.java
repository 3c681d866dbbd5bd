/*
 * Shows the details of one coupon activity: it reads a coupon id from its arguments, asks the
 * presenter to load that coupon, and fills the screen when the presenter calls renderView with the
 * result. The content layout is chosen by coupon type and inflated into the root frame only then,
 * so most view fields are bound, and usable, only after renderView has run. Scrolling past a
 * measured threshold shows a floating copy of the summary panel, and both copies toggle the same
 * coupon info section. The app bar is made transparent, with a back button and, for running
 * activities, a menu to end the activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CouponDetailModel;
import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponDetailInfoPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.coupon.CouponDetailView;
import in.fenmevan.nearbymerchant.widget.CouponActivityDetailFloatView;
import in.fenmevan.nearbymerchant.widget.CouponPreviewView;
import in.fenmevan.nearbymerchant.widget.ObservableScrollView;

import java.util.List;

public class CouponDetailInfoFragment extends BaseFragment<CouponDetailInfoPresenter> implements CouponDetailView, ObservableScrollView.ScrollViewListener {


    /**
     * Argument key under which newInstance stores the coupon id that onCreate reads back.
     */
    public static final String ARG_COUPON_ID = "coupon_id";

    /**
     * The fields marked optional may be missing from the inflated layout and are then left null.
     */
    @InjectView(R.id.tv_share_count)
    @Optional
    TextView tvShareCount;
    @InjectView(R.id.tv_exposure_count)
    @Optional
    TextView tvExposureCount;
    @InjectView(R.id.tv_new_customer_count)
    @Optional
    TextView tvNewCustomerCount;
    @InjectView(R.id.tv_old_customer_count)
    @Optional
    TextView tvOldCustomerCount;
    @InjectView(R.id.tv_stimulate_consumer)
    @Optional
    TextView tvStimulateConsumer;
    @InjectView(R.id.ll_avatar_container)
    @Optional
    LinearLayout llContainer;
    @InjectView(R.id.tv_coupon_process)
    @Optional
    TextView tvCouponProcess;
    @InjectView(R.id.rl_new_customers)
    @Optional
    RelativeLayout rlNewCustomers;
    @InjectView(R.id.view_coupon_preview)
    @Optional
    CouponPreviewView couponPreviewView;
    @InjectView(R.id.sv_root)
    @Optional
    ObservableScrollView svRoot;
    @InjectView(R.id.view_check_coupon_detail)
    @Optional
    CouponActivityDetailFloatView viewNormal;
    @InjectView(R.id.view_check_coupon_detail_float)
    @Optional
    CouponActivityDetailFloatView viewFloat;
    @InjectView(R.id.ll_coupon_act_info)
    LinearLayout llCouponInfo;
    @InjectView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @InjectView(R.id.tv_coupon_budget)
    TextView tvCouponBudget;
    @InjectView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @InjectView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @InjectView(R.id.tv_coupon_date)
    TextView tvCouponDate;
    @InjectView(R.id.fl_root)
    FrameLayout flRoot;
    @InjectView(R.id.view_title_big_merchant_create)
    View viewTitleBigMerchantCreate;
    /**
     * Screen Y of the inline panel, measured once layout has placed it.
     */
    private float locationY = 0;
    /**
     * Scroll offset at which the inline panel reaches the bottom of the app bar; onScrollChanged
     * compares against it.
     */
    private float scrollThreshold = 0;
    /**
     * Sent to the presenter for the initial query and reused when the activity is closed from the
     * menu.
     */
    private String couponId;

    public CouponDetailInfoFragment() {

    }

    /**
     * Passing the id through arguments lets it be read again in onCreate when the fragment is
     * rebuilt from its saved arguments.
     */
    public static CouponDetailInfoFragment newInstance(String couponId) {
        CouponDetailInfoFragment fragment = new CouponDetailInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ID, couponId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, the id falls back to "1"; if there are no arguments, it stays
            // null.
            couponId = bundle.getString(ARG_COUPON_ID, "1");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the empty frame is inflated here; the coupon content is added later in renderView,
        // once its type is known.
        View root = inflater.inflate(R.layout.fragment_coupon_activity_detail, container, false);
        flRoot = (FrameLayout) root.findViewById(R.id.fl_root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The app bar is set up before the query starts, so renderView can set its title and right
        // menu.
        initAppBar();

        // setmView must come before the query so the presenter's result has a view to call
        // renderView on.
        presenter.create();
        presenter.setmView(this);
        presenter.queryCouponActivityDetail(couponId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dependencies, including the presenter, are injected on attach, before onActivityCreated
        // first uses the presenter.
        getComponent(ManageComponent.class).inject(this);
    }


    private void initAppBar() {
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setShowTitleImage(false);
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        appBar.setLeftNavigation(R.drawable.btn_back_white, v -> getActivity().onBackPressed());
        appBar.setBackgroundResourceX(R.color.palette_transparent);
        appBar.setBackgroundResource(R.drawable.img_coupon_title_bg);

        // When the status bar is made transparent and the bar is laid out under it, the bar grows
        // by the status bar height so its 50dp content still clears it.
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), appBar)) {
            appBar.getLayoutParams().height = ScreenUtil.dip2px(getActivity(), 50) + ScreenUtil.getStatusBarHeight(getActivity());
        }
    }

    @Override
    public void renderView(CouponDetailModel couponDetailModel) {
        View inflate;
        // Type "20" gets the pay-reward layout, and every other type the share-reward one.
        if ("20".equals(couponDetailModel.getCouponType())) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pay_reward_coupon_detail, null);
        } else {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_share_reward_coupon_detail, null);
        }
        // Index 0 puts the content behind any views already in the frame, which draw on top of it.
        flRoot.addView(inflate, 0);

        // Binding after the content is added lets the lookups find its views; everything from here
        // on depends on it.
        ButterKnife.inject(this, flRoot);

        svRoot.setScrollViewListener(this);
        viewTitleBigMerchantCreate.setVisibility(couponDetailModel.isBigMerchantCreate() ? View.VISIBLE : View.GONE);
        if (couponDetailModel.isUnderWay()) {
            setupRightMenu(true);
        } else {
            setupRightMenu(false);
        }
        // Before layout, the panel's screen Y can be 0, so the listener keeps measuring on each
        // layout pass until it sees a positive Y, then removes itself.
        viewNormal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                if (viewNormal != null) {
                    viewNormal.getLocationOnScreen(location);
                    locationY = location[1];
                    // Example: Y 800px, 50dp at 3x density 150px, status bar 72px gives a
                    // threshold of 578px.
                    scrollThreshold = locationY - ScreenUtil.dip2px(getActivity(), 50) - ScreenUtil.getStatusHeight(getActivity());
                    if (locationY > 0) {
                        // The old removal method name is needed below API 16.
                        if (Build.VERSION.SDK_INT >= 16) {
                            viewNormal.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            //noinspection deprecation
                            viewNormal.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            }
        });

        appBar.setTitle(couponDetailModel.getActivityTitle());
        tvCouponProcess.setText(couponDetailModel.getActivityDes());

        if (tvShareCount != null) {
            tvShareCount.setText(couponDetailModel.getShareCount());
        }
        if (tvExposureCount != null) {
            tvExposureCount.setText(couponDetailModel.getExposureCount());
        }
        if (tvNewCustomerCount != null) {
            tvNewCustomerCount.setText(couponDetailModel.getCustomerCount());
        }
        if (tvOldCustomerCount != null) {
            tvOldCustomerCount.setText(couponDetailModel.getCustomerCount());
        }
        tvStimulateConsumer.setText(couponDetailModel.getPayMoneyWithCoupon());
        List<NewCustomerModel> newCustomers = couponDetailModel.getNewCustomers();
        // Each avatar is a 27dp square with a 10dp right margin, drawn as a circle with a
        // placeholder until its image loads.
        int width = ScreenUtil.dip2px(getContext(), 27);
        Uri avatarUri = null;
        if (newCustomers != null) {
            if (newCustomers.size() > 0) {
                int pading = ScreenUtil.dip2px(getContext(), 10);
                for (NewCustomerModel newCustomer : newCustomers) {
                    SimpleDraweeView view = new SimpleDraweeView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                    layoutParams.setMargins(0, 0, pading, 0);
                    view.setLayoutParams(layoutParams);
                    GenericDraweeHierarchy hierarchy = view.getHierarchy();
                    hierarchy.setPlaceholderImage(R.drawable.bear);
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                    hierarchy.setRoundingParams(RoundingParams.asCircle());
                    view.setHierarchy(hierarchy);
                    avatarUri = newCustomer.getCustomerAvatar();
                    Log.i("CouponDetailFragment", "renderView: avatarUri" + avatarUri.getPath());
                    view.setImageURI(avatarUri);
                    llContainer.addView(view);
                }
            } else {
                // With no new customers, the whole new-customer row is hidden, and an empty or
                // null list is handled the same way.
                rlNewCustomers.setVisibility(View.GONE);
            }
        } else {
            rlNewCustomers.setVisibility(View.GONE);
        }

        // Both copies of the panel receive the same data so they look identical when the floating
        // one appears.
        viewNormal.setDataV2(couponDetailModel.getSurplusBudget(), couponDetailModel.getCouponReceiveCount(), couponDetailModel.getCouponUsedCount(), couponDetailModel.getCouponType());
        viewFloat.setDataV2(couponDetailModel.getSurplusBudget(), couponDetailModel.getCouponReceiveCount(), couponDetailModel.getCouponUsedCount(), couponDetailModel.getCouponType());
        tvCouponName.setText(couponDetailModel.getActivityTitle());
        tvCouponBudget.setText(couponDetailModel.getTotalBudget());
        tvCouponMoney.setText(String.valueOf(couponDetailModel.getCouponMoney()));
        tvCouponCount.setText(couponDetailModel.getCouponTotalCount());
        tvCouponDate.setText(couponDetailModel.getCouponActDuration());
        couponPreviewView.setDate(couponDetailModel.getCouponCreateViewModel());
    }

    @OnClick(R.id.btn_get_activity_materiel)
    public void getActivityMateriel() {
        presenter.downLoadActivityMateriel();
    }

    /**
     * Each click flips the info section between shown and hidden and updates both panels' open
     * state, so they stay in step whichever one was tapped. This one also records a statistics
     * event.
     */
    @OnClick(R.id.view_check_coupon_detail)
    public void clickCheckCouponDetail() {
        NearStatistic.onEvent(getContext(), "COUPON_DETAIL_MORE_CLICK");
        if (llCouponInfo.getVisibility() == View.GONE) {
            setCouponInfoVisible(true);
            viewNormal.isOpenCouponDetail(true);
            viewFloat.isOpenCouponDetail(true);
        } else {
            setCouponInfoVisible(false);
            viewNormal.isOpenCouponDetail(false);
            viewFloat.isOpenCouponDetail(false);
        }

    }

    /**
     * Same toggle as the inline panel's handler, but without the statistics event.
     */
    @OnClick(R.id.view_check_coupon_detail_float)
    public void clickCheckCouponDetailFloat() {
        if (llCouponInfo.getVisibility() == View.GONE) {
            setCouponInfoVisible(true);
            viewNormal.isOpenCouponDetail(true);
            viewFloat.isOpenCouponDetail(true);
        } else {
            setCouponInfoVisible(false);
            viewNormal.isOpenCouponDetail(false);
            viewFloat.isOpenCouponDetail(false);
        }
    }

    private void setCouponInfoVisible(boolean visible) {
        if (visible) {
            llCouponInfo.setVisibility(View.VISIBLE);
        } else {
            llCouponInfo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_new_customers)
    public void checkNewCustomers() {
        presenter.onNewCustomerBtnClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment stops referencing the destroyed views.
        ButterKnife.reset(this);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        // With a threshold of 578: y 600 after 590 shows the floating panel; y 590 after 600
        // leaves it as it is; y 500 hides it.
        if (y >= scrollThreshold) {
            if (y > oldY) {
                viewFloat.setVisibility(View.VISIBLE);
            }
        } else {
            viewFloat.setVisibility(View.GONE);
        }

    }

    /**
     * For a running activity, the right button opens a one-item dialog whose only item, at index
     * 0, asks the presenter to close this coupon's activity; otherwise the right button is hidden.
     */
    private void setupRightMenu(boolean show) {
        if (show) {
            appBar.setRightNavigation(R.drawable.btn_more_white, v -> {
                new AlertDialog.Builder(getContext())
                        .setItems(new CharSequence[]{
                                getString(R.string.coupon_detail_tv_finish_coupon_activity),
                        }, (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    ((CouponDetailInfoPresenter) presenter).clickCloseActivityBtnPerformance(couponId);
                                    break;
                            }
                        })
                        .create()
                        .show();
            });
        } else {
            appBar.setShowRight(false);
        }
    }


}
