/*
 * Runs the trade-list filter screen. It loads shops and operators in two independent requests,
 * puts an "all" entry at the head of each list, and marks a selection from the previous result
 * passed in the arguments. Tapping a shop only moves the shop selection. Tapping an operator ends
 * the screen, packing the chosen shop and operator into a ChooseResultData returned as the
 * activity result. The wrapper classes keep a selected flag beside each model so the view can
 * render the selection straight from shops and operators.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.pay.FilterShopAndOperatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 流水筛选：先选门店，再选收银员；选中收银员（或全部收银员）后把结果带回流水页
 * 两个列表的第一项都是“全部”
 */
public class FilterShopAndOperatorPresenter extends BasePresenter {

    /**
     * Intent extra key under which the ChooseResultData goes back to the caller.
     */
    public static final String ARG_CHOOSE_RESULT = "arg_choose_result";
    /**
     * FilterShopAndOperatorFragment 把上次的结果放在这个 key 下
     */
    private static final String ARG_LAST_RESULT = "";
    /**
     * One request of this size is made; no later pages are loaded.
     */
    private static final int OPERATOR_PAGE_SIZE = 100;

    private Context context;
    private UserDataRepository userDataRepository;
    private OperatorDataRepo operatorDataRepo;
    private ShopModelMapper shopModelMapper;
    private OperatorModelMapper operatorModelMapper;
    private ExecutorTransformer executorTransformer;
    private FilterShopAndOperatorView view;

    /**
     * After a load, index 0 is the synthetic "all" entry and real shops start at index 1.
     */
    private List<ShopModelWrapper> shops = new ArrayList<>();
    private List<OperatorModelWrapper> operators = new ArrayList<>();
    /**
     * Null when there are no arguments or no previous result; in that case both lists start with
     * "all" selected.
     */
    private ChooseResultData lastResult;

    @Inject
    FilterShopAndOperatorPresenter(Context context, UserDataRepository userDataRepository,
                                   OperatorDataRepo operatorDataRepo, ShopModelMapper shopModelMapper,
                                   OperatorModelMapper operatorModelMapper, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.operatorDataRepo = operatorDataRepo;
        this.shopModelMapper = shopModelMapper;
        this.operatorModelMapper = operatorModelMapper;
        this.executorTransformer = executorTransformer;
    }

    public void setView(FilterShopAndOperatorView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        // The previous choice is read before the loads start, because both onNext handlers compare
        // against it.
        lastResult = args == null ? null : args.getParcelable(ARG_LAST_RESULT);
        loadShops();
        // The two requests are independent and may finish in either order; each one renders only
        // its own list.
        loadOperators();
    }

    private void loadShops() {
        addSubscription(userDataRepository.getAllShop()
                .map(shopEntities -> shopModelMapper.map(shopEntities))
                .compose(executorTransformer.<List<ShopModel>>transformer())
                .subscribe(new DefaultSubscriber<List<ShopModel>>(context) {
                    @Override
                    public void onNext(List<ShopModel> shopModels) {
                        super.onNext(shopModels);
                        shops.clear();
                        // The "all" shop is a bare model that has only a name, and it starts out
                        // selected.
                        ShopModel all = new ShopModel();
                        all.setShopName(context.getString(R.string.common_all_shop));
                        shops.add(new ShopModelWrapper(all, true));
                        for (ShopModel shop : shopModels) {
                            // A shop is preselected when its id equals the previous shop id; a
                            // null or empty previous id keeps "all" selected. For example, a
                            // previous id S2 with shops S1 and S2 gives all=false, S1=false,
                            // S2=true.
                            boolean selected = lastResult != null && !TextUtils.isEmpty(lastResult.getShopId())
                                    && lastResult.getShopId().equals(shop.getShopId());
                            if (selected) {
                                // Preselecting a real shop clears the "all" entry.
                                shops.get(0).setSelected(false);
                            }
                            shops.add(new ShopModelWrapper(shop, selected));
                        }
                        view.renderShopList(shops);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the earlier list stays as it was, and no retry is made.
                        view.showToast(e.getMessage());
                    }
                }));
    }

