/*
 * Main tabbed screen: a bottom bar of five tabs (home, all services, bus king web page, messages,
 * me), each backed by a fragment that is swapped into rl_main_container by hiding the current one
 * and showing or adding the next. onCreate injects dependencies and views and removes fragments
 * restored into the container. Only for a logged-in user does clearScreenOn register listeners and
 * the local new-message receiver and select the starting tab from the Intent's "tab" extra. Unread
 * counts reach the badge through that receiver and keepScreenOn, while update and robot-message
 * callbacks toggle the tip dot. The back key asks for confirmation before closing all activities.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.tencent.tauth.Tencent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.receiver.RobotMsgReceiver;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.HomeView2;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.WebInteraction;
import in.fenmevan.nearbymerchant.widget.NearMsgView;
import in.fenmevan.nearbymerchant.widget.NotifyPointView;

import java.lang.ref.SoftReference;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements HasComponent<MainComponent>,
        UpdateManager.OnNeedUpdateVersionListener,
        RobotMsgReceiver.RobotNewMsgListener,
        HomeView2.HomeInteractionListener,
        Interaction,
        WebInteraction{

    /**
     * Values passed to selectTab and compared with the "tab" Intent extra; any other number falls
     * into selectTab's default branch and does nothing.
     */
    public static final int FLAG_HOME_TAB = 1; //首页TAB
    public static final int FLAG_HOME_SERVICE = 2; // 首页 全部服务
    public static final int FLAG_KING_TAB = 3; //商大王 TAB
    public static final int FLAG_MESSAGE_TAB = 4; //消息 TAB
    public static final int FLAG_ME_TAB = 5; //我的 TAB
    /**
     * Set through getComponent().inject(this) in onCreate; used when the user confirms exit.
     */
    @Inject
    MerchantEnvironment merchantEnvironment;

    private SpManager spManager;

    @InjectView(R.id.tv_tab_home)
    TextView tvTabHome;// 首页
    @InjectView(R.id.tv_tab_me)
    TextView tvTabMe;// 我的
    @InjectView(R.id.tv_tab_message)
    TextView tvTabMsg;// 消息
    @InjectView(R.id.tv_tab_service)
    TextView tvService;
    @InjectView(R.id.tv_tab_bus_king)
    TextView tvBusKing; // 商大王

    @InjectView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;;
    @InjectView(R.id.rl_main_container)
    FrameLayout rlMainContainer;

    @InjectView(R.id.message_dfv)
    View dfvNewMsgNum;
    @InjectView(R.id.me_dfv)
    View dfvTipPoint;// 版本更新与客服回复

    @InjectView(R.id.msg_dfv)
    NearMsgView mNewMsgView;
    @InjectView(R.id.view_notify)
    NotifyPointView notifyPointView;

    @InjectView(R.id.fl_tab_bus_king)
    FrameLayout flBusKing;
    @InjectView(R.id.tv_bus_king_new)
    TextView tvBusKingNewTag;//商大王右上角的新标记

    /**
     * Soft references let the system reclaim tab fragments under memory pressure; each show method
     * creates a new fragment when its reference is null or cleared.
     */
    private SoftReference<HomeFragment> homeFragmentRef;
    private SoftReference<HomeServiceFragment> homeServiceFragmentRef;
    private SoftReference<MessageFragment> messageFragmentRef;
    private SoftReference<MeFragment> meFragmentRef;
    private SoftReference<WebLogicFragment> webLogicFragmentRef;
    /**
     * The fragment now visible in the container; switchFragment compares against it by identity to
     * decide whether anything must change.
     */
    private Fragment currentFragment;

    /**
     * 用于接受新消息的提示
     */
    private BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only in clearScreenOn, so logged-out sessions never reach this handler.
            if (intent != null && "in.fenmevan.action.new_message_num_change".equals(intent.getAction())) {
                keepScreenOn();
            }
        }
    };

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     *  统一刷新控制页面
     */
    private void keepScreenOn(){
        // When the badge is visible it is updated with the raw count or hidden at zero; when
        // hidden it is shown only for a positive count. For example, 120 while visible shows
        // "120", while 120 while hidden goes through formatMsgCount and shows "...".
        int count = NewMessageManager.getInstance().getTotalNewMsgCount();
        Timber.d("首页tab当前新消息数 = %d", count);

        // isShown is true only when the view and all its ancestors are visible.
        if(notifyPointView.isShown()){
            if(count > 0){
                notifyPointView.refreshText(String.valueOf(count));
            }else{
                notifyPointView.hide();
            }
        }else{
            if(count > 0){
                showNewMsgNotifyCount(count);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The default of 1 means a missing extra counts as home, so only an explicit 4 switches
        // tabs; the "type" extra defaults to -1.
        if (intent != null && intent.getIntExtra("tab", 1) == FLAG_MESSAGE_TAB) {

            NewMessageManager.getInstance().setClickPushMsgType(intent.getIntExtra("type", -1));

            selectTab(FLAG_MESSAGE_TAB);
        }

        // Every non-null new Intent is passed to a live HomeFragment, even one that has just
        // switched to the message tab.
        if (intent != null && homeFragmentRef != null) {
            HomeFragment fragment = homeFragmentRef.get();

            if (fragment != null) {
                fragment.onNewIntent();
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app bar starts off; clearScreenOn turns it on for logged-in users.
        setHasAppBar(false);

        spManager = SpManager.getInstance(getApplicationContext());

        // Injection runs before the views are bound, so merchantEnvironment is set before any
        // click can use it.
        getComponent().inject(this);

        setContentView(R.layout.activity_main);

        // Must follow setContentView, because the bindings look up views in the inflated layout.
        ButterKnife.inject(this);

        // Tab fragments restored from saved state are removed, since the tabs below create their own.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // getFragments can contain null slots, hence the null check; only fragments in the
                // tab container are removed.
                if (fragment != null && fragment.getId() == R.id.rl_main_container) {
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
        }

        // A logged-out user gets no tab selected, no listeners and no receiver, so the container
        // stays empty.
        if (UserCache.getInstance(getApplicationContext()).hasLogin()){
            clearScreenOn();
        }

    }

    /**
     * Registers what onDestroy unregisters; the receiver registration comes last, after the
     * starting tab is shown.
     */
    private void clearScreenOn(){
        setHasAppBar(true);
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);

        RobotMsgReceiver.addNewMsgListener(this);

        spManager = SpManager.getInstance(this);

        // Either stored flag turns the tip dot on; neither can turn it off here.
        if (spManager.getBoolean("need_update", false)) {
            setTipPointVisible(true);
        }

        if (spManager.getInt("unread_customer_service_count", 0) > 0) {
            setTipPointVisible(true);
        }

        // Uses the same default-to-home rule as onNewIntent for the "tab" extra.
        if (getIntent() != null && getIntent().getIntExtra("tab", 1) == FLAG_MESSAGE_TAB) {

            selectTab(FLAG_MESSAGE_TAB);
        } else {
            selectTab(FLAG_HOME_TAB);
        }

        /**
         * 注册一个实时接受新消息变更的通知
         */
        LocalBroadcastManager.getInstance(this).registerReceiver(newMessageReceiver,
                new IntentFilter("in.fenmevan.action.new_message_num_change"));

    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null; this screen fills rl_main_container itself through switchFragment.
        return null;
    }

    private void setTipPointVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        dfvTipPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Each case marks exactly one of the five tab labels as selected and then shows that tab's
     * fragment.
     */
    private void selectTab(int type) {
        switch (type) {
            // 首页
            case FLAG_HOME_TAB:
                tvTabHome.setSelected(true);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(false);
                tvService.setSelected(false);
                tvBusKing.setSelected(false);

                showHomeTab();
                break;
            // 全部服务
            case FLAG_HOME_SERVICE:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(false);
                tvService.setSelected(true);
                tvBusKing.setSelected(false);

                showServiceTab();
                break;
            case FLAG_KING_TAB:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(false);
                tvService.setSelected(false);
                tvBusKing.setSelected(true);

                showBusKingTab();
                break;
            case FLAG_MESSAGE_TAB:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(true);
                tvService.setSelected(false);
                tvBusKing.setSelected(false);

                showMessageTab();
                break;
            case FLAG_ME_TAB:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(true);
                tvTabMsg.setSelected(false);
                tvService.setSelected(false);
                tvBusKing.setSelected(false);

                showMeTab();
                break;
            default:
                break;
        }
    }

    /**
     * Fragment切换方法
     *
     * @param targetFragment 目标Fragment
     */
    private void switchFragment(Fragment targetFragment) {
        // Selecting the current tab again commits nothing: if home is showing and home is tapped,
        // currentFragment equals the target and neither branch adds to the transaction.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (currentFragment != null && currentFragment != targetFragment) {
            transaction.hide(currentFragment);
        }

        if (currentFragment != targetFragment) {
            currentFragment = targetFragment;

            // A fragment added earlier is shown again rather than re-added, which keeps its view
            // and state.
            if (targetFragment.isAdded()) {
                transaction.show(targetFragment);
            } else {
                transaction.add(R.id.rl_main_container, targetFragment);
            }

            // Allowing state loss lets a switch go through even after the state has been saved,
            // for example from onNewIntent, at the cost of the change possibly missing from saved
            // state.
            transaction.commitAllowingStateLoss();
        }
    }

    private void showHomeTab() {
        if (homeFragmentRef == null || homeFragmentRef.get() == null) {
            homeFragmentRef = new SoftReference<>(new HomeFragment());
        }

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ResourceUtil.getColor(getResources(), R.color.home_head_background_color));
        }

        // Holding the fragment in a local variable keeps a strong reference, so it cannot be
        // reclaimed between the null check and the switch.
        HomeFragment fragment = homeFragmentRef.get();

        if (fragment != null) {
            switchFragment(fragment);
        }

    }

    private void showServiceTab() {
        if (homeServiceFragmentRef == null || homeServiceFragmentRef.get() == null) {
            homeServiceFragmentRef = new SoftReference<>(HomeServiceFragment.newInstance());
        }

        switchFragment(homeServiceFragmentRef.get());
    }


    private void showMessageTab() {
        if (messageFragmentRef == null || messageFragmentRef.get() == null) {
            messageFragmentRef = new SoftReference<>(MessageFragment.newInstance());
        }

        switchFragment(messageFragmentRef.get());
    }

    private void showMeTab() {
        if (meFragmentRef == null || meFragmentRef.get() == null) {
            meFragmentRef = new SoftReference<>(new MeFragment());
        }

        switchFragment(meFragmentRef.get());

    }

    private void showBusKingTab() {
        if (webLogicFragmentRef == null || webLogicFragmentRef.get() == null) {
            // The web tab gets a fixed URL and the bus king tab title; the third argument is
            // passed as null.
            WebLogicFragment webLogicFragment = WebLogicFragment.createFragment(
                    "https://www.baidu.com",
                    getString(R.string.home_tab_bus_king),
                    null);

            webLogicFragmentRef = new SoftReference<>(webLogicFragment);
        }

        switchFragment(webLogicFragmentRef.get());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed and turned into the exit dialog, so back never leaves this
        // screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.tv_tab_home)
    public void onTabHomeClicked() {
        selectTab(FLAG_HOME_TAB);
    }


    @OnClick(R.id.tv_tab_service)
    public void onTabServiceClicked() {
        // Records the statistic before the tab is switched.
        NearStatistic.onSdkEvent(getContext(), "TAB_ALL");
        selectTab(FLAG_HOME_SERVICE);
    }

    @OnClick(R.id.fl_tab_me)
    public void onTabMeClicked() {
        Timber.i("click me tab");
        selectTab(FLAG_ME_TAB);
    }

    @OnClick(R.id.fl_tab_msg)
    public void onTabMessageClicked() {
        NearStatistic.onSdkEvent(getContext(), "TAB_MESSAGE");

        selectTab(FLAG_MESSAGE_TAB);
    }

    @OnClick(R.id.fl_tab_bus_king)
    public void onTabBusKingClicked() {
        selectTab(FLAG_KING_TAB);
        // Runs after the switch, hiding the "new" tag at once and storing the seen flag.
        markBusKingTagSeen();
    }

    private void markBusKingTagSeen() {
        if (tvBusKingNewTag != null) {
            tvBusKingNewTag.setVisibility(View.GONE);
        }

        // Stored under "boolean_showed_bus_king_new_tag" as true.
        SpManager.getInstance(this).save("boolean_showed_bus_king_new_tag", true);
    }

    private void confirmExit() {
        showNormalDialog(getString(R.string.text_message), createExitListener());
    }

    @NonNull
    private DoubleBtnConfirmDialog.DoubleBtnClickListener createExitListener() {
        return new DoubleBtnConfirmDialog.DoubleBtnClickListener() {

            @Override
            public void onConfirm() {
                // Resources are released before all activities are finished, while the environment
                // is still reachable.
                merchantEnvironment.clearResourceBeforeExitApp();
                AppManager.finishAllActivity();
            }

            // Cancel does nothing, so the dialog closes and the app stays open.
            @Override
            public void onCancel() {

            }
        };
    }

    @Override
    public MainComponent getComponent() {
        // Builds a new component on every call; onCreate calls it once to inject this activity.
        return DaggerMainComponent.builder().activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .mainModule(new MainModule())
                .build();
    }

    @Override
    public void onNeedUpdateVersion(boolean isNeedUpdate) {
        // A false value never hides the dot; this callback only ever shows it.
        if (isNeedUpdate) {
            setTipPointVisible(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);

        RobotMsgReceiver.removeMsgListener(this);

        // LocalBroadcastManager returns without effect if the receiver was never registered, which
        // happens for logged-out users.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMessageReceiver);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ / QQ空间分享的回调
        if (requestCode == 10103 || requestCode == 10104) {
            // Matching results go to the Tencent SDK, with ShareManager as the listener, before
            // the normal super handling.
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareManager.getInstance(this));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 接受语音小助手的新消息事件
     */
    @Override
    public void onNewMsg(int num, String newMsg) {
        // Unlike the update callback, a count of zero hides the tip dot.
        setTipPointVisible(num > 0);
    }

    @Override
    public void gotoAllServicePage() {
        selectTab(FLAG_HOME_SERVICE);
    }

    /**
     * Left empty, along with the share, return, URI and clear-top callbacks below, so these
     * interface calls do nothing on this screen.
     */
    @Override
    public void gotoScanQrcodeActivityForResult(int requestCode) {
    }

    @Override
    public void showNewMsgNotifyCount(final int count) {
        // The text is formatted now, so a count change within the 150 ms delay does not alter what
        // show displays.
        final String text = formatMsgCount(count);
        notifyPointView.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyPointView.show(text);
            }
        }, 150);
    }

    @Override
    public MainActivity getActivity() {
        return this;
    }

    /**
     * 99 gives "99", 100 or more gives "...", and 0 or negative numbers are shown as they are.
     */
    private String formatMsgCount(int msgCount) {
        String str = String.valueOf(msgCount);

        if (msgCount > 99) {
            str = "...";
        }

        return str;
    }

    @Override
    public void gotoShareActivityForResult(int requestCode) {
    }

    @Override
    public void returnToMainActivity() {
    }

    @Override
    public void openUriActivity(Intent intent) {
    }

    @Override
    public void clearTopWebActivity(){
    }

}
