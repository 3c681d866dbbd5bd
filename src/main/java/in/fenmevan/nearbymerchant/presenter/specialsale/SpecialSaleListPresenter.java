/*
 * Presents the merchant's paged list of special sales. BaseListPresenter drives the paging and
 * requests each page through generateRequestObservable. onRefreshLoad starts the lists over and
 * renders the summary and the create button, and onLoadMore appends a page. Each page entry is
 * stored twice, once as the raw entity and once as a display item, in matching order, so one list
 * position addresses both. The rendered items come from one list and clicks read the other. The
 * canCreate flag from the latest refresh decides whether creating opens the form or shows a tip.
 * setView and setListener must both be called before loading or any click handler, because
 * rendering goes through the view and navigation through the listener.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleRedeemActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 特卖活动列表：服务有效期和已结束数，每个活动的浏览、购买、兑换和销售额；
 * 同一时间只能有一个进行中的特卖
 */
public class SpecialSaleListPresenter extends BaseListPresenter<SpecialSaleListView, SpecialSaleListEntity> {

    /**
     * 进行中的活动状态
     */
    private static final int STATUS_UNDER_WAY = 1;

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private Context context;
    /**
     * The mapper converts a stored entity into the model the detail screen receives in clickItem.
     */
    private MemberNotifyRepo notifyRepo;
    private SpecialSaleModelMapper modelMapper;
    private ExecutorTransformer transformer;

    private SpecialSaleListView view;
    /**
     * Receives every screen start and finish requested by this presenter.
     */
    private Interaction listener;

    /**
     * These two lists are always changed together in addPage and onRefreshLoad, so they have the
     * same size and order.
     */
    private List<SpecialSaleEntity> sales = new ArrayList<>();
    private List<SpecialSaleItemModel> items = new ArrayList<>();
    /**
     * True until the first refresh arrives, so the create button works before the server answers.
     */
    private boolean canCreate = true;
    /**
     * Text from the server for the create dialog. When it is empty, a fixed string is shown
     * instead.
     */
    private String createTip;

    @Inject
    public SpecialSaleListPresenter(Context context, MemberNotifyRepo notifyRepo,
                                    SpecialSaleModelMapper modelMapper, ExecutorTransformer transformer) {
        // The base list presenter gets the same context.
        super(context);
        this.context = context;
        this.notifyRepo = notifyRepo;
        this.modelMapper = modelMapper;
        this.transformer = transformer;
    }

    @Override
    public void setView(SpecialSaleListView view) {
        this.view = view;
    }

    public void setListener(Interaction listener) {
        this.listener = listener;
    }

    @Override
    public SpecialSaleListView onGetLogicView() {
        return view;
    }

    /**
     * typeInit：0 首次进入，1 新建后，2 终止后，3 修改后；都从第一页重新加载
     */
    public void reloadListData(int typeInit) {
        // Only the first entry shows the loading state. The other reasons reload silently, and
        // every reason restarts from the first page.
        if (typeInit == 0) {
            view.showLoading();
        }
        refresh();
    }

    @Override
    public void onRefreshLoad(SpecialSaleListEntity entity) {
        // hideLoading runs on every refresh, even when no loading was shown.
        view.hideLoading();
        // Clearing before adding makes a refresh replace the list instead of appending to it.
        sales.clear();
        items.clear();
        addPage(entity);
        // The create state and summary come only from refresh pages. Pages from onLoadMore do not
        // change them.
        canCreate = entity.isCan_create();
        createTip = entity.getCreate_tip();
        view.renderSummary(entity.getValid_date(), String.valueOf(entity.getInvalid_count()));
        view.renderCreateBtnState(canCreate);
        view.renderList(items);
    }

    @Override
    public void onLoadMore(SpecialSaleListEntity entity) {
        // Appends without clearing and re-renders the whole list.
        addPage(entity);
        view.renderList(items);
    }

    private void addPage(SpecialSaleListEntity entity) {
        // A page with a null sales list adds nothing. On refresh that leaves both lists empty.
        if (entity.getSales() == null) {
            return;
        }
        for (SpecialSaleEntity sale : entity.getSales()) {
            sales.add(sale);
            items.add(toItem(sale));
        }
    }

