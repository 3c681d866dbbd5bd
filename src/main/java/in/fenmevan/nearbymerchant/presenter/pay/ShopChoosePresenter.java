/*
 * Manages a shop picker used by a trade filter. init marks the "all shops" entry selected and
 * loads the shop list through the user repository, mapping the result with ShopModelMapper. A
 * click on a shop or on "all shops" moves the selection and refreshes the list. It then reports
 * the choice to the TradeFilterInteraction and asks it to hide the picker. The selection lives in
 * selectedShopIndex, where -1 stands for "all shops", and in each ShopModel's selected flag; the
 * view's all-shop entry shows the -1 state.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.pay.ShopChooseView;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShopChoosePresenter extends BasePresenter {

    public static final String ARG_CHOOSE_SHOP = "arg_choose_shop";
    /**
     * -1 means the all-shops entry is selected; any other value is a position in shops.
     */
    private int selectedShopIndex = -1;
    /**
     * Null until the first successful load. Each reload replaces the list, while selectedShopIndex
     * is kept.
     */
    private List<ShopModel> shops;
    private ShopChooseView view;
    private Context context;
    private UserDataRepository userRepository;
    private ShopModelMapper shopMapper;
    private ExecutorTransformer transformer;
    private TradeFilterView.TradeFilterInteraction tradeFilterInteraction;

    @Inject
    public ShopChoosePresenter(Context context, UserDataRepository userRepository, ShopModelMapper shopMapper,
                               ExecutorTransformer transformer) {
        this.context = context;
        this.userRepository = userRepository;
        this.shopMapper = shopMapper;
        this.transformer = transformer;
    }

    public void setView(ShopChooseView view) {
        this.view = view;
    }

    public void setInteraction(TradeFilterView.TradeFilterInteraction interaction) {
        tradeFilterInteraction = interaction;
    }

    public void init(Bundle data) {
        updateShopSelection(-1, true);
        loadShops();
    }

    /**
     * Shows loading and hides it in onFinally, whichever way the request ends. A failure shows a
     * retry error page, and a success stores the list and hides that page.
     */
    private void loadShops() {
        view.showLoading();
        addSubscription(userRepository.getAllShop()
                .map(shopModels -> shopMapper.map(shopModels))
                .compose(transformer.<List<ShopModel>>transformer())
                .subscribe(new DefaultSubscriber<List<ShopModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true,
                                context.getString(R.string.common_load_failed_click_retry));
                    }

                    @Override
                    public void onNext(List<ShopModel> shopModels) {
                        super.onNext(shopModels);
                        shops = shopModels;
                        view.setErrorPageVisible(false);
                        view.setData(shopModels);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public void clickShopListItem(int index) {
        // Ignores clicks that arrive before the shops load or point past the end of the list.
        if (null == shops || shops.size() <= index) {
            return;
        }
        // Clicking the already selected shop skips the redraw but still reports the choice and
        // hides the picker. For example, with shop 2 selected, clicking 0 clears shop 2's flag,
        // sets shop 0's flag, stores 0 and notifies the view.
        if (index != selectedShopIndex) {
            updateShopSelection(selectedShopIndex, false);
            updateShopSelection(index, true);
            selectedShopIndex = index;
            view.notifyListDataChanged();
        }

        ShopModel shopModel = shops.get(index);
        Timber.d("choose shop is %s", shopModel);

        tradeFilterInteraction.onChooseShop(shopModel);
        tradeFilterInteraction.hideChooseShopFragment();
    }

    public void clickAllShop() {
        Timber.d("choose all shop ");
        // Clears the current selection, then selects the all-shops entry, even if it was already
        // selected.
        updateShopSelection(selectedShopIndex, false);
        selectedShopIndex = -1;
        updateShopSelection(selectedShopIndex, true);
        view.notifyListDataChanged();

        tradeFilterInteraction.onChooseAllShop();
        tradeFilterInteraction.hideChooseShopFragment();
    }

    /**
     * -1 maps to the all-shops view, and an in-range index sets that model's flag. Any other index
     * is ignored.
     */
    private void updateShopSelection(int shopIndex, boolean isSelected) {
        if (shopIndex == -1) {
            view.setAllShopViewSelected(isSelected);
        } else if (shopIndex >= 0 && shopIndex < shops.size()) {
            ShopModel shopModel = shops.get(shopIndex);
            shopModel.setSelected(isSelected);
        }
    }

    /**
     * Tapping the error page retries the shop load.
     */
    @Override
    public boolean clickErrorView() {
        loadShops();
        return true;
    }

    public void clickBackBtn() {
        tradeFilterInteraction.hideChooseShopFragment();
    }
}
