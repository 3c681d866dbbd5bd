/*
 * Previews a shop notice that is still being edited. getCallingIntent packs the text and the two
 * dates into extras, and onCreate reads them back into a ShopNoticeCreateEntity for the preview
 * fragment. Unlike the other notice screens, getComponent supplies a ManageComponent here.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;

/**
 * 店铺公告预览: 带着编辑中的内容和有效期
 */
public class ShopNoticePreActivity extends BaseActivity implements HasComponent<ManageComponent> {

    private ShopNoticePreFragment fragment;

    /**
     * getCallingIntent writes these keys and onCreate reads them, so the two must keep using the
     * same constants.
     */
    private static final String ARG_CONTENT = "arg_content";
    private static final String ARG_START_TIME = "arg_start_time";
    private static final String ARG_EXPIRE_TIME = "arg_expire_time";

    /**
     * @param startTime  开始日期
     * @param expireTime 结束日期
     */
    public static Intent getCallingIntent(Context context, String content, String startTime, String expireTime) {
        Intent intent = new Intent(context, ShopNoticePreActivity.class);
        intent.putExtra(ARG_CONTENT, content);
        intent.putExtra(ARG_START_TIME, startTime);
        intent.putExtra(ARG_EXPIRE_TIME, expireTime);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for an absent extra, so an intent not built by
        // getCallingIntent yields an entity with null fields. The values go in the order content,
        // start time, expire time.
        fragment = ShopNoticePreFragment.newInstance(new ShopNoticeCreateEntity(getIntent().getStringExtra(ARG_CONTENT),
                getIntent().getStringExtra(ARG_START_TIME), getIntent().getStringExtra(ARG_EXPIRE_TIME)));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public ManageComponent getComponent() {
        // Each call builds a new ManageComponent with a fresh ManageModule.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }
}
