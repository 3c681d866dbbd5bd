/*
 * Drives a screen that either previews a special sale built elsewhere or shows the stored detail
 * of an existing one, then lets the user create, modify, share, re-edit or terminate it. init
 * reads the launch bundle and must run after setView, since it calls the view at once. In detail
 * mode it fetches the sale by id through the repository, maps it into a model and renders it. Each
 * network call shows loading, passes through the injected executor transformer, is registered with
 * addSubscription and hides loading in onFinally. Mode, the current model, the title and the sale
 * id are shared across calls, and outcomes reach earlier screens through the listener manager.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSalePreOrDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SpecialSalePreOrDetailPresenter extends BasePresenter {
    
    private MemberNotifyRepo memberNotifyRepo;
    private Context          context;
    private SpecialSalePreOrDetailView view;
    private ExecutorTransformer executorTransformer;
    /**
     * Read from the "fromCreate" bundle int. 0 means create, and it is also the value when the key
     * is absent. Any other value means modify, with 1 and 2 only changing which statistic is
     * logged.
     */
    private int                 mode;
    /**
     * Starts as the parcelable passed in the bundle and is replaced by the freshly mapped model
     * after each detail load. The create, change, share, delete and re-edit paths all read from
     * it.
     */
    private SpecialSaleModel    specialSaleModel;
    /**
     * Set once in init to the preview or detail title and reused for every render, including
     * re-renders after a modification.
     */
    private String              title;
    private SpecialSaleModelMapper modelMapper;
    /**
     * Only filled on the detail path. loadDetail treats an empty value as a bad parameter and
     * closes the screen, so a reload on the preview path ends the activity.
     */
    private String                 saleId;
    private StateChangeListenerManager stateChangeListenerManager;
    /**
     * Source of the sales permission flag read by hasPermission; it is looked up from the context
     * rather than injected.
     */
    private SpManager spManager;

    @Inject
    SpecialSalePreOrDetailPresenter(Context context, MemberNotifyRepo repo, ExecutorTransformer transformer,
                                    SpecialSaleModelMapper mapper,
                                    StateChangeListenerManager listenerManager) {
        memberNotifyRepo = repo;
        this.context = context;
        executorTransformer = transformer;
        modelMapper = mapper;
        stateChangeListenerManager = listenerManager;
        spManager = SpManager.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
    }

    public void setView(SpecialSalePreOrDetailView view) {
        this.view = view;
    }

    /**
     * A null bundle leaves every field unset and draws nothing. The preview flag defaults to true,
     * so a bundle without "enterPreview" is treated as a preview. If "previewData" is missing,
     * neither branch below runs and only the title is set.
     */
    public void init(Bundle bundle) {
        if(null != bundle) {
            NearStatistic.onSdkEvent(context, "NOTIFY_SALE_PREVIEW_COUNT");
            boolean isPreviewPage = bundle.getBoolean("enterPreview", true);
            mode = bundle.getInt("fromCreate");
            if(isPreviewPage) {
                title = context.getString(R.string.notify_special_sale_preview);
            } else {
                title = context.getString(R.string.notify_special_sale_detial);
            }
            specialSaleModel = bundle.getParcelable("previewData");

            if(null != specialSaleModel) {
                // Preview renders the passed model directly with isModify false and shows the
                // create button. Detail hides that button and fetches the sale again by id, so the
                // page shows the stored copy.
                if(isPreviewPage) {
                    NearStatistic.onSdkEventWithAccountRole(context, "SALE_PREVIEW_PAGE");
                    view.setCreateBtnVisible(true);
                    view.renderWebPage(specialSaleModel, title, false);
                } else {
                    NearStatistic.onSdkEventWithAccountRole(context, "SALE_DETAILS_PAGE");
                    view.setCreateBtnVisible(false);
                    saleId = specialSaleModel.getId();
                    loadDetail(false);
                }
            }
        }
    }

    /**
     * isModify is only forwarded to renderWebPage. It lets the same fetch serve the first detail
     * load (false) and the reload after editing (true).
     */
    private void loadDetail(final boolean isModify) {
        // An empty or null id shows a parameter error and closes the screen without sending any
        // request.
        if(TextUtils.isEmpty(saleId)) {
            view.showToast(context.getString(R.string.param_error));
            interaction.finishActivity();
        } else {
            view.showLoading();
            // Fetch by id, map the entity to a model and apply the injected transformer before
            // subscribing; the base presenter holds the resulting subscription.
            addSubscription(memberNotifyRepo
                    .getSpecialSaleDetail(saleId)
                    .map(specialSaleEntity -> modelMapper.mapper(specialSaleEntity))
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    // The cast relies on the map step above producing a SpecialSaleModel.
                    SpecialSaleModel salemodel = (SpecialSaleModel) o;
                    handleDetailLoaded(salemodel);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed fetch switches to the error page and leaves the current model as it
                    // was.
                    view.setErrorPageVisible(true);
                }

                // Calls the base onNext first; a null result changes nothing on screen. The
                // could-close flag then decides between the more menu and a lone share button.
                public void handleDetailLoaded(SpecialSaleModel salemodel) {
                    super.onNext(salemodel);
                    if(null != salemodel) {
                        specialSaleModel = salemodel;
                        updateMoreButton(specialSaleModel.isCouldClose());
                        view.renderWebPage(specialSaleModel, title, isModify);
                    }
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                    // Hides the loading indicator that was opened just before the request was
                    // sent.
                    view.hideLoading();
                }
            }));
        }
    }

    /**
     * true gives a menu of share, re-edit and terminate, while false gives only the share button.
     * The re-edit and terminate entries are therefore offered only when the sale can be closed.
     */
    private void updateMoreButton(boolean couldClose) {
        if(couldClose) {
            view.setMoreBtnVisible(true, buildMoreActions());
        } else {
            view.showShareBtn();
        }

    }

    /**
     * The view receives the actions in the order share, re-edit, terminate. Each icon is
     * referenced by a numeric resource URI.
     */
    private List<ListIconTextModel> buildMoreActions() {
        ListIconTextModel shareAction = new ListIconTextModel();
        shareAction.setIconUri(Uri.parse("res:///2130837620"));
        shareAction.setText(context.getString(R.string.common_share));
        ListIconTextModel editAction = new ListIconTextModel();
        editAction.setIconUri(Uri.parse("res:///2130837619"));
        editAction.setText(context.getString(R.string.common_re_edit));
        ListIconTextModel terminate = new ListIconTextModel();
        terminate.setIconUri(Uri.parse("res:///2130837621"));
        terminate.setText(context.getString(R.string.common_termination));
        List<ListIconTextModel> actions = new ArrayList<>();
        actions.add(shareAction);
        actions.add(editAction);
        actions.add(terminate);
        return actions;
    }

    /**
     * Rapid repeat taps are dropped before anything is logged or shown. Each redeem time is stored
     * as one "yyyy-MM-dd HH:mm" string and is split here into a date part and an "HH:mm" time
     * part, because the repository takes four separate strings. A start time ending in 09:30
     * yields "09:30" as its time part.
     */
    public void clickCreateBtn() {
        if(TouchUtil.isFastDoubleClick()) {
            return;
        }
        NearStatistic.onSdkEvent(context, "NOTIFY_SALE_CONFIRM_COUNT");
        view.showLoading(context.getString(R.string.common_creating_please_waite));
        Subscription subscription = null;
        // An exception from the date conversion, the price conversion or subscribe lands in the
        // catch and is only printed. In that case subscription is still null when it reaches
        // addSubscription.
        try {
            String start_date_str = DateUtil.transferFormat(specialSaleModel.getRedeem_start_time(), "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd");
            String end_date_str = DateUtil.transferFormat(specialSaleModel.getRedeem_end_time(), "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd");
            String start_time_str = DateUtil.transferFormat(specialSaleModel.getRedeem_start_time(), "yyyy-MM-dd HH:mm", "HH:mm");
            String end_time_str = DateUtil.transferFormat(specialSaleModel.getRedeem_end_time(), "yyyy-MM-dd HH:mm", "HH:mm");

            Observable<Boolean> observable;
            // Mode 0 creates a new sale. Modes 1 and 2 each log their own statistic, and any other
            // non-zero mode logs nothing extra. Every non-zero mode goes through the change call,
            // which also sends the id.
            if(mode == 0) {
                observable = createSpecialSaleObservable(start_date_str, end_date_str, start_time_str, end_time_str);
            } else {
                if(mode == 1) {
                    NearStatistic.onSdkEvent(context, "SALE_REEDIT_CONFIRM_COUNT");
                } else if(mode == 2) {
                    NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_CONFIRM_COUNT");
                }
                observable = changeSpecialSaleObservable(start_date_str, end_date_str, start_time_str, end_time_str);
            }

            subscription = observable
                        .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    Boolean created = (Boolean) o;
                    handleCreated(created);
                }

                // Success only chooses the dialog title by mode. The Boolean itself goes to the
                // base onNext and is not checked otherwise.
                public void handleCreated(Boolean created) {
                    super.onNext(created);
                    if(mode == 0) {
                        view.showCreateSuccessDialog(context.getString(R.string.special_sale_create_suc_alert_title));
                    } else {
                        view.showCreateSuccessDialog(context.getString(R.string.special_sale_modify_suc_alert_title));
                    }
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The throwable's message text is shown to the user directly.
                    view.showToast(e.getMessage());
                }
            });
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        addSubscription(subscription);
    }

    /**
     * Both prices pass through MoneyUtil.convertToUnitPrice. The throws clause lets a conversion
     * failure reach the catch in clickCreateBtn.
     */
    private Observable<Boolean> createSpecialSaleObservable(String start_date_str, String end_date_str, String start_time_str, String end_time_str) throws Exception {
        return memberNotifyRepo.createSpecialSale(
                specialSaleModel.getGoods_title(),
                specialSaleModel.getAct_desc(),
                specialSaleModel.getGoods_image(),
                MoneyUtil.convertToUnitPrice(specialSaleModel.getOrigin_price(), context),
                MoneyUtil.convertToUnitPrice(specialSaleModel.getDiscount_price(), context),
                specialSaleModel.getQuantity(),
                start_date_str,
                end_date_str,
                start_time_str,
                end_time_str,
                specialSaleModel.getShopPhone());
    }

    /**
     * Sends the same payload as the create call with the sale id placed first, which tells the
     * repository which sale to change.
     */
    private Observable<Boolean> changeSpecialSaleObservable(String start_date_str, String end_date_str, String start_time_str, String end_time_str) throws Exception {
        return memberNotifyRepo.changeSpecialSale(
                specialSaleModel.getId(),
                specialSaleModel.getGoods_title(),
                specialSaleModel.getAct_desc(),
                specialSaleModel.getGoods_image(),
                MoneyUtil.convertToUnitPrice(specialSaleModel.getOrigin_price(), context),
                MoneyUtil.convertToUnitPrice(specialSaleModel.getDiscount_price(), context),
                specialSaleModel.getQuantity(),
                start_date_str,
                end_date_str,
                start_time_str,
                end_time_str,
                specialSaleModel.getShopPhone());
    }

    /**
     * The share statistic is logged even when there is no model, and in that case null is
     * returned. The title joins the shop name, the goods title and both prices with their labels,
     * using the prices exactly as the model returns them. The link carries the sale id as its
     * activity_id query value.
     */
    public ShareDataEntity getShareData() {
        NearStatistic.onSdkEvent(context, "SALE_DETAILS_SHARE_COUNT");
        ShareDataEntity dataEntity = null;
        if(specialSaleModel != null) {
            //填充数据实体
            dataEntity = new ShareDataEntity();
            dataEntity.setTitle(UserCache.getInstance(context).getShopName() + ""
                    + specialSaleModel.getGoods_title()
                    + context.getString(R.string.origin_price) + specialSaleModel.getOrigin_price()
                    + context.getString(R.string.discount_price) + specialSaleModel.getDiscount_price());
            dataEntity.setDesc(specialSaleModel.getAct_desc());
            dataEntity.setImgUrl(specialSaleModel.getGoods_image());
            dataEntity.setLink("http://m.nearby-shop.example/sale.html?activity_id=" + specialSaleModel.getId());
        }
        return dataEntity;
    }

    /**
     * Checks permission before asking for confirmation. Cancelling the dialog does nothing, and
     * confirming starts the delete.
     */
    public void closeAct() {
        if(!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
            return;
        }
        interaction.showNormalDialog(context.getString(R.string.common_close_act_please_confirm), new
                        DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                deleteSpecialSale();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Deletes by the current model's id. On success it shows a toast, tells listeners a sale was
     * deleted and closes the screen. On failure only the base error handling runs and the screen
     * stays open.
     */
    private void deleteSpecialSale() {
        //中止特价活动
        NearStatistic.onSdkEvent(context, "SALE_STOP_COUNT");
        view.showLoading(context.getString(R.string.common_close_act_please_waite));
        String id = specialSaleModel.getId();
        addSubscription(memberNotifyRepo
                .delSpecialSale(id)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
            @Override
            public void onNext(Object o) {
                Boolean deleted = (Boolean) o;
                handleDeleted(deleted);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void handleDeleted(Boolean deleted) {
                super.onNext(deleted);
                //通知前一个页面刷新列表
                view.showToast(context.getString(R.string.common_close_success));
                stateChangeListenerManager.notifyActDeleted();
                interaction.finishActivity();
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                view.hideLoading();
            }
        }));
    }

    /**
     * Uses the same permission check as closing, then opens the create screen with the current
     * sale id; the other arguments are passed as they stand.
     */
    public void clickReEdit() {
        if(!hasPermission()) {
            view.showToast(context.getString(R.string.permission_forbidden_tip));
            return;
        }
        NearStatistic.onSdkEvent(context, "SALE_DETAILS_REEDIT_COUNT");
        Intent createSpecialSaleIntent = SpecialSaleCreateActivity.getCallingIntent(context, "", specialSaleModel.getId(), false);
        interaction.startNearActivity(createSpecialSaleIntent);
    }

    /**
     * A missing key counts as 1, so permission is granted unless the stored value is something
     * other than 1, such as 0.
     */
    private boolean hasPermission() {
        return 1 == spManager.getInt("PERMISSION_SALES", 1);
    }

    /**
     * Mode 0 reports a creation and every other mode reports a modification. It then sets
     * RESULT_OK with no data and closes the screen.
     */
    public void backToSpecialSaleList() {
        if(mode == 0) {
            stateChangeListenerManager.notifyActCreated();
        } else {
            stateChangeListenerManager.notifyActModified();
        }
        interaction.setActivityResult(Activity.RESULT_OK, null);
        interaction.finishActivity();
    }

    /**
     * Reloads the detail with isModify true, which only changes the flag passed to renderWebPage.
     * It still needs a non-empty saleId.
     */
    public void onMarketModify() {
        loadDetail(true);
    }
}
