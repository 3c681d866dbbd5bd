/*
 * Backs the "Me" page. It loads the tab rows from UserDataRepository, maps them through
 * MeTabMapper and renders them, and shows shop, operator and role details read from UserCache. Tab
 * clicks are logged and then routed to sharing, membership screens or a hybrid page. init must run
 * after setView. It registers a preference listener, an update listener, an unread-message
 * listener and a local broadcast receiver, and all of them redraw parts of the page. destroy
 * removes the update and message listeners and the broadcast receiver.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.receiver.RobotMsgReceiver;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberTimeExtendActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.MeView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MePresenter extends BasePresenter implements UpdateManager.OnNeedUpdateVersionListener, RobotMsgReceiver.RobotNewMsgListener {

    private MeView view;

    private Context context;

    /**
     * Captured in init; preferenceListener uses it to build per-user keys and ignores changes
     * while it is empty.
     */
    private String userId;

    private SpManager spManager;

    private MemberTimeExtendModelMapper memberTimeExtendModelMapper;

    private UserCache userCache;

    /**
     * Rows grouped into sections, replaced whenever the tab list reloads.
     */
    private List<List<MeTabModel>> tabModels;

    private UserDataRepository userDataRepository;

    private ExecutorTransformer executorTransformer;

    private BroadcastReceiver shopNameChangeReceiver;

    private MeTabMapper meTabMapper;

    /**
     * Looked up by the tag "customer_service" on first use in onNewMsg, then reused.
     */
    private MeTabView customerServiceView;

    @Inject
    MePresenter(Context context, SpManager spManager, ExecutorTransformer executorTransformer,
                MemberTimeExtendModelMapper memberTimeExtendModelMapper,
                UserDataRepository userDataRepository, MeTabMapper meTabMapper) {
        this.context = context;
        this.spManager = spManager;

        // Shared cache instance that the render methods read.
        userCache = UserCache.getInstance(context);

        this.userDataRepository = userDataRepository;
        this.memberTimeExtendModelMapper = memberTimeExtendModelMapper;
        this.executorTransformer = executorTransformer;
        this.meTabMapper = meTabMapper;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "MY_PAGE");
    }

    public void setView(MeView view) {
        this.view = view;
    }

    public void init() {
        userId = UserCache.getInstance(context).getUserId();

        // The listener reloads the tabs when this user's audit keys change.
        spManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);
        RobotMsgReceiver.addNewMsgListener(this);

        initTabList();

        renderShopInfo();
        showOperatorInfo();
        showShopTag();

        // Registered last, so broadcasts only re-render a view already filled by renderShopInfo.
        registerShopNameReceiver();
    }

    private void registerShopNameReceiver() {
        shopNameChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                renderShopInfo();
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(
                shopNameChangeReceiver, new IntentFilter("in.fenmevan.action.shop_name_change_success"));
    }

    private void showShopTag() {
        Drawable backGround = null;
        String text = null;
        // Cashier shape is the default. submerchant and merchant show the cashier label when an
        // operator id is cached, otherwise the store label and shape, with different text per
        // role. bigmerchant shows the enterprise label. Any other role passes null text, a null
        // drawable and resId 0.
        int resId = R.drawable.shape_tag_bg_cashier;
        UserCache userCache = UserCache.getInstance(context);
        String role = userCache.getMerchantRole();
        switch (role) {
            case "submerchant":
                if (!TextUtils.isEmpty(userCache.getOpId())) {
                    text = context.getString(R.string.common_cashier);
                    backGround = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_cashier_label);
                } else {
                    text = context.getString(R.string.mine_page_feidian_symbol_text);
                    backGround = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_store_label);
                    resId = R.drawable.shape_tag_bg_store;
                }
                break;
            case "merchant":
                if (!TextUtils.isEmpty(userCache.getOpId())) {
                    text = context.getString(R.string.common_cashier);
                    backGround = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_cashier_label);
                } else {
                    text = context.getString(R.string.common_store);
                    backGround = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_store_label);
                    resId = R.drawable.shape_tag_bg_store;
                }
                break;
            case "bigmerchant":
                text = context.getString(R.string.common_enterprise);
                resId = R.drawable.shape_tag_bg_enterprise;
                backGround = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_enterprise_label);
                break;
            default:
                resId = 0;
                break;
        }
        view.showShopTag(text, backGround, resId);
    }

    private void showOperatorInfo() {
        String opName = userCache.getOpName();
        String opId = userCache.getOpId();
        // Both name and id are needed; if either is empty the operator block is hidden.
        if (TextUtils.isEmpty(opName) || TextUtils.isEmpty(opId)) {
            view.setOpInfoViewVisible(false);
        } else {
            view.setOpInfoViewVisible(true);
            view.setOpName(opName);
            view.setOpId(opId);
        }
    }

    // 请求网络
    public void initTabList() {
        // MeTabSubscriber.onFinally hides the refresh indicator.
        view.showSwipeRefresh();
        addSubscription(userDataRepository.getMeTabList("main")
                .map(meTabEntities -> meTabMapper.transfer(meTabEntities))
                .compose(executorTransformer.transformer())
                .subscribe(new MeTabSubscriber(context)));
    }

    public void clickShopInfoEdit() {
        // A throwaway model carries the edit URL only so recordStatistic logs the
        // revise-information event.
        MeTabModel model = new MeTabModel();
        model.setClickUrl("nearmcht://view-edit-shop-info");
        recordStatistic(model);
        view.openShopInfoEditView();
    }

    @Override
    public void onNewMsg(int count, String lastMsgTxt) {
        // The lookup waits for a view and retries on later calls while it finds nothing. If the
        // tagged child never appears, the count is dropped.
        if (customerServiceView == null && view != null) {
            customerServiceView = view.getChildViewByTag("customer_service");
        }
        if (customerServiceView == null) {
            Timber.e("con't find the customer service view, just return.");
            return;
        }
        customerServiceView.setMsgCountVisible(count > 0);
        customerServiceView.setMsgCount(count);
    }

    private void renderShopInfo() {
        String shopName = userCache.getShopName();
        String mobile = userCache.getMobile();
        String name = "";
        // Masks the middle of the number, for example "13812345678" becomes "138****5678". A null
        // number or one of four or fewer characters leaves the name empty.
        if (mobile != null && mobile.length() > 4) {
            String mobileStar = mobile.substring(0, 3) + "****" + mobile.subSequence(mobile.length() - 4, mobile.length());
            name = context.getString(R.string.username) + mobileStar;
        }
        view.renderShopInfo(shopName, name);
        view.setShopImage(userCache.getLogoUri(), userCache.getHeadUri());
    }

    /**
     * Every click is logged first. Three URLs have their own routes; any other URL opens a hybrid
     * page through HybridUtil.
     */
    public void clickItem(MeTabView meTabView, MeTabModel model) {
        String clickUrl = model.getClickUrl();

        recordStatistic(model);

        if ("nearmcht://view-mine-share".equalsIgnoreCase(clickUrl)) {
            loadShareInfo();
        } else if ("nearmcht://view-my-service".equalsIgnoreCase(clickUrl)) {
            interaction.startNearActivity(IntentHelper.getInstance().getMemberPayIntent(context, true));
        } else if ("nearmcht://view-my-service-old".equalsIgnoreCase(clickUrl)) {
            openMembership();
        } else {
            // The old-membership route goes through a pay-state request instead of opening a
            // screen directly.
            interaction.startNearActivity(HybridUtil.getIntent(context, clickUrl, "", true));
        }
    }

    /**
     * The URL is mapped to an event name first, then the tag. When both match, the tag's name wins
     * because it is assigned second; with no match, nothing is logged.
     */
    private void recordStatistic(MeTabModel model) {
        String clickUrl = model.getClickUrl();
        String tag = model.getTag();
        String eventName = null;
        if (clickUrl != null) {
            switch (clickUrl) {
                case "nearmcht://view-shop-list":
                    eventName = "MYPAGE_SHOP_MANAGEMENT";
                    break;
                case "nearmcht://view-edit-shop-info":
                    eventName = "MYPAGE_REVISE_INFORMATION";
                    break;
                case "nearmcht://view-mine-set":
                    eventName = "MYPAGE_SETTING";
                    break;
            }
        }

        if (tag != null) {
            switch (tag) {
                case "feedback":
                    eventName = "MYPAGE_OPINION_FEEDBACK";
                    break;
                case "change_shifts":
                    eventName = "CLICK_MYPAGE_EXCHANGE_ACCOUNT";
                    break;
            }
        }

        if (eventName != null) {
            NearStatistic.onSdkEventWithAccountRole(context, eventName);
        }
    }

    public void onActivityResult(Intent data) {
        if (null == data) {
            return;
        }
        // A missing or empty extra becomes a null Uri, so the view receives null for that image.
        String logoUri = data.getStringExtra("logoUrl");
        String headUrl = data.getStringExtra("headImage");
        Uri uriLogo = null;
        Uri uriHead = null;
        if (!TextUtils.isEmpty(logoUri)) {
            uriLogo = Uri.parse(logoUri);
        }
        if (!TextUtils.isEmpty(headUrl)) {
            uriHead = Uri.parse(headUrl);
        }
        view.setShopImage(uriLogo, uriHead);
    }

    @Override
    public void destroy() {
        super.destroy();
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
        RobotMsgReceiver.removeMsgListener(this);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(shopNameChangeReceiver);
    }

    @Override
    public void onNeedUpdateVersion(boolean need) {
        // Either value of need reloads the tabs.
        initTabList();

    }

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            // Keys carry the user id as a suffix, for example userId "42" watches
            // "int_audit_state42" and "string_audit_title42".
            if (s.equals("int_audit_state" + userId)
                    || s.equals("string_audit_title" + userId)) {
                initTabList();
            }
        }
    };

    // 分享到第三方
    public void share(ShareManager shareManager, ShareDataEntity entity, int which) {
        // Values 1 to 4 go to the matching ShareManager target. Value 5 copies the link to the
        // clipboard and shows a toast; any other value does nothing.
        switch (which) {
            case 1:
                shareManager.share2WxFriend(entity);
                break;
            case 2:
                shareManager.share2WxMoments(entity);
                break;
            case 3:
                shareManager.share2QQFriend(entity);
                break;
            case 4:
                shareManager.share2QQZone(entity);
                break;
            case 5:
                InputTypeUtil.saveClipBoard(context, entity.getLink());
                ToastUtil.showLong(context, context.getString(R.string.copy_success));
                break;
        }
    }

    // 分享
    private void loadShareInfo() {
        NearStatistic.onSdkEvent(context, "MYPAGE_SHARE_COUNT");
        // This local SpManager shadows the injected field.
        SpManager spManager = new SpManager(context);

        // Share data is stored as JSON. An empty value or one Gson cannot parse is reported to the
        // view as unavailable with a null entity.
        String savedShareInfo = spManager.getString("app_share_info", "");
        if (TextUtils.isEmpty(savedShareInfo)) {
            view.onGetShareInfo(false, null);
        } else {
            ShareDataEntity shareDataEntity = null;
            Gson gson = new Gson();
            try {
                shareDataEntity = gson.fromJson(savedShareInfo, ShareDataEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (shareDataEntity == null) {
                view.onGetShareInfo(false, null);
            } else {
                view.onGetShareInfo(true, shareDataEntity);
            }
        }
    }

    // 会员支付状态
    private void openMembership() {
        NearStatistic.onSdkEvent(context, "MYPAGE_MEMBERSHIP_CLICK");
        loadMembershipState();
    }

    private void loadMembershipState() {
        // MembershipSubscriber.onFinally hides this loading state again.
        view.showLoading();
        // The pay state is requested with an empty-string argument and mapped to
        // MemberTimeExtendModel before delivery.
        addSubscription(userDataRepository.getAccountPayState("")
                .map(accountPayStateEntity -> memberTimeExtendModelMapper.transfer(accountPayStateEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new MembershipSubscriber(context)));
    }

    /**
     * 会员支付状态订阅
     */
    class MembershipSubscriber extends DefaultSubscriber {

        MembershipSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            MemberTimeExtendModel model = (MemberTimeExtendModel) o;
            onMembershipState(model);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        public void onMembershipState(MemberTimeExtendModel model) {
            // payStatus为"1"时打开会员支付页面，否则打开续费页面
            if ("1".equals(model.getPayStatus())) {
                interaction.startNearActivity(IntentHelper.getInstance().getMemberPayIntent(context, false));
            } else {
                interaction.startNearActivity(MemberTimeExtendActivity.getCallIntent(context));
            }
        }
    }

    /**
     * 个人中心tab订阅
     */
    public class MeTabSubscriber extends DefaultSubscriber {

        MeTabSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            super.onNext(o);
            MeModel model = (MeModel) o;
            onMeModelLoaded(model);
        }

        public void onMeModelLoaded(MeModel model) {
            tabModels = model.getMeTabModels();
            view.setErrorPageVisible(false);
            view.renderClickItems(tabModels);
            view.showEditEntry(model.isShowEditEntry());
            // The unread count stored in preferences is replayed 800 ms after the rows are handed
            // to the view, through the same onNewMsg path live messages use.
            int newMsgCount = spManager.getInt("unread_customer_service_count", 0);
            if (newMsgCount > 0) {
                new Handler().postDelayed(() -> {
                    onNewMsg(newMsgCount, "");
                }, 800);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            // Shows the error page with the message; tapping it calls clickErrorView, which
            // reloads the tabs.
            view.setErrorPageVisible(true, e.getMessage());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideSwipeRefresh();
        }
    }

    /**
     * 错误页面被点击
     */
    @Override
    public boolean clickErrorView() {
        // Reloads the tab list and returns true, reporting the click as handled.
        super.clickErrorView();
        initTabList();
        return true;

    }
}