    private SpecialSaleItemModel toItem(SpecialSaleEntity sale) {
        SpecialSaleItemModel item = new SpecialSaleItemModel();
        item.setId(sale.getId());
        // An empty image URL becomes a null Uri instead of a parsed empty one.
        item.setShopImage(TextUtils.isEmpty(sale.getGoods_image()) ? null : Uri.parse(sale.getGoods_image()));
        item.setSeeCount(String.valueOf(sale.getVisit_count()));
        item.setGoodsName(sale.getGoods_title());
        item.setPurchaseCount(String.valueOf(sale.getBuy_count()));
        item.setExchangeCount(String.valueOf(sale.getRedeem_count()));
        // The total amount is formatted through MoneyUtil with the context.
        item.setConsume(MoneyUtil.convertFromUnitPrice(sale.getTotal_amt(), context));
        item.setExchangeTime(sale.getStart_time() + " - " + sale.getEnd_time());
        SpecialSaleItemModel.ShopState state = new SpecialSaleItemModel.ShopState();
        // Only status 1 gets the orange background and text color. Every other status is gray.
        boolean underWay = sale.getStatus() == STATUS_UNDER_WAY;
        state.setShopStatusResourceId(underWay
                ? R.drawable.shape_orange_corner_solid : R.drawable.shape_gray_corner_solid);
        state.setItemDetailText(context.getString(R.string.notify_special_sale_detial));
        // adapter 直接把它当作颜色值用
        state.setItemDetailTextColor(context.getResources().getColor(underWay
                ? R.color.palette_orange : R.color.palette_gray));
        state.setItemDetailArrowResId(R.drawable.ic_arrow_black);
        item.setShopState(state);
        return item;
    }

    @Override
    public Observable<SpecialSaleListEntity> generateRequestObservable(int pageSize, int pageNo) {
        // The repository takes the page number first, the reverse of this method's parameters, so
        // the order here must be kept.
        return notifyRepo.getSpecialSaleList(pageNo, pageSize)
                .compose(transformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        // Counts display items, which always equals the number of stored entities.
        return items.size();
    }

    public void createNotify() {
        // When creation is not allowed, a dialog is shown instead of opening the form.
        if (!canCreate) {
            view.showTipDialog(TextUtils.isEmpty(createTip)
                    ? context.getString(R.string.notify_only_create_one_act) : createTip);
            return;
        }
        listener.startNearActivity(SpecialSaleCreateActivity.getCallingIntent(context));
    }

    public void clickExchange() {
        listener.startNearActivity(SpecialSaleRedeemActivity.getCallingIntent(context));
    }

    /**
     * 特卖的玩法介绍，是一个 H5 页面
     */
    public void enterGuide(boolean fromCreate, boolean finishAfter) {
        // The guide title comes from resources. When the lookup returns null, nothing opens.
        Intent intent = HybridUtil.getIntentByKey(context, "special_sale_guide",
                context.getString(R.string.special_sale_guide_title), true);
        if (intent != null) {
            listener.startNearActivity(intent);
        }
        // Finishing does not depend on the intent, so finishAfter closes this screen even when the
        // guide did not open.
        if (finishAfter) {
            listener.finishActivity();
        }
    }

    /**
     * 详情页从列表里的活动打开，带购买数和买家头像
     */
    public void clickItem(int position) {
        // Positions outside the stored entities are ignored. The entity is mapped and opened with
        // flag false and mode 2.
        if (position >= 0 && position < sales.size()) {
            listener.startNearActivity(SpecialSalePreOrDetailActivity.getCallingIntent(context, false, 2,
                    modelMapper.mapper(sales.get(position))));
        }
    }

    public void clickItemSeeStatistic(int position) {
        // Opens the same detail screen as clickItem.
        clickItem(position);
    }

    public void onMarketCreate() {
        // Reloads silently from the first page with reason 1, as listed in reloadListData.
        reloadListData(1);
    }

    public void handleBack() {
        listener.finishActivity();
    }
}
