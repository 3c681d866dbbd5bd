/*
 * Shows a help overlay after a coupon is created, as a full-screen translucent window. It plays a
 * locally saved guide video, or shows a static tip image when no video file is available. A toggle
 * lets the user choose whether to see it again, and the confirm button stores that choice in
 * SpManager and closes the screen with a fade-out.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

import java.io.File;

public class CreateCouponSucGuideActivity extends BaseActivity {

    @InjectView(R.id.tv_next_tip)
    TextView llNextTip;

    @InjectView(R.id.btn_i_know)
    Button btnIKnow;

    @InjectView(R.id.vv_coupon_guide)
    VideoView vvCouponGuide;

    @InjectView(R.id.iv_coupon_tip)
    ImageView ivCouponTip;

    /**
     * True means the overlay should show next time, and the tv_next_tip view's selected state is
     * its inverse. Example: one tap selects the view and sets this to false, which onClickKnownBtn
     * then saves.
     */
    boolean showTip = true;

    public static Intent getCallingIntent(Context context){
        Intent callingIntent = new Intent();
        callingIntent.setClass(context, CreateCouponSucGuideActivity.class);
        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_in, 0);
        setContentView(R.layout.activity_create_coupon_suc_guide);
        ButterKnife.inject(this);
        getAppBar().setVisibility(View.GONE);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        getWindow().getDecorView().setBackgroundResource(R.color.palette_black_translucent);
        // Video setup runs 400 ms after creation rather than during onCreate.
        new Handler().postDelayed(() -> {
            clearScreenOn();
        }, 400);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    private void clearScreenOn() {
        String videoPath = SpManager.getInstance(getContext()).getString("coupon_guide_video_path", "");
        File file = new File(videoPath);
        // The empty-path check runs first. A stored path whose file is gone is removed, so later
        // launches go straight to the tip image.
        if(TextUtils.isEmpty(videoPath) || !file.exists()){
            setTipVisible(true);
            SpManager.getInstance(getContext()).remove("coupon_guide_video_path");
        }else {
            vvCouponGuide.setDrawingCacheBackgroundColor(getResources().getColor(R.color.palette_white));
            vvCouponGuide.setVideoPath(videoPath);
            MediaController mediaController = new MediaController(this);
            vvCouponGuide.setMediaController(mediaController);
            vvCouponGuide.start();
            setTipVisible(false);
        }

    }

    @OnClick(R.id.tv_next_tip)
    public void onClickCheckBox(){
        if (showTip) {
            showTip = false;
            llNextTip.setSelected(true);
        } else {
            showTip = true;
            llNextTip.setSelected(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while the video is playing; when the tip image is shown instead, nothing was
        // started.
        if(vvCouponGuide.isPlaying())
            vvCouponGuide.pause();
    }

    private void setTipVisible(boolean showTip){
        if(showTip){
            ivCouponTip.setVisibility(View.VISIBLE);
        }else
            ivCouponTip.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_i_know)
    public void onClickKnownBtn(){
        SpManager.getInstance(getContext()).save("is_show_create_coupon_act_success_tip", showTip);
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.dialog_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
