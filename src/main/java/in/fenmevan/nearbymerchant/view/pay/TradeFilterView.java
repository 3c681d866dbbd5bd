/*
 * Contract for a trade filter screen. Its logic renders selectable trade types and operators,
 * shows the chosen shop name, the chosen operator name and the time range, and opens a date
 * dialog. The nested callbacks let the host open and hide the shop and operator choosers and
 * report choices back.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.ArrayList;
import java.util.List;

public interface TradeFilterView extends BaseLogicView {
    interface TradeFilterInteraction extends Interaction {
        void onChooseShop(ShopModel shopModel);

        void openChooseShopFragment();

        void hideChooseShopFragment();

        void onChooseAllShop();

        void closeTradeStatisticsFragment();

        /**
         * Receives every operator with its selection flag, plus whether the all-operators option
         * is on.
         */
        void openChooseOperatorFragment(ArrayList<TradeFilterPresenter.OpModelWithSelectStatus> allOp, boolean chooseAll);

        /**
         * The chosen operator is identified by an int id rather than a model.
         */
        void onChooseOperator(int chosenId);

        void hideChooseOperatorFragment();
    }

    void renderTradeTypes(List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> tradeTypeModelWithSelectStatusList);

    void renderOperators(List<TradeFilterPresenter.OpModelWithSelectStatus> opModelWithSelectStatusList);

    void setShopChooseViewVisible(boolean visible);

    void showChosenShopName(String name);

    void showChosenOperatorName(String name);

    void setOpChooseViewVisible(boolean visible);

    void setFilterTime(String time);

    void showDateChooseDialog(String startTime, String endTime);

}