    private void loadOperators() {
        addSubscription(operatorDataRepo.getOpList(OPERATOR_PAGE_SIZE, 0, 1)
                .map(opListEntity -> operatorModelMapper.transfer(opListEntity.getOpusers()))
                .compose(executorTransformer.<List<OperatorModel>>transformer())
                .subscribe(new DefaultSubscriber<List<OperatorModel>>(context) {
                    @Override
                    public void onNext(List<OperatorModel> operatorModels) {
                        super.onNext(operatorModels);
                        operators.clear();
                        OperatorModel all = new OperatorModel();
                        all.setName(context.getString(R.string.all));
                        operators.add(new OperatorModelWrapper(all, true));
                        for (OperatorModel operator : operatorModels) {
                            // Same preselection rule as for shops, comparing operator ids. For
                            // example, a null or empty previous operator id leaves "all" at index
                            // 0 selected.
                            boolean selected = lastResult != null && !TextUtils.isEmpty(lastResult.getOperatorId())
                                    && lastResult.getOperatorId().equals(operator.getId());
                            if (selected) {
                                operators.get(0).setSelected(false);
                            }
                            operators.add(new OperatorModelWrapper(operator, selected));
                        }
                        view.renderOperatorList(operators);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                }));
    }

    public void clickShop(int position) {
        // A stale position from a list that has since been reloaded is ignored.
        if (position < 0 || position >= shops.size()) {
            return;
        }
        // Only the tapped shop ends up selected, and that includes index 0 for all shops.
        for (int i = 0; i < shops.size(); i++) {
            shops.get(i).setSelected(i == position);
        }
        // Choosing a shop does not reload operators; the operator list stays the same whichever
        // shop is selected.
        view.renderShopList(shops);
    }

    /**
     * 选好收银员即完成筛选
     */
    public void clickOperator(int position) {
        if (position < 0 || position >= operators.size()) {
            return;
        }
        for (int i = 0; i < operators.size(); i++) {
            operators.get(i).setSelected(i == position);
        }
        view.renderOperatorList(operators);

        ShopModel shop = null;
        // The loop starts at 1 to skip the "all" entry, so shop stays null when "all" is selected,
        // and the result then carries a null id with the all-shops label.
        for (int i = 1; i < shops.size(); i++) {
            if (shops.get(i).isSelected()) {
                shop = shops.get(i).getShopModel();
            }
        }
        // Position 0 is "all", which gives a null operator id and the generic all label.
        OperatorModel operator = position == 0 ? null : operators.get(position).getOperatorModel();
        // For example, shop S1 with the operators' "all" entry gives ChooseResultData(S1's id,
        // S1's name, null, the all label).
        ChooseResultData result = new ChooseResultData(
                shop == null ? null : shop.getShopId(),
                shop == null ? context.getString(R.string.common_all_shop) : shop.getShopName(),
                operator == null ? null : operator.getId(),
                operator == null ? context.getString(R.string.all) : operator.getName());
        Intent data = new Intent();
        data.putExtra(ARG_CHOOSE_RESULT, result);
        // The result is set before finishing so it reaches the caller together with RESULT_OK.
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }

    /**
     * Pairs a shop with the selection flag the shop list renders.
     */
    public static class ShopModelWrapper {
        private ShopModel shopModel;
        private boolean selected;

        public ShopModelWrapper(ShopModel shopModel, boolean selected) {
            this.shopModel = shopModel;
            this.selected = selected;
        }

        public ShopModel getShopModel() {
            return shopModel;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * The same pairing, for operators.
     */
    public static class OperatorModelWrapper {
        private OperatorModel operatorModel;
        private boolean selected;

        public OperatorModelWrapper(OperatorModel operatorModel, boolean selected) {
            this.operatorModel = operatorModel;
            this.selected = selected;
        }

        public OperatorModel getOperatorModel() {
            return operatorModel;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 筛选结果；id 为空表示“全部”
     */
    public static class ChooseResultData implements Parcelable {
        /**
         * When built by clickOperator the names always carry a label, because the "all" cases
         * substitute a string resource.
         */
        private String shopId;
        private String shopName;
        private String operatorId;
        private String operatorName;

        public ChooseResultData(String shopId, String shopName, String operatorId, String operatorName) {
            this.shopId = shopId;
            this.shopName = shopName;
            this.operatorId = operatorId;
            this.operatorName = operatorName;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; changing one order without
         * the other swaps the values.
         */
        protected ChooseResultData(Parcel in) {
            shopId = in.readString();
            shopName = in.readString();
            operatorId = in.readString();
            operatorName = in.readString();
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shopId);
            dest.writeString(shopName);
            dest.writeString(operatorId);
            dest.writeString(operatorName);
        }

        /**
         * Required by Parcelable so getParcelable and intent extras can rebuild the object.
         */
        public static final Creator<ChooseResultData> CREATOR = new Creator<ChooseResultData>() {
            @Override
            public ChooseResultData createFromParcel(Parcel in) {
                return new ChooseResultData(in);
            }

            @Override
            public ChooseResultData[] newArray(int size) {
                return new ChooseResultData[size];
            }
        };
    }
}
