/*
 * Keeps one TradeFilterCondition that every user choice updates in place, and mirrors each change
 * on a TradeFilterView. setView must be called before init. init sets the recent-time default and
 * the first configured trade type, resets the shop label and, only for accounts without an
 * operator id, starts an asynchronous load of operators. Selection flags live in the tradeTypes
 * and operators lists and are re-rendered after each change. Shop and operator pickers, the custom
 * time screen and the statistics page are reached through the interaction object from
 * BasePresenter, and custom times return through handleResult.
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
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.pay.ChooseTimeActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.TradeStatisticsFragment;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 流水筛选：时间、交易类型、门店、收银员，确定后查看筛选结果的统计
 * 收银员列表：第 0 项为全部，第 1 项为主账号，其后是各收银员
 */
public class TradeFilterPresenter extends BasePresenter {

    /**
     * handleResult acts only on results carrying this request code, so the same value must be used
     * when starting ChooseTimeActivity.
     */
    public static final int REQUEST_CODE_CUSTOM_TIME = 256;
    /**
     * 筛选页直接展示的收银员个数（含全部与主账号），其余在收银员选择页里选
     */
    private static final int OPERATOR_GRID_COUNT = 4;
    /**
     * loadOperators passes this as the size of its single request; no further requests are made
     * for more operators.
     */
    private static final int OPERATOR_PAGE_SIZE = 100;

    private Context context;
    private AppConfigModelCache appConfigModelCache;
    private TradeTypeMapper tradeTypeMapper;
    private OperatorDataRepo operatorDataRepo;
    private OperatorModelMapper operatorModelMapper;
    private ExecutorTransformer executorTransformer;
    private TradeFilterView view;

    /**
     * Mutated in place by each choice below; clickConfirmBtn passes out a clone rather than this
     * object.
     */
    private TradeFilterCondition condition = new TradeFilterCondition();
    private List<TradeTypeModelWithSelectStatus> tradeTypes = new ArrayList<>();
    /**
     * Empty until loadOperators succeeds, so every operator index check fails before then; it is
     * rebuilt from scratch on each successful load.
     */
    private ArrayList<OpModelWithSelectStatus> operators = new ArrayList<>();
    private int chosenOperator = 0;

    @Inject
    TradeFilterPresenter(Context context, AppConfigModelCache appConfigModelCache, TradeTypeMapper tradeTypeMapper,
                         OperatorDataRepo operatorDataRepo, OperatorModelMapper operatorModelMapper,
                         ExecutorTransformer executorTransformer) {
        this.context = context;
        this.appConfigModelCache = appConfigModelCache;
        this.tradeTypeMapper = tradeTypeMapper;
        this.operatorDataRepo = operatorDataRepo;
        this.operatorModelMapper = operatorModelMapper;
        this.executorTransformer = executorTransformer;
    }

    public void setView(TradeFilterView view) {
        this.view = view;
    }

    /**
     * Throws ClassCastException if the interaction set on this presenter does not implement
     * TradeFilterInteraction.
     */
    private TradeFilterView.TradeFilterInteraction filterInteraction() {
        return (TradeFilterView.TradeFilterInteraction) interaction;
    }

    public void init() {
        // 默认查看最近的交易
        TradeTimeEntity recent = new TradeTimeEntity();
        recent.setTimeType(1);
        recent.setOriginalTime(context.getString(R.string.trade_list_recent));
        setTradeTime(recent, recent.getOriginalTime());

        // Example: with three configured types, entry 0 is marked selected and set on the
        // condition while entries 1 and 2 start unselected. With none, the list stays empty and no
        // trade type is set here.
        List<TradeType> types = tradeTypeMapper.transfer(appConfigModelCache.getTradeConfigModels());
        tradeTypes.clear();
        for (int i = 0; i < types.size(); i++) {
            tradeTypes.add(new TradeTypeModelWithSelectStatus(types.get(i), i == 0));
        }
        if (!types.isEmpty()) {
            condition.setTradeType(types.get(0));
        }
        view.renderTradeTypes(tradeTypes);

        UserCache userCache = UserCache.getInstance(context);
        // A non-empty cached operator id marks the current login as an operator account.
        boolean isOperator = !TextUtils.isEmpty(userCache.getOpId());
        // 只有总店能按门店筛选；收银员只能看自己的交易
        view.setShopChooseViewVisible("bigmerchant".equals(userCache.getMerchantRole()));
        view.showChosenShopName(context.getString(R.string.common_all_shop));
        view.setOpChooseViewVisible(false);
        // For operator accounts the list is never loaded, so the operator grid stays empty and
        // every operator choice is ignored.
        if (!isOperator) {
            loadOperators();
        }
    }

