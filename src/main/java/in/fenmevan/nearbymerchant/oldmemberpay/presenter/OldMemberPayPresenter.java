/*
 * Drives the plan selection screen for the membership service. init starts two independent
 * requests. The plan info is mapped into an OldMemberPayModel, cached and rendered. The account
 * pay state sets the base time that a new period counts from. Clicking a price item logs a
 * statistic and builds an OldMemberPayPcl from the chosen plan, that base time and the cached
 * goods code. It then opens the detail screen for a result, and that result decides whether this
 * screen also reports success and closes.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayDetailActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;

import javax.inject.Inject;

public class OldMemberPayPresenter extends BasePresenter {
    /**
     * Request code used when starting the detail screen for a result.
     */
    public final static int REQUEST_CODE = 1;
    private UserDataRepository userDataRepo;
    private Context context;
    private MemberManagerDataRepo memberManagerDataRepo;
    private OldMemberPayView view;
    private OldMemberPayView.InteractionListener listener;
    private OldMemberPayPriceModelMapper priceModelMapper;
    private ExecutorTransformer executorTransformer;
    /**
     * Last plan info received. It stays null until the info request succeeds, and startPayDetail
     * then sends an empty goods code.
     */
    private OldMemberPayModel payModel;
    /**
     * Base time, as parsed by DateUtil.strToLong, from which the next membership period is
     * counted. It stays 0 until the pay state request delivers, so a click before then computes
     * from 0.
     */
    private long expireTime;

    @Inject
    OldMemberPayPresenter(Context context,
                          MemberManagerDataRepo memberManagerDataRepo,
                          UserDataRepository userDataRepo,
                          OldMemberPayPriceModelMapper priceModelMapper,
                          ExecutorTransformer executorTransformer) {
        this.userDataRepo = userDataRepo;
        this.context = context;
        this.memberManagerDataRepo = memberManagerDataRepo;
        this.priceModelMapper = priceModelMapper;
        this.executorTransformer = executorTransformer;
    }

    /**
     * Both setView and setInteractionListener must be called before init or handleBack, because
     * the callbacks and navigation use these fields without null checks.
     */
    public void setView(OldMemberPayView view) {
        this.view = view;
    }

    public void setInteractionListener(OldMemberPayView.InteractionListener listener) {
        this.listener = listener;
    }

    //处理完成导航逻辑。
    public void handleBack() {
        listener.finishActivity();
    }

    /**
     * Neither request waits for the other, so the pay state may arrive before or after the price
     * list.
     */
    public void init() {
        loadMemberInfo();
        loadAccountPayState();
    }

    /**
     * Raw service info is mapped with priceModelMapper before the shared executor transformer is
     * applied, then delivered to OldMemberPayInfoSubscriber.
     */
    void loadMemberInfo() {
        addSubscription(
                memberManagerDataRepo
                        .oldMemberServiceInfo()
                        .map(oldMemberPayInfoEntity -> priceModelMapper.transfer(oldMemberPayInfoEntity))
                        .compose(executorTransformer.transformer())
                        .subscribe(new OldMemberPayInfoSubscriber(context))
        );
    }

    private void loadAccountPayState() {
        // The result only updates expireTime; nothing is rendered from it.
        addSubscription(
                userDataRepo.getAccountPayState("card_actv")
                        .compose(executorTransformer.transformer())
                        .subscribe(new AccountPayStateSubscriber(context))
        );
    }

    /**
     * Turns the server's pay state into expireTime, the base that startPayDetail extends by the
     * chosen plan.
     */
    class AccountPayStateSubscriber extends DefaultSubscriber<AccountPayStateEntity> {
        public AccountPayStateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Errors are only logged, so expireTime keeps its previous value.
            NearLogger.log(throwable);
        }

        @Override
        public void onNext(AccountPayStateEntity accountPayStateEntity) {
            super.onNext(accountPayStateEntity);

            // now and expire_time are parsed with the same pattern, so they compare on one scale.
            long now = DateUtil.strToLong(accountPayStateEntity.getNow(), "yyyy-MM-dd HH:mm:ss");
            if (accountPayStateEntity.getStatus() == 0) {
                //如果从未付钱的话。
                expireTime = DateUtil.strToLong(accountPayStateEntity.getNow(), "yyyy-MM-dd HH:mm:ss");
            } else {
                //如果付过钱的话，过期的时间大于当前时间表示未过期。
                expireTime = DateUtil.strToLong(accountPayStateEntity.getExpire_time(), "yyyy-MM-dd HH:mm:ss");
                // Clamping makes a lapsed membership restart from now instead of an old expiry.
                // With now 1000 and expire 800 the base becomes 1000, while an expire of 1500
                // stays 1500.
                if (now > expireTime) {
                    expireTime = now;
                }
            }
        }
    }

    /**
     * Caches the plan info for its goods code and renders the price list, descriptions and hint.
     */
    class OldMemberPayInfoSubscriber extends DefaultSubscriber<OldMemberPayModel> {

        public OldMemberPayInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Shows the throwable's message, and payModel stays null.
            view.showError(throwable.getMessage());
        }

        @Override
        public void onNext(OldMemberPayModel oldMemberPayModel) {
            super.onNext(oldMemberPayModel);
            payModel = oldMemberPayModel;

            view.renderPriceInfoList(oldMemberPayModel.getPriceInfoList());
            view.renderDescriptionList(oldMemberPayModel.getDescriptionModelList());
            view.renderHint(oldMemberPayModel.getDescription());
        }
    }

    /**
     * Uses whatever expireTime holds at click time.
     */
    public void clickPriceItem(OldMemberPayPriceModel priceModel) {
        NearStatistic.onEvent(context, "MEMBERSHIP_PAYLIST_CLICK");
        startPayDetail(priceModel, expireTime);
    }

    /**
     * Copies the chosen plan's price, title and level code into the parcel. It computes the new
     * expiry by passing base, with the plan's purchase count and unit, to DateUtil.getNextDay.
     */
    void startPayDetail(OldMemberPayPriceModel payPriceModel, long base) {
        OldMemberPayPcl oldMemberPayPcl = new OldMemberPayPcl();
        //传递原价
        oldMemberPayPcl.setOriginPrice(payPriceModel.getPriceMoney());
        //传递商品名字
        oldMemberPayPcl.setGoodsName(payPriceModel.getPriceTitle());
        //传递价格档位
        oldMemberPayPcl.setPriceLevelCode(payPriceModel.getPriceLevelCode());

        oldMemberPayPcl.setMemberExpireTime(DateUtil.getNextDay(base, payPriceModel.getPurchaseTimeCount(), payPriceModel.getPurchaseTimeUnit()));
        oldMemberPayPcl.setGoodsCode(payModel != null ? payModel.getGoodsCode() : "");

        Intent intent = OldMemberPayDetailActivity.getCallIntent(oldMemberPayPcl);
        listener.startNearActivityForResult(intent, REQUEST_CODE, OldMemberPayDetailActivity.class);
    }

    public void handleActivityResult(int requestCode, Intent data) {
        // The value is checked as a result code. -1 equals Activity.RESULT_OK, so success is
        // passed up and this screen closes. Anything else reports 0, RESULT_CANCELED, and the
        // screen stays open.
        if (requestCode == -1) {
            listener.setActivityResult(-1, data);
            listener.finishActivity();
        } else {
            listener.setActivityResult(0, data);
        }
    }
}
