/*
 * Shows a special-sale activity either as a preview before it is created or as the detail page of
 * an existing one, with the page itself drawn by an embedded WebLogicFragment. The arguments built
 * by newInstance reach the presenter in onActivityCreated, and the presenter then drives the
 * screen back through the SpecialSalePreOrDetailView callbacks: renderWebPage,
 * setCreateBtnVisible, setMoreBtnVisible, showShareBtn and showCreateSuccessDialog. Injection and
 * presenter.setView happen in onAttach, so both are ready before init runs. In detail mode the
 * fragment also listens for activity state changes and forwards modifications to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.share.ShareDialog;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.SimplePopWindow;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSalePreOrDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.NotifySsCreateSuccessDialog;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSalePreOrDetailView;
import in.fenmevan.nearbymerchant.widget.CommonGuideDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SpecialSalePreOrDetailFragment extends BaseFragment<SpecialSalePreOrDetailPresenter>
        implements SimplePopWindow.PopWindowItemClickListener, StateChangeListenerManager.StateChangeListener, SpecialSalePreOrDetailView {
    /**
     * Bundle keys shared by newInstance and onActivityCreated; the presenter receives the same
     * bundle.
     */
    public static final String ARG_ENTER_PREVIEW = "enterPreview";
    public static final String ARG_FROM_CREATE = "fromCreate";
    public static final String ARG_PREVIEW_DATA = "previewData";

    /**
     * Bound by ButterKnife.inject in onCreateView; used only while the view exists.
     */
    @InjectView(R.id.btn_confirm_create)
    Button btnCreate;
    /**
     * Filled during onAttach; registered with only in detail mode.
     */
    @Inject
    StateChangeListenerManager stateChangeListenerManager;

    /**
     * Stays null until the first renderWebPage that resolves a hybrid intent; later calls can
     * reuse it instead of adding a new child.
     */
    private WebLogicFragment webLogicFragment;
    /**
     * Created only when share() has data to share, so it may still be null in onDestroy.
     */
    private ShareManager shareManager;

    /**
     * fromCreate is passed through as an int without being read here; previewData is carried as a
     * Parcelable so it survives recreation.
     */
    public static SpecialSalePreOrDetailFragment newInstance(boolean enterPreview, int fromCreate, SpecialSaleModel
            previewData) {
        SpecialSalePreOrDetailFragment fragment = new SpecialSalePreOrDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_ENTER_PREVIEW, enterPreview);
        bundle.putInt(ARG_FROM_CREATE, fromCreate);
        bundle.putParcelable(ARG_PREVIEW_DATA, previewData);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Kept empty because Android rebuilds fragments through the no-arg constructor and restores
     * state from the arguments bundle.
     */
    public SpecialSalePreOrDetailFragment() {
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_pre_or_detail, container, false);
        // Must run before the presenter calls setCreateBtnVisible, which dereferences btnCreate.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != shareManager)
            shareManager.onDestroy();
        stateChangeListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expects the bundle built by newInstance; the presenter reads the mode and preview data
        // from it.
        presenter.init(getArguments());
        // A missing key defaults to preview mode, in which no state listener is registered.
        boolean enterPreview = getArguments().getBoolean(ARG_ENTER_PREVIEW, true);
        if (!enterPreview) {
            stateChangeListenerManager.registerChangeListener(this);
        }
        if (enterPreview) {
            appBar.setTitle(getString(R.string.special_sale_pre_title));
        } else {
            appBar.setTitle(getString(R.string.special_sale_detail_title));
        }
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        setHasAppBar(true);
    }

    @OnClick(R.id.btn_confirm_create)
    public void onClickCreateBtn() {
        presenter.clickCreateBtn();
    }

    @Override
    public void renderWebPage(SpecialSaleModel previewData, String webUrl, boolean reuseWebPage) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goods_title", previewData.getGoods_title());
            jsonObject.put("act_desc", previewData.getAct_desc());
            jsonObject.put("goods_image", previewData.getGoods_image());
            jsonObject.put("origin_price", previewData.getOrigin_price());
            jsonObject.put("discount_price", previewData.getDiscount_price());
            jsonObject.put("quantity", previewData.getQuantity());
            jsonObject.put("start_time", previewData.getStart_time());
            jsonObject.put("redeem_start_time", previewData.getRedeem_start_time());
            jsonObject.put("end_time", previewData.getEnd_time());
            jsonObject.put("redeem_end_time", previewData.getRedeem_end_time());
            jsonObject.put("server_time", previewData.getServer_time());
            jsonObject.put("buy_count", previewData.getBuyCount());
            List<String> avatars = previewData.getBuyerAvatars();
            JSONArray jsonArray = new JSONArray();
            // Each avatar string becomes one JSON array element, in list order.
            for (String string : avatars) {
                jsonArray.put(string);
            }
            jsonObject.put("buyer_avatars", jsonArray);
            jsonObject.put("shop_name", previewData.getShopName());
            jsonObject.put("shop_address", previewData.getShopAddress());
            jsonObject.put("shop_image_url", previewData.getShopImageUrl());
            jsonObject.put("shop_phone", previewData.getShopPhone());

            Timber.v("活动预览数据---->" + jsonObject.toString());
            if (reuseWebPage && null != webLogicFragment) {
                webLogicFragment.setJsonParams(jsonObject);
                webLogicFragment.reloadCurWebView();
            } else {
                Intent intent = HybridUtil.getIntentByKey(getContext(), "notify_special_sale_preview",
                        "", true);
                if (null != intent) {
                    String perviewUrl = intent.getStringExtra("webURL");
                    // The URL resolved from the hybrid intent and the presenter's webUrl are both
                    // handed over, together with the JSON params.
                    webLogicFragment = WebLogicFragment.createFragment(perviewUrl, webUrl, jsonObject, false);
                    getChildFragmentManager().beginTransaction().add(R.id.fl_web_container, webLogicFragment).commit();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCreateBtnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the button also gives up its layout space.
        btnCreate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMoreBtnVisible(boolean visible, List<ListIconTextModel> items) {
        // A new popup is built on every visible call. The item order supplied by the presenter
        // must match the positions handled in onItemClick: 0 share, 1 re-edit, 2 close.
        if (visible) {
            final SimplePopWindow popWindow = new SimplePopWindow(getContext());
            popWindow.setSimpleContent(items);
            // The popup arrow sits 22dp from the right edge, and the list opens 100dp to the right
            // of the right nav button.
            popWindow.setArrowRightMargin(ScreenUtil.dip2px(getContext(), 22));
            popWindow.setListener(this);
            // Tapping the button toggles the popup, so a second tap closes an open list instead of
            // stacking another.
            appBar.setRightNavigation(R.drawable.btn_more_orange, view -> {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                } else {
                    popWindow.showAsDropDown(appBar.getRightNavigationBtn(), ScreenUtil.dip2px(getContext(), 100), 0);
                }
            });
        } else {
            // Hides the right navigation slot, whatever button it held, including a share button
            // set by showShareBtn.
            appBar.setShowRight(false);
        }
    }

    private void share() {
        // A null result means there is nothing to share, and the user only sees a toast.
        final ShareDataEntity shareData = presenter.getShareData();
        if (null == shareData) {
            showToast(getString(R.string.share_invalid));
        } else {
            // Stored in the field so onDestroy can release it.
            shareManager = ShareManager.getInstance(getActivity());
            ShareDialog.showDialog(getActivity(), new ShareDialog.ShareItemClickListener() {
                @Override
                public void clickWeixinFriend() {
                    shareManager.share2WxFriend(shareData);
                }

                @Override
                public void clickWeixinMoments() {
                    shareManager.share2WxMoments(shareData);
                }

                @Override
                public void clickSinaWeibo() {
                }

                @Override
                public void clickQQFriend() {
                    shareManager.share2QQFriend(shareData);
                }

                @Override
                public void clickQQZone() {
                    shareManager.share2QQZone(shareData);
                }

                @Override
                public void clickCopyLink() {
                    // Copying needs no share SDK: the link goes straight to the clipboard and a
                    // long toast confirms it.
                    InputTypeUtil.saveClipBoard(getContext(), shareData.getLink());
                    ToastUtil.showLong(getContext(), getString(R.string.copy_success));
                }
            });
        }
    }

    /**
     * Confirm returns to the special-sale list. "How to redeem" opens the four-page guide on top.
     */
    @Override
    public void showCreateSuccessDialog(String title) {
        Dialog notifySsSucDialog = DialogFactory.getNotifySsSucBuiller()
                .setTitle(title)
                .setConfirmClickListener(new NotifySsCreateSuccessDialog.Builder.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.backToSpecialSaleList();
                    }

                    @Override
                    public void onHowRedeem() {
                        showCreateActSucDialog();
                    }
                })
                .build(getContext());
        notifySsSucDialog.show();
        // Back is forwarded to the list once, on key-up, and consumed so the dialog's default back
        // handling does not also run.
        notifySsSucDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // Any other key returns false and keeps the dialog's normal handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    dialogInterface.dismiss();
                    presenter.backToSpecialSaleList();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void showShareBtn() {
        // Replaces whatever right button the app bar held with a share button.
        appBar.setRightNavigation(R.drawable.btn_share, view -> {
            share();
        });
    }

    /**
     * The guide pages are shown in order, images 1 to 4, under the create-success title.
     */
    public void showCreateActSucDialog() {
        List<Drawable> drawables = new ArrayList();
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide1));
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide2));
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide3));
        drawables.add(ResourceUtil.getDrawable(getResources(), R.drawable.img_special_sale_guide4));
        CommonGuideDialog.newInstance(getContext(), drawables, getString(R.string.notify_create_suc_dialog_title)).show();
    }

    @Override
    public void onMarketCreated() {

    }

    @Override
    public void onMarketModified() {
        // Only modification is acted on in this fragment; the presenter decides how the page
        // refreshes.
        presenter.onMarketModify();
    }

    @Override
    public void onMarketDeleted() {

    }

    @Override
    public void onItemClick(View view, int position, long id) {
        // Positions follow the item list passed to setMoreBtnVisible; any other position is
        // ignored.
        switch (position) {
            case 0:
                share();
                break;
            case 1:
                presenter.clickReEdit();
                break;
            case 2:
                presenter.closeAct();
                break;
            default:
                break;
        }
    }
}