    private void setTradeTime(TradeTimeEntity timeEntity, String uiTime) {
        condition.setTradeTimeEntity(timeEntity);
        condition.setUiTime(uiTime);
        view.setFilterTime(uiTime);
    }

    private void loadOperators() {
        addSubscription(operatorDataRepo.getOpList(OPERATOR_PAGE_SIZE, 0, 1)
                .map(opListEntity -> operatorModelMapper.transfer(opListEntity.getOpusers()))
                .compose(executorTransformer.<List<OperatorModel>>transformer())
                .subscribe(new DefaultSubscriber<List<OperatorModel>>(context) {
                    @Override
                    public void onNext(List<OperatorModel> operatorModels) {
                        super.onNext(operatorModels);
                        // Rebuilt in full so that a repeated load does not stack extra All and
                        // main-account entries.
                        operators.clear();
                        // The two leading entries are built with only a name; oneOperatorChosen
                        // maps indexes 0 and 1 to special uids rather than reading their ids.
                        OperatorModel all = new OperatorModel();
                        all.setName(context.getString(R.string.all));
                        operators.add(new OpModelWithSelectStatus(all, true));
                        OperatorModel main = new OperatorModel();
                        main.setName(context.getString(R.string.operator_main_account));
                        operators.add(new OpModelWithSelectStatus(main, false));
                        for (OperatorModel operator : operatorModels) {
                            operators.add(new OpModelWithSelectStatus(operator, false));
                        }
                        // Reset because, in the rebuilt list, the old index may now hold another
                        // entry or none. Entry 0, All, is the one created selected.
                        chosenOperator = 0;
                        renderOperatorGrid();
                        // Example: three loaded operators make five entries, more than the four in
                        // the grid, so the choose view is shown. With two loaded operators the
                        // four entries all fit and the view stays hidden.
                        view.setOpChooseViewVisible(operators.size() > OPERATOR_GRID_COUNT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                }));
    }

    private void renderOperatorGrid() {
        // Copies up to the first four entries into a new list, because subList is only a view
        // backed by operators and would break once operators is cleared on a reload. Math.min
        // covers lists shorter than the grid.
        view.renderOperators(new ArrayList<>(operators.subList(0, Math.min(OPERATOR_GRID_COUNT, operators.size()))));
    }

    public void chooseTradeType(int position) {
        // Out-of-range positions are ignored, leaving both selection and condition unchanged.
        if (position < 0 || position >= tradeTypes.size()) {
            return;
        }
        for (int i = 0; i < tradeTypes.size(); i++) {
            tradeTypes.get(i).setSelected(i == position);
        }
        condition.setTradeType(tradeTypes.get(position).getTradeType());
        view.renderTradeTypes(tradeTypes);
    }

    /**
     * 点选筛选页上的收银员
     */
    public void chooseOperator(int position) {
        // Grid positions equal full-list indexes because the grid shows the first entries of
        // operators in order.
        oneOperatorChosen(position);
    }

    /**
     * @param index 在完整收银员列表中的位置
     */
    public void oneOperatorChosen(int index) {
        // Also rejects every index while operators is still empty.
        if (index < 0 || index >= operators.size()) {
            return;
        }
        // Clearing the old flag first keeps exactly one entry selected; choosing the same index
        // twice leaves it selected.
        operators.get(chosenOperator).setSelected(false);
        operators.get(index).setSelected(true);
        chosenOperator = index;
        OperatorModel operator = operators.get(index).getOperatorModel();
        if (index == 0) {
            condition.setOpUid(null);
        } else if (index == 1) {
            // 主账号自己收的款
            condition.setOpUid("0");
        } else {
            condition.setOpUid(operator.getId());
        }
        // Stored in every branch, so the All and main-account labels end up in the condition too.
        condition.setOpName(operator.getName());
        view.showChosenOperatorName(operator.getName());
        // Re-renders the grid so its marks follow the change; when the chosen index is 4 or more,
        // no grid entry appears selected.
        renderOperatorGrid();
    }

    /**
     * The copy is shallow, so it holds the same wrapper objects as operators. The flag passed
     * along is true only while the All entry is chosen.
     */
    public void clickFilterOperator() {
        // 选择页会移走前两项（全部、主账号），交给它一份副本
        filterInteraction().openChooseOperatorFragment(new ArrayList<>(operators), chosenOperator == 0);
    }

    public void clickFilterShop() {
        filterInteraction().openChooseShopFragment();
    }

    /**
     * A null shop id removes the shop filter; the picker is closed after the label updates.
     */
    public void allShopChosen() {
        condition.setShopId(null);
        condition.setShopName(context.getString(R.string.common_all_shop));
        view.showChosenShopName(condition.getShopName());
        filterInteraction().hideChooseShopFragment();
    }

    public void oneShopChosen(ShopModel shopModel) {
        condition.setShopId(shopModel.getShopId());
        condition.setShopName(shopModel.getShopName());
        view.showChosenShopName(shopModel.getShopName());
        filterInteraction().hideChooseShopFragment();
    }

    public void clickChooseDate() {
        view.showDateChooseDialog(condition.getStartTime(), condition.getEndTime());
    }

    public void chooseQueryDate(TradeTimeEntity tradeTimeEntity) {
        setTradeTime(tradeTimeEntity, tradeTimeEntity.getOriginalTime());
    }

    /**
     * 自定义起止时间
     */
    public void clickCustomeTimeQuery() {
        // Times go out as strings under start_time and end_time, while handleResult reads the same
        // keys back as long values.
        Bundle bundle = new Bundle();
        bundle.putString("start_time", condition.getStartTime());
        bundle.putString("end_time", condition.getEndTime());
        interaction.startNearActivityForResult(ChooseTimeActivity.getCallingIntent(context, bundle), REQUEST_CODE_CUSTOM_TIME);
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, cancelled results and a missing intent.
        if (requestCode != REQUEST_CODE_CUSTOM_TIME || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        long startTime = data.getLongExtra("start_time", 0);
        long endTime = data.getLongExtra("end_time", 0);
        TradeTimeEntity custom = new TradeTimeEntity();
        custom.setTimeType(0);
        // The condition gets full strings in yyyy-MM-dd HH:mm:ss form, while the label joins the
        // shorter MM/dd HH:mm form of both ends with a dash.
        custom.setStartTime(DateUtil.longToStr(startTime, "yyyy-MM-dd HH:mm:ss"));
        custom.setEndTime(DateUtil.longToStr(endTime, "yyyy-MM-dd HH:mm:ss"));
        String uiTime = DateUtil.longToStr(startTime, "MM/dd HH:mm") + " - " + DateUtil.longToStr(endTime, "MM/dd HH:mm");
        custom.setOriginalTime(uiTime);
        setTradeTime(custom, uiTime);
    }

    /**
     * 查看按当前条件筛选的统计
     */
    public void clickConfirmBtn() {
        interaction.addFragment(TradeStatisticsFragment.getInstance(condition.clone()), true);
    }

    public void clickBackBtn() {
        interaction.finishActivity();
    }

    public static class TradeTypeModelWithSelectStatus {
        private TradeType tradeType;
        private boolean selected;

        public TradeTypeModelWithSelectStatus(TradeType tradeType, boolean selected) {
            this.tradeType = tradeType;
            this.selected = selected;
        }

        public TradeType getTradeType() {
            return tradeType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 交给收银员选择页时要打包，只带 id、名称与手机号
     */
    public static class OpModelWithSelectStatus implements Parcelable, LetterClassifyAndIndexGroupView.IndexDataInterface {
        private OperatorModel operatorModel;
        private boolean selected;

        public OpModelWithSelectStatus(OperatorModel operatorModel, boolean selected) {
            this.operatorModel = operatorModel;
            this.selected = selected;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: id, name, mobile, then one
         * byte for the flag. Any other OperatorModel fields come back unset.
         */
        protected OpModelWithSelectStatus(Parcel in) {
            operatorModel = new OperatorModel();
            operatorModel.setId(in.readString());
            operatorModel.setName(in.readString());
            operatorModel.setMobile(in.readString());
            selected = in.readByte() != 0;
        }

        public OperatorModel getOperatorModel() {
            return operatorModel;
        }

        /**
         * 收银员选择列表按名字的拼音首字母分组
         */
        @Override
        public String getIndexString() {
            // Returns an empty string for a missing name so the index view never receives null.
            return operatorModel.getName() == null ? "" : operatorModel.getName();
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(operatorModel.getId());
            dest.writeString(operatorModel.getName());
            dest.writeString(operatorModel.getMobile());
            // The flag travels as one byte, 1 for selected and 0 otherwise.
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<OpModelWithSelectStatus> CREATOR = new Creator<OpModelWithSelectStatus>() {
            @Override
            public OpModelWithSelectStatus createFromParcel(Parcel in) {
                return new OpModelWithSelectStatus(in);
            }

            @Override
            public OpModelWithSelectStatus[] newArray(int size) {
                return new OpModelWithSelectStatus[size];
            }
        };
    }
}
