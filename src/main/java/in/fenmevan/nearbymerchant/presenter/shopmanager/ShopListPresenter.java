/*
 * Loads the shops for the user id held in UserCache page by page through the base list presenter,
 * and shows only those matching the chosen audit-status filter. Each loaded page goes into
 * allShops, replacing it on refresh and appending on load-more. It is then re-filtered into
 * showShops, which is what the view renders and what item clicks index into. Paging counts use
 * allShops, so changing the filter never triggers or skips a page load. Coming back from a child
 * screen with RESULT_OK reloads everything through refresh().
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.shopmanager.ShopEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.activity.ContactUsActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopmanager.ChildShopDetailFragment;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 分店列表：分页加载主账号的全部分店，按审核状态在已加载的分店中筛选
 */
public class ShopListPresenter extends BaseListPresenter<ShopListView, List<ShopModel>> {

    /**
     * 筛选项的下标：0 全部，其余下标依次为审核中、审核成功、审核失败
     */
    private static final int FILTER_ALL = 0;
    /**
     * Index-aligned with the filter options; the null entry matches every shop, so valid indexes
     * are 0 to 3.
     */
    private static final String[] FILTER_AUDIT_STATUS = {
            null,
            ShopEntity.AUDIT_STATUS_AUDITING,
            ShopEntity.AUDIT_STATUS_SUCCESS,
            ShopEntity.AUDIT_STATUS_FAIL
    };

    private static final String SHOP_MANAGER_HELP_URL = "https://help.example/shop-manager-qa.html";

    private Context context;
    private UserDataRepository userRepo;
    private ShopModelMapper mapper;
    private ExecutorTransformer transformer;
    private UserCache userCache;

    private ShopListView view;

    private int filterIndex = FILTER_ALL;
    /**
     * Holds every shop loaded so far across pages, in load order. showShops is rebuilt from it,
     * and the same showShops list object is passed to the view each time.
     */
    private List<ShopModel> allShops = new ArrayList<>();
    private List<ShopModel> showShops = new ArrayList<>();

    @Inject
    public ShopListPresenter(Context context, UserDataRepository userRepo, ShopModelMapper mapper,
                             ExecutorTransformer transformer) {
        super(context);
        this.context = context;
        this.userRepo = userRepo;
        this.mapper = mapper;
        this.transformer = transformer;
        this.userCache = UserCache.getInstance(context);
    }

    @Override
    public void setView(ShopListView view) {
        this.view = view;
    }

    @Override
    public ShopListView onGetLogicView() {
        return view;
    }

    /**
     * The bundle is not read; the first page load starts straight away.
     */
    public void init(Bundle bundle) {
        refresh();
    }

    public boolean isFilterAll() {
        return filterIndex == FILTER_ALL;
    }

    @Override
    public void onRefreshLoad(List<ShopModel> shops) {
        allShops.clear();
        allShops.addAll(shops);
        renderFiltered();
    }

    @Override
    public void onLoadMore(List<ShopModel> shops) {
        allShops.addAll(shops);
        renderFiltered();
    }

    @Override
    public Observable<List<ShopModel>> generateRequestObservable(int pageSize, int pageNo) {
        // Parameter order differs: the repository takes the page number before the page size.
        return userRepo.getShops(userCache.getUserId(), pageNo, pageSize)
                .map(entities -> mapper.map(entities))
                .compose(transformer.transformer());
    }

    /**
     * 分页按已加载的全部分店计数，与筛选无关
     */
    @Override
    public int provideListDataSize() {
        return allShops.size();
    }

    public void filterStatus(int index) {
        // Any index outside 0..3 falls back to showing all shops, e.g. -1 or 4 both give
        // FILTER_ALL.
        filterIndex = index >= 0 && index < FILTER_AUDIT_STATUS.length ? index : FILTER_ALL;
        renderFiltered();
        // The empty page is toggled only on a filter change, so an empty filtered result after a
        // page load does not show it by itself.
        view.setEmptyPageVisible(showShops.isEmpty());
    }

    private void renderFiltered() {
        showShops.clear();
        String status = FILTER_AUDIT_STATUS[filterIndex];
        for (ShopModel shop : allShops) {
            // A shop whose audit status is null appears only under the all filter.
            if (status == null || status.equals(shop.getAuditStatus())) {
                showShops.add(shop);
            }
        }
        view.setData(showShops);
    }

    public void clickItem(int position) {
        // Positions refer to the filtered list the user sees, not to allShops; out-of-range taps
        // are ignored.
        if (position >= 0 && position < showShops.size()) {
            interaction.changeFragment(ChildShopDetailFragment.getInstance(showShops.get(position).getShopId()));
        }
    }

    public void clickQuestionBtn() {
        interaction.startNearActivity(WebActivity.getIntent(context, SHOP_MANAGER_HELP_URL, "", false));
    }

    public void clickContactServiceBtn() {
        interaction.startNearActivity(ContactUsActivity.getCallIntent(context));
    }

    /**
     * 分店被删除或修改后（RESULT_OK）重新加载
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any result that comes back with RESULT_OK reloads
        // the list.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }
}
