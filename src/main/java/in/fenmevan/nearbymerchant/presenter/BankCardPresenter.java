/*
 * Loads the merchant's bank card list from UserDataRepository and renders it into a BankCardView:
 * either the card or an empty view, plus the audit progress of a card change when the reply has
 * one. setView must run before init or changeCardInfo, because both use the view with no null
 * check. Each request shows the loading indicator first, hides it in the subscriber's onFinally
 * hook, and is registered through addSubscription. render turns the entity into a BankCardModel
 * with the mapper. It then sets visibility partly from null checks on the raw entity and partly
 * from the model's values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.BankCardModel;
import in.fenmevan.nearbymerchant.model.BankCardModelMapper;
import in.fenmevan.nearbymerchant.view.BankCardView;

import javax.inject.Inject;

/**
 * 我的银行卡：展示结算卡信息与更换银行卡的审核进度
 */
public class BankCardPresenter extends BasePresenter {

    /**
     * Used for resource strings and passed to every DefaultSubscriber built here.
     */
    private Context context;
    private UserDataRepository userDataRepository;
    private BankCardModelMapper bankCardModelMapper;
    private ExecutorTransformer executorTransformer;
    private BankCardView view;

    /**
     * Package-private injectable constructor; BankCardPresenter_Factory calls it with its provider
     * values.
     */
    @Inject
    BankCardPresenter(Context context, UserDataRepository userDataRepository,
                      BankCardModelMapper bankCardModelMapper, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.bankCardModelMapper = bankCardModelMapper;
        this.executorTransformer = executorTransformer;
    }

    /**
     * Must be called before init or changeCardInfo, since both call the view directly.
     */
    public void setView(BankCardView view) {
        this.view = view;
    }

    public void init() {
        view.showLoading();
        addSubscription(userDataRepository.getBankCardList()
                .compose(executorTransformer.<BankCardListEntity>transformer())
                .subscribe(new DefaultSubscriber<BankCardListEntity>(context) {
                    @Override
                    public void onNext(BankCardListEntity entity) {
                        super.onNext(entity);
                        render(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Load failures go to showError with the throwable's message, while
                        // changeCardInfo reports its failures as a toast instead.
                        view.showError(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    private void render(BankCardListEntity entity) {
        // The mapper runs before any null check, so it receives the entity even when the entity
        // has no bank info.
        BankCardModel model = bankCardModelMapper.transfer(entity);
        // Card details are shown only when the entity carries bank info; otherwise the empty view
        // takes their place.
        if (entity.getBankinfo() == null) {
            view.showEmptyView();
        } else {
            view.hideEmptyView();
            view.showBankCardInfo(model);
        }

        // 没有审核信息时不显示审核进度
        if (entity.getAudit_info() == null) {
            // With no audit info, every audit element is hidden and the change button is shown.
            // The early return skips the model-based checks below.
            view.hideAuditLayout();
            view.hideAuditList();
            view.hideRemitBackIcon();
            view.showChangeButton(context.getString(R.string.bank_card_change));
            return;
        }
        view.showAuditLayout(model);
        // A null or empty audit list hides only the list; the audit layout shown just above stays
        // visible.
        if (model.getAuditInfos() != null && !model.getAuditInfos().isEmpty()) {
            view.showAuditList(model);
        } else {
            view.hideAuditList();
        }
        // Only a remit-back value of exactly 1 shows the icon; 0 or any other value hides it.
        if (model.getRemitBack() == 1) {
            view.showRemitBackIcon();
        } else {
            view.hideRemitBackIcon();
        }
        // Here the model decides whether the button appears, unlike the no-audit case above, where
        // it always appears.
        if (model.isShowButton()) {
            view.showChangeButton(context.getString(R.string.bank_card_change));
        } else {
            view.hideChangeButton();
        }
    }

    /**
     * 更换银行卡前先展示更换须知
     */
    public void changeCardInfo() {
        view.showLoading();
        addSubscription(userDataRepository.getBankCardChangeConfirmEntity()
                .compose(executorTransformer.<String>transformer())
                .subscribe(new DefaultSubscriber<String>(context) {
                    @Override
                    public void onNext(String notice) {
                        super.onNext(notice);
                        // The notice text goes to the confirm dialog unchanged; the presenter does
                        // nothing more with it.
                        view.showConfirmDialog(notice);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }
}
