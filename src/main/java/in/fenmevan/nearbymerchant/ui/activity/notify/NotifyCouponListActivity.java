/*
 * Hosts the coupon notification list and starts the detail and create screens for a result. The
 * two request codes tell the results apart in onActivityResult. A detail result removes the row
 * whose position was stored when the detail opened, and a create result is passed to the
 * fragment's create callback. Results other than RESULT_OK are ignored.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponListFragment;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;

/**
 * 红包通知列表; 详情页结束了通知后从列表中去掉那一行
 */
public class NotifyCouponListActivity extends BaseActivity implements HasComponent<MemberComponent>,
        NotifyCouponListView.InteractionListener {

    private static final int REQUEST_CODE_DETAIL = 1;
    private static final int REQUEST_CODE_CREATE = 2;

    private NotifyCouponListFragment fragment;
    /**
     * 正在查看详情的那一行
     */
    private int detailPosition = -1;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, NotifyCouponListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 列表页自带返回按钮
        setHasAppBar(false);
        fragment = NotifyCouponListFragment.newInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public void gotoCouponDetail(String sn, int position) {
        // Remembered here because the detail result carries only RESULT_OK and no position;
        // tapping row 3 stores 3, and a later delete removes row 3.
        detailPosition = position;
        startActivityForResult(NotifyCouponDetailActivity.getCallingIntent(this, sn), REQUEST_CODE_DETAIL);
    }

    /**
     * 新建红包通知要先填表 (NotifyCouponCreateView), 再到预览页 (NotifyCouponPreviewFragment) 确认;
     * 发出后列表重新加载
     */
    @Override
    public void gotoCouponCreate() {
        startActivityForResult(NotifyCouponCreateActivity.getCallingIntent(this), REQUEST_CODE_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment null check skips both callbacks if the list fragment was never made.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK && fragment != null) {
            fragment.delSuccessCallBack(detailPosition);
        } else if (requestCode == REQUEST_CODE_CREATE && resultCode == Activity.RESULT_OK && fragment != null) {
            fragment.createSuccessCallBack();
        }
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
