/*
 * Presents two swipeable coupon-type cards that let a merchant start creating a coupon, plus an
 * animated recommendation tip. Page 0 is the share-reward card and page 1 the pay-reward card.
 * onCreate reads the CreateCouponGuideModel from the intent in parseIntent, which sizes the pager
 * and builds the two page views. clearScreenOn then wires the adapter, the card buttons and the
 * starting page, after which the optional slide hint and recommendation animation run. The model's
 * flags decide whether each create button opens CouponCreateActivity or shows a refusal dialog,
 * and results from that screen are forwarded to this activity's caller.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CreateCouponGuideModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.adapter.ViewPagerAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.widget.NearAnimationListener;

import java.util.ArrayList;
import java.util.List;

public class CreateCouponGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.vp_create_coupon_guide)
    ViewPager vpCreateCouponGuide;

    @InjectView(R.id.iv_point0)
    ImageView ivPoint0;

    @InjectView(R.id.iv_point1)
    ImageView ivPoint1;

    @InjectView(R.id.tv_recommend_tip)
    RelativeLayout tvRecommendTip;

    @InjectView(R.id.rl_coupon_create_guide_root)
    RelativeLayout rlCouponCreateGuideRoot;

    @InjectView(R.id.guide_tv_recommend)
    TextView tvRecommend;
    /**
     * Index 0 holds the share-reward page and index 1 the pay-reward page; clearScreenOn and
     * updatePointIndicator rely on this order.
     */
    private List<View> guideViews = new ArrayList<View>();

    private ViewPagerAdapter pagerAdapter = null;
    private CreateCouponGuideModel guideModel = null;
    private final static String ARG_GUIDE_VIEW_MODEL = "guide_data";
    /**
     * Request code used for both create launches; onActivityResult does not check it.
     */
    public static final int ARG_REQUEST_CODE = 2;

    /**
     * Kept so onDestroy can cancel the slide hint if it is still running.
     */
    private ObjectAnimator slideAnimator = null;

    /**
     * The model travels as a parcelable extra under ARG_GUIDE_VIEW_MODEL, which parseIntent reads
     * back with the same key.
     */
    public static Intent getCallingIntent(Context context, CreateCouponGuideModel guideData) {
        Intent callingIntent = new Intent();
        callingIntent.setClass(context, CreateCouponGuideActivity.class);
        callingIntent.putExtra(ARG_GUIDE_VIEW_MODEL, guideData);
        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_coupon_guide);
        ButterKnife.inject(this);
        // parseIntent must run before clearScreenOn because it fills guideViews and creates
        // pagerAdapter. When the model is missing it finishes without adding views, and the early
        // return keeps clearScreenOn from calling guideViews.get(1) on an empty list.
        parseIntent(getIntent());
        if (guideModel == null) {
            return;
        }
        clearScreenOn();
        // The slide hint plays only when the model asks for it, and it starts after the adapter is
        // set so the pager has pages to scroll across.
        if(guideModel.isShowSlipAnim()){
            Log.i("CreateCouponGuideAct", "onResume: 加载切换动画");
            startSlideAnim();
        }
        // keepScreenOn plays the recommendation tip animation unless the stored flag has been
        // turned off by onRecommendBtnClick.
        keepScreenOn();
        ScreenUtil.setStatusBarTransparentWithLayoutTop(this, rlCouponCreateGuideRoot);

    }

    @Override
    protected BaseFragment onCreateFragment() {
        // No fragment is supplied; the screen comes from activity_create_coupon_guide.
        return null;
    }

    private void keepScreenOn() {
        if(SpManager.getInstance(getContext()).getBoolean("is_show_coupon_recommend", true)){
            startRecommendAnim();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the update listener from calling scrollTo on the pager after the
        // activity is destroyed.
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
    }

    private void parseIntent(Intent callingIntent) {
        // The page statistic is sent before the model is checked, so it is recorded even when the
        // intent lacks its data.
        NearStatistic.onSdkEventWithAccountRole(getContext(), "COUPON_CREATE_TYPE_PAGE");
        guideModel = (CreateCouponGuideModel) callingIntent.getParcelableExtra(ARG_GUIDE_VIEW_MODEL);
        if (guideModel == null) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.common_param_error_please_retry));
            finish();
            return;
        }
        // The guide1 layout feeds the pay-reward page and guide0 the share-reward page;
        // clearScreenOn looks up each card's buttons by these positions.
        View payRewardView = LayoutInflater.from(this).inflate(R.layout.view_create_coupon_guide1, null);
        View shareRewardView = LayoutInflater.from(this).inflate(R.layout.view_create_coupon_guide0, null);
        int width = ScreenUtil.getScreenWidth(getApplicationContext());
        // The pager height is the smaller of the space left on screen and a cap of 1.67 times the
        // reduced width. Example: with a 1080x1920 screen, dip2px(200f) returning 600, a status
        // bar of 72 and dip2px(100f) returning 300, height = 1920-600-72 = 1248 and maxHeight =
        // (int)(780*1.67) = 1302, so 1248 is used.
        int height = ScreenUtil.getScreenHeight(getApplicationContext()) - ScreenUtil.dip2px(getContext(), 200f) - ScreenUtil.getStatusHeight(this);
        int maxHeight = (int) ((width - ScreenUtil.dip2px(getApplicationContext(), 100f)) * 1.67);
        height = maxHeight > height ? height : maxHeight;
        ViewGroup.LayoutParams params = vpCreateCouponGuide.getLayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        vpCreateCouponGuide.setLayoutParams(params);
        // Added first so the share-reward card becomes page 0.
        guideViews.add(shareRewardView);
        guideViews.add(payRewardView);
        pagerAdapter = new ViewPagerAdapter(guideViews);
    }


    /**
     * Requires parseIntent to have filled guideViews and built pagerAdapter, since it sets the
     * adapter and looks up each card's buttons by index.
     */
    private void clearScreenOn() {
        setHasAppBar(false);
        // With clipping off, pages drawn into the pager's padding stay visible; the page margin
        // adds 12 dp between cards.
        vpCreateCouponGuide.setClipToPadding(false);
        vpCreateCouponGuide.addOnPageChangeListener(this);
        vpCreateCouponGuide.setPageMargin(ScreenUtil.dip2px(getApplicationContext(), 12f));
        vpCreateCouponGuide.setAdapter(pagerAdapter);
        TextView tvCreateRewardPayCoupon = (TextView) guideViews.get(1).findViewById(R.id.btn_create_pay_reward_coupon);
        TextView tvCheckCouponUseCondation = (TextView) guideViews.get(1).findViewById(R.id.tv_pay_reward_coupon_check_use_effect);
        TextView tvCreateShareRewardCoupon = (TextView) guideViews.get(0).findViewById(R.id.btn_create_share_reward_coupon);
        TextView tvCheckShareRewardCondition = (TextView) guideViews.get(0).findViewById(R.id.tv_share_reward_coupon_check_use_effect);
        // When isBggroup is true, the usage-example links are hidden on both cards.
        if (CommonUtils.isBggroup(getContext())) {
            tvCheckCouponUseCondation.setVisibility(View.GONE);
            tvCheckShareRewardCondition.setVisibility(View.GONE);
        } else {
            tvCheckCouponUseCondation.setVisibility(View.VISIBLE);
            tvCheckShareRewardCondition.setVisibility(View.VISIBLE);
        }
        tvRecommend.setText(getString(R.string.coupon_create_recommend));
        // Each create button logs which card was tapped. It then either starts
        // CouponCreateActivity for a result, passing the server time and "20" for pay reward or
        // "21" for share reward, or shows a single-button dialog with the model's refusal text.
        tvCreateRewardPayCoupon.setOnClickListener(v -> {
            NearStatistic.onEvent(getApplicationContext(), "COUPON_START_COUNT", "rebate");
            if (guideModel.isCanCreatePayRewardCoupon()) {
                startNearActivityForResult(CouponCreateActivity.getCallIntent(this, guideModel.getCurrentServerTime(), "20"), ARG_REQUEST_CODE);
            } else {
                DialogFactory.getSingleBtnDialogBuilder().setTitle("")
                        .setMsg(guideModel.getForbiddenCreatePayRewardCouponTip())
                        .build(getContext()).show();
            }
        });
        tvCreateShareRewardCoupon.setOnClickListener(v -> {
            NearStatistic.onEvent(getApplicationContext(), "COUPON_START_COUNT", "share");
            if (guideModel.isCanCreateShareRewardCoupon()) {
                startNearActivityForResult(CouponCreateActivity.getCallIntent(this, guideModel.getCurrentServerTime(), "21"), ARG_REQUEST_CODE);
            } else {
                DialogFactory.getSingleBtnDialogBuilder().setTitle("")
                        .setMsg(guideModel.getForbiddenCreateShareRewardCouponTip())
                        .build(getContext()).show();
            }
        });
        // Example links open in WebActivity with an empty title and no result is awaited.
        tvCheckCouponUseCondation.setOnClickListener(v -> {
            NearStatistic.onEvent(getApplicationContext(), "COUPON_EXAMPLE_COUNT", "rebate");
            startActivity(WebActivity.getIntent(this, "http://wx.merchant.example/near/coupon-introduction-plus.html#co-spend", "", false));
        });
        tvCheckShareRewardCondition.setOnClickListener(v -> {
            NearStatistic.onEvent(getApplicationContext(), "COUPON_EXAMPLE_COUNT", "share");
            startActivity(WebActivity.getIntent(this, "http://wx.merchant.example/near/coupon-introduction-plus.html#co-share", "", false));
        });
        // A disallowed create button is greyed but keeps its listener, so a tap still shows the
        // refusal dialog.
        if (!guideModel.isCanCreatePayRewardCoupon()) {
            tvCreateRewardPayCoupon.setBackgroundResource(R.drawable.shape_gray_corner_solid);
        }

        if (!guideModel.isCanCreateShareRewardCoupon()) {
            tvCreateShareRewardCoupon.setBackgroundResource(R.drawable.shape_gray_corner_solid);
        }

        // The screen opens on the share card when that coupon may be created, otherwise on the pay
        // card.
        if (guideModel.isCanCreateShareRewardCoupon()) {
            vpCreateCouponGuide.setCurrentItem(0, true);
        } else {
            vpCreateCouponGuide.setCurrentItem(1, true);
        }
    }

    /**
     * Clears both dots before updatePointIndicator marks the selected one.
     */
    private void resetPointIndicators() {
        ivPoint0.setImageResource(R.drawable.img_dot_transparent);
        ivPoint1.setImageResource(R.drawable.img_dot_transparent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Sent on each scroll callback, so one swipe can record several events.
        NearStatistic.onEvent(getApplicationContext(), "COUPON_TYPE_SLIDE_COUNT");
    }

    @Override
    public void onPageSelected(int position) {
        updatePointIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void updatePointIndicator(int currentPos) {
        resetPointIndicators();
        // Positions other than 0 and 1 leave both dots cleared; the adapter holds only two pages.
        switch (currentPos) {
            case 0:
                ivPoint0.setImageResource(R.drawable.img_dot);
                break;
            case 1:
                ivPoint1.setImageResource(R.drawable.img_dot);
                break;
        }
    }

    private void startSlideAnim() {
        // Example: on a 1080-pixel-wide screen the pager scrolls from 0 to 540 and back to 0 over
        // 1200 ms after a 500 ms delay, showing that a second card exists.
        int width = ScreenUtil.getScreenWidth(getApplicationContext()) / 2;
        slideAnimator = ObjectAnimator.ofFloat(vpCreateCouponGuide, "translationA", 0, width, 0);
        slideAnimator.setStartDelay(500);
        slideAnimator.setDuration(1200);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        // The listener moves the pager: each frame's value becomes the horizontal scroll offset.
        slideAnimator.addUpdateListener(animation -> {
            Float currentX = (Float) animation.getAnimatedValue();
            vpCreateCouponGuide.scrollTo(currentX.intValue(), 0);
        });
        slideAnimator.start();
    }

    private void startRecommendAnim(){
        // The pivot is 10 dp in from the right screen edge at the top, so the tip grows out from
        // near the top-right corner.
        int startPivotX = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 10);
        // The values 0, 1, 1.02, 1 make the tip overshoot slightly before settling at full size.
        // The update listener applies each value to scale and alpha together.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvRecommendTip, "translationB", 0f, 1f, 1.02f, 1f);
        objectAnimator.setStartDelay(500);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(new NearAnimationListener(){
            @Override
            public void onAnimationStart(Animator animation) {
                tvRecommendTip.setScaleX(0);
                tvRecommendTip.setScaleY(0);
                tvRecommendTip.setPivotX(startPivotX);
                tvRecommendTip.setPivotY(0);
                tvRecommendTip.setAlpha(0);
                tvRecommendTip.setVisibility(View.VISIBLE);
            }
        });
        objectAnimator.addUpdateListener(animation -> {
            float scale = (Float) animation.getAnimatedValue();
            tvRecommendTip.setScaleX(scale);
            tvRecommendTip.setScaleY(scale);
            tvRecommendTip.setAlpha(scale);
        });
        objectAnimator.start();
    }

    private void hideRecommendTip(){
        // Only the last alpha target counts, so the tip fades from its current alpha to 0 over 300
        // ms; its visibility is left unchanged.
        tvRecommendTip.animate().alpha(1f).alpha(0f).setDuration(300).setInterpolator(new LinearInterpolator()).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the create screen, including a cancel, is passed on to this activity's
        // caller. The guide closes only on RESULT_OK, so cancelling returns the user to the cards.
        setResult(resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }


    @OnClick(R.id.iv_back)
    void onBackBtnClick(){
        finish();
    }

    @OnClick(R.id.iv_coupon_recommend)
    void onRecommendBtnClick(){
        // Fades out the tip, then opens the recommendation page.
        NearStatistic.onEvent(getContext(),"COUPON_STYPE_OTHER_SETTING");
        hideRecommendTip();
        startActivity(WebActivity.getIntent(getContext(), "http://wx.merchant.example/near-v2/coupon-recommend.html", "", false));
        // Saving false stops keepScreenOn from replaying the tip on later visits; the key reads as
        // true while unset.
        SpManager.getInstance(getContext()).save("is_show_coupon_recommend", false);
    }

}
