/*
 * Shows the merchant's own profile screen: shop name and account, logo and header images, operator
 * details, a role tag and a stack of grouped tab items. It acts as the MeView that MePresenter
 * drives. onAttach injects from MainComponent and registers this view with the presenter.
 * onCreateView inflates and binds the layout, and onActivityCreated sets up pull to refresh and
 * calls presenter.init. The presenter then pushes data back through the render and set methods.
 * User actions are forwarded to the presenter: tab taps, header taps, share choices and pull to
 * refresh. onDestroyView unbinds the fields and releases the share manager.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.share.ShareDialog;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.presenter.MePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.me.ShopInfoEditActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;
import in.fenmevan.nearbymerchant.view.MeView;
import in.fenmevan.nearbymerchant.widget.MeGroupView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

import timber.log.Timber;

public class MeFragment extends BaseFragment<MePresenter> implements MeView {

    /**
     * Created on the first successful share-info response and kept so onDestroyView can release
     * it. It stays null if no share dialog was shown.
     */
    private ShareManager shareManager;

    @InjectView(R.id.shop_tv_name)
    TextView        tvShopName;
    @InjectView(R.id.shop_tv_account)
    TextView        tvShopAccount;
    @InjectView(R.id.shop_sdv_head)
    SimpleDraweeView sdvShopHead;
    @InjectView(R.id.shop_sdv_logo)
    SimpleDraweeView sdvShopLogo;
    @InjectView(R.id.ll_me_tab_group_content)
    LinearLayout    llMeTabGroupContent;
    @InjectView(R.id.me_iv_bottombg)
    ImageView       ivBottomBg;
    @InjectView(R.id.srl_me_item)
    SwipeRefreshLayout srlMeItem;
    @InjectView(R.id.ll_op_info)
    LinearLayout llOpInfo;
    @InjectView(R.id.tv_op_name)
    TextView tvOpName;
    @InjectView(R.id.tv_op_id)
    TextView tvOpid;

    // 商户信息编辑相关
    @InjectView(R.id.shop_iv_edit)
    ImageView ivEdit;
    @InjectView(R.id.tv_user_role)
    TextView tvUserRole;

    @InjectView(R.id.shop_fl_content)
    RelativeLayout rlHeadContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no host activity the fragment is neither injected nor registered with the
        // presenter.
        if (getActivity() != null) {
            MainComponent component = getComponent(MainComponent.class);
            component.inject(this);
            // The view is registered here, before onActivityCreated calls presenter.init, so the
            // presenter can call back into this view as soon as init runs.
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_me, container, false);
        // Binds the fields through MeFragment$$ViewInjector. They are usable from here until
        // ButterKnife.reset in onDestroyView.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The app bar is hidden here and again each time the fragment is unhidden in
        // onHiddenChanged.
        setHasAppBar(false);
        // The bottom background image is shown only when CommonUtils.isBggroup returns false for
        // this context.
        if (CommonUtils.isBggroup(getContext())) {
            ivBottomBg.setVisibility(View.GONE);
        } else {
            ivBottomBg.setVisibility(View.VISIBLE);
        }
        srlMeItem.setColorSchemeColors(getResources().getColor(R.color.palette_orange));
        // Pull to refresh asks the presenter's initTabList to reload the tab list.
        srlMeItem.setOnRefreshListener(() -> ((MePresenter) presenter).initTabList());
        // init runs after the views and the refresh listener are ready, so any render or
        // showSwipeRefresh call it makes finds bound views.
        presenter.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result Intent is passed on, with requestCode and resultCode dropped. data can
        // be null when the launched activity set no result.
        presenter.onActivityResult(data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // App bar state is reapplied only when the fragment becomes visible. Hiding it leaves the
        // app bar untouched.
        if (!hidden) {
            setHasAppBar(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null.
        ButterKnife.reset(this);
        // shareManager exists only if a share dialog was shown, hence the null check.
        if (shareManager != null) {
            shareManager.onDestroy();
        }
    }

    @Override
    public void renderShopInfo(String shopName, String shopAccount) {
        tvShopName.setText(shopName);
        tvShopAccount.setText(shopAccount);
    }

    @Override
    public void setShopImage(Uri logo, Uri head) {
        // The logo is requested as a 60dp square and the header at half the screen width by 100dp
        // high. For example, a 1080px screen width gives a 540px header width.
        int logoWidth = ScreenUtil.dip2px(getContext(), 60.0f);
        int logoHeight = logoWidth;
        int headWidth = ScreenUtil.getScreenWidth(getContext()) / 2;
        int headHeight = ScreenUtil.dip2px(getContext(), 100.0f);
        // A null Uri leaves that image view as it is, so either image can be updated alone.
        if (logo != null) {
            FrescoUtil.resizeLoad(logo, sdvShopLogo, null, logoWidth, logoHeight, null);
        }
        if (head != null) {
            FrescoUtil.resizeLoad(head, sdvShopHead, null, headWidth, headHeight, null);
        }
    }

    @Override
    public void onGetShareInfo(boolean success, ShareDataEntity shareDataEntity) {
        // On failure no dialog opens and shareDataEntity is ignored; a toast reports that sharing
        // is unavailable.
        if (success) {
            showShareDialog(shareDataEntity);
        } else {
            showToast(getString(R.string.share_invalid));
        }
    }

    @Override
    public void renderClickItems(List<List<MeTabModel>> clickItems) {
        // Returns early once the views have been reset, for example when data arrives after
        // onDestroyView.
        if (llMeTabGroupContent == null) return;
        // Old groups and dividers are removed first, so a refresh replaces the list instead of
        // appending to it.
        llMeTabGroupContent.removeAllViews();
        // Each inner list becomes one MeGroupView. Three groups yield five children: group,
        // divider, group, divider, group.
        for (int j = 0; j < clickItems.size(); j++) {
            List<MeTabModel> tabItems = clickItems.get(j);
            MeGroupView groupView = new MeGroupView(getContext());
            // Only the first group hides its top line.
            if (j == 0) {
                groupView.setTopLineVisible(false);
            }
            groupView.setMeTabClickListener(new MeGroupView.MeTabClickListener() {
                @Override
                public void onClick(MeTabView view, int position, MeTabModel item) {
                    // The tapped MeTabView is passed along with its model, so the presenter can
                    // act on that specific row.
                    presenter.clickItem(view, item);
                }

                // Switch changes on tabs are not acted on here.
                @Override
                public void onSwitchChanged(MeTabView view, MeTabModel item, boolean newState) {

                }
            });
            groupView.setData(tabItems);
            groupView.notifyDataChanged();
            llMeTabGroupContent.addView(groupView);
            // No divider follows the last group, so dividers only ever sit between groups.
            if (j != (clickItems.size() - 1)) {
                addDividerView(llMeTabGroupContent);
            }
        }
    }

    /**
     * Appends a full-width strip 10dp high in the common background colour, used as a gap between
     * groups.
     */
    private void addDividerView(LinearLayout layout) {
        View view = new View(getContext());
        view.setBackgroundResource(R.color.common_background_color);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 10.0f)));
        layout.addView(view);
    }

    @Override
    public void showSwipeRefresh() {
        // Does nothing if the views are reset or the indicator is already running.
        if (srlMeItem != null && !srlMeItem.isRefreshing()) {
            srlMeItem.setRefreshing(true);
        }
    }

    @Override
    public void hideSwipeRefresh() {
        srlMeItem.setRefreshing(false);
    }

    @Override
    public void setOpInfoViewVisible(boolean visible) {
        llOpInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpName(String opName) {
        tvOpName.setText(opName);
    }

    @Override
    public void setOpId(String opId) {
        tvOpid.setText(opId);
    }

    @Override
    public void showEditEntry(boolean isShow) {
        // Hiding the edit icon also detaches the header's click listener, so taps on the header no
        // longer reach clickEdit.
        ivEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!isShow) {
            rlHeadContainer.setOnClickListener(null);
        }
    }

    @Override
    public void showShopTag(String tag, Drawable drawable, int bgRes) {
        // Both tag and drawable must be non-null; otherwise the role view keeps its previous text,
        // background and icon.
        if (tag != null && drawable != null) {
            tvUserRole.setText(tag);
            tvUserRole.setBackgroundResource(bgRes);
            // setCompoundDrawables draws using the drawable's existing bounds, so they are set to
            // its intrinsic size first; unset bounds would leave the icon invisible.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvUserRole.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void openShopInfoEditView() {
        // Request code 0 is never checked; onActivityResult forwards every result to the
        // presenter.
        startActivityForResult(ShopInfoEditActivity.getCallingIntent(getContext()), 0);
    }

    @Override
    public MeTabView getChildViewByTag(String tag) {
        MeTabView childView = null;
        // Logs and returns null when the views are reset or tag is null.
        if (llMeTabGroupContent == null || tag == null) {
            Timber.e("the 'llMetTabGroupContent' is null or the 'tag' is null, just return.");
            return childView;
        }

        int childCount = llMeTabGroupContent.getChildCount();
        // The instanceof test skips divider views. The search stops at the first group that holds
        // a view with this tag and returns null if none does.
        for (int i = 0; i < childCount; i++) {
            View childViewGroup = llMeTabGroupContent.getChildAt(i);
            if (childViewGroup instanceof MeGroupView) {
                childView = ((MeGroupView) childViewGroup).findViewByTag(tag);
            }
            if (childView != null) {
                break;
            }
        }

        return childView;
    }

    private void showShareDialog(ShareDataEntity entity) {

        // The manager is kept in the field so onDestroyView can release it. Each dialog option
        // hands it to presenter.share together with the entity.
        shareManager = ShareManager.getInstance(getContext());
        ShareDialog.showDialog(this.getActivity(), new ShareDialog.ShareItemClickListener() {
            @Override
            public void clickWeixinFriend() {
                // Each option passes its own integer code, with the same manager and entity, to
                // presenter.share.
                presenter.share(shareManager, entity, 1);
            }

            @Override
            public void clickWeixinMoments() {
                presenter.share(shareManager, entity, 2);
            }

            // This option does nothing when chosen.
            @Override
            public void clickSinaWeibo() {

            }

            @Override
            public void clickQQFriend() {
                presenter.share(shareManager, entity, 3);
            }

            @Override
            public void clickQQZone() {
                presenter.share(shareManager, entity, 4);
            }

            @Override
            public void clickCopyLink() {
                presenter.share(shareManager, entity, 5);
            }
        });
    }

    /**
     * Only forwards the tap to the presenter. The editor itself is started in
     * openShopInfoEditView, which the presenter can call.
     */
    @OnClick(R.id.shop_fl_content)
    void clickEdit() {
        presenter.clickShopInfoEdit();
    }

}
