/*
 * Shows the shop's published notices under a summary header, paged through the base list
 * presenter. Refresh responses update the header counts and the canCreate flag with its tip.
 * Notices are mapped into display models kept index-aligned with the raw notices. The create
 * button opens the new-notice screen for a result only while canCreate holds, and shows a tip
 * dialog otherwise. A confirmed delete calls the repository and reports success through
 * StateChangeListenerManager instead of editing the list. reloadListData(1) prepends only the
 * newest notice.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeCreateActivity;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 店铺公告列表：已发布的公告与效果概况；同一时间只能有一条进行中的公告
 */
public class ShopNoticeListPresenter extends BaseListPresenter<ShopNoticeListView, ShopNoticeListEntity> {

    /**
     * Request code for the create screen, used both when starting it and when matching its result.
     */
    public static final int REQUEST_CODE_CREATE = 701;

    private Context context;
    private MemberNotifyRepo memberNotifyRepo;
    private ExecutorTransformer executorTransformer;
    private StateChangeListenerManager stateChangeListenerManager;
    private ShopNoticeListView view;
    /**
     * Used for dialogs and for starting and finishing activities; setListener also passes it to
     * setInteraction.
     */
    private Interaction listener;

    /**
     * notices and models are parallel lists of the same length and order, so one list position
     * indexes both.
     */
    private List<ShopNoticeListEntity.Notice> notices = new ArrayList<>();
    private List<ShopNoticeItemModel> models = new ArrayList<>();
    /**
     * Stays true until the first header is rendered, so creation is allowed before any response
     * arrives.
     */
    private boolean canCreate = true;
    private String createTip;

    @Inject
    ShopNoticeListPresenter(Context context, MemberNotifyRepo memberNotifyRepo, ExecutorTransformer executorTransformer,
                            StateChangeListenerManager stateChangeListenerManager) {
        super(context);
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = executorTransformer;
        this.stateChangeListenerManager = stateChangeListenerManager;
    }

    @Override
    public void setView(ShopNoticeListView view) {
        this.view = view;
    }

    public void setListener(Interaction listener) {
        this.listener = listener;
        setInteraction(listener);
    }

    @Override
    public ShopNoticeListView onGetLogicView() {
        return view;
    }

    /**
     * @param reloadType 0 首次加载，1 新建了公告，2 删除了公告
     */
    public void reloadListData(int reloadType) {
        if (reloadType == 1) {
            // 新建的公告在第一页的第一条，只把它加到列表上
            addSubscription(generateRequestObservable(getPageSize(), 0)
                    .subscribe(new DefaultSubscriber<ShopNoticeListEntity>(context) {
                        @Override
                        public void onNext(ShopNoticeListEntity entity) {
                            super.onNext(entity);
                            // The header is refreshed as well, so canCreate reflects the newly
                            // created notice.
                            renderHeader(entity);
                            if (entity.getNotices() != null && !entity.getNotices().isEmpty()) {
                                ShopNoticeListEntity.Notice first = entity.getNotices().get(0);
                                // Prepending to both lists keeps them aligned, and the view gets
                                // only the one new item instead of the whole list.
                                notices.add(0, first);
                                ShopNoticeItemModel model = toModel(first);
                                models.add(0, model);
                                view.setEmptyPageVisible(false);
                                view.addSingleMarketModel(model);
                            }
                        }
                    }));
            return;
        }
        // Any other value, including 0 and 2, shows the refresh indicator and runs a full
        // refresh().
        view.startRefresh();
        refresh();
    }

    @Override
    public Observable<ShopNoticeListEntity> generateRequestObservable(int pageSize, int pageNum) {
        // The repository takes the page number before the page size, the reverse of this method's
        // parameters.
        return memberNotifyRepo.getShopNoticeList(pageNum, pageSize)
                .compose(executorTransformer.<ShopNoticeListEntity>transformer());
    }

    @Override
    public void onRefreshLoad(ShopNoticeListEntity entity) {
        // Both lists are cleared together so they stay aligned before the new page is added.
        notices.clear();
        models.clear();
        renderHeader(entity);
        addNotices(entity);
        view.renderList(models);
    }

    @Override
    public void onLoadMore(ShopNoticeListEntity entity) {
        addNotices(entity);
        view.renderList(models);
    }

    private void addNotices(ShopNoticeListEntity entity) {
        // A page with no notice list adds nothing, but the view still re-renders.
        if (entity.getNotices() == null) {
            return;
        }
        for (ShopNoticeListEntity.Notice notice : entity.getNotices()) {
            notices.add(notice);
            models.add(toModel(notice));
        }
    }

    private void renderHeader(ShopNoticeListEntity entity) {
        ShopNoticeSummaryModel summary = new ShopNoticeSummaryModel();
        summary.setMemberCount(String.valueOf(entity.getMember_count()));
        summary.setPayCount(String.valueOf(entity.getPay_count()));
        view.renderSummary(summary);
        // Only refresh loads and reloadListData(1) reach here; load-more pages do not update
        // canCreate or the tip.
        canCreate = entity.isCan_create();
        createTip = entity.getCreate_tip();
        view.renderCreateBtnState(canCreate);
    }

    private ShopNoticeItemModel toModel(ShopNoticeListEntity.Notice notice) {
        ShopNoticeItemModel model = new ShopNoticeItemModel();
        model.setCreateTime(notice.getCreate_time());
        model.setNotifyContent(notice.getContent());
        // Shown as the start and expiry strings joined by " - ", each exactly as the entity holds
        // it.
        model.setValidTime(notice.getStart_time() + " - " + notice.getExpire_time());
        model.setItemTheme(toTheme(notice.getState()));
        model.setMemberCount(String.valueOf(notice.getMember_count()));
        model.setTradeCount(String.valueOf(notice.getTrade_count()));
        model.setPayCount(String.valueOf(notice.getPay_count()));
        model.setState(notice.getState());
        return model;
    }

    /**
     * 进行中（state 1，可删除）的公告用橙色，已结束的用灰色
     */
    private ShopNoticeItemModel.ItemTheme toTheme(int state) {
        ShopNoticeItemModel.ItemTheme theme = new ShopNoticeItemModel.ItemTheme();
        // Any state other than 1, including unknown values, gets the ended look.
        if (state == 1) {
            theme.setStatusText(context.getString(R.string.shop_notice_state_ongoing));
            theme.setNotifyIconId(R.drawable.icon_broadcast);
            theme.setNotifyTimeColorId(R.color.palette_orange);
            theme.setNotifyTitleBgId(R.drawable.shape_orange_corner_solid);
            theme.setNotifyStatusTextBgId(R.drawable.shape_orange_corner_edge);
        } else {
            theme.setStatusText(context.getString(R.string.shop_notice_state_ended));
            theme.setNotifyIconId(R.drawable.ic_record);
            theme.setNotifyTimeColorId(R.color.palette_gray);
            theme.setNotifyTitleBgId(R.drawable.shape_gray_corner_solid);
            theme.setNotifyStatusTextBgId(R.drawable.shape_gray_edge);
        }
        return theme;
    }

    @Override
    public int provideListDataSize() {
        // Counts all loaded notices, not just those from the latest page.
        return models.size();
    }

    public void createNotifyMarket() {
        // When creation is blocked, the tip from the response is shown, or a default message if
        // the response had none.
        if (!canCreate) {
            view.showTipDialog(createTip == null ? context.getString(R.string.notify_only_create_one_act) : createTip);
            return;
        }
        listener.startNearActivityForResult(ShopNoticeCreateActivity.getCallingIntent(context), REQUEST_CODE_CREATE);
    }

    public void showTipDialog(String summary) {
        // A single-button dialog with no click handler, so it only informs.
        listener.showSingleBtnDialog("", summary, context.getString(R.string.i_know_it), null);
    }

    public void showDelConfirmDialog(int pos) {
        // Out-of-range positions are ignored and no dialog is shown.
        if (pos < 0 || pos >= notices.size()) {
            return;
        }
        listener.showNormalDialog(context.getString(R.string.common_confirm_del), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // pos is captured by the listener, and the id is read from notices when the user
                // confirms.
                deleteNotice(notices.get(pos).getId());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void deleteNotice(String id) {
        view.showLoading();
        addSubscription(memberNotifyRepo.delShopNotice(id)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // On success the local lists are not changed here; the notice leaves the
                        // list only when a reload runs.
                        if (success) {
                            stateChangeListenerManager.notifyActDeleted();
                        } else {
                            view.showToast(context.getString(R.string.perform_operation_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error's message is shown as a toast in addition to the base
                        // subscriber's handling.
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 新建页返回时列表已经由 StateChangeListenerManager 的通知刷新过；只有取消新建后需要刷新创建按钮的状态
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // e.g. RESULT_CANCELED on code 701 redraws the button; RESULT_OK or another request code
        // does nothing here.
        if (requestCode == REQUEST_CODE_CREATE && resultCode != Activity.RESULT_OK) {
            view.renderCreateBtnState(canCreate);
        }
    }

    public void handleBack() {
        // Closes the host activity without setting a result.
        listener.finishActivity();
    }
}
