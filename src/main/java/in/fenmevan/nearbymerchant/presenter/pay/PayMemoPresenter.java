/*
 * Saves a note on one transaction through PayDataRepository and reports the outcome to a
 * PayMemoView. setView must be called before saveMemo, because saveMemo uses the view at once and
 * in every callback. The repository call runs through the executor transformer, and its
 * subscription is registered with addSubscription from BasePresenter.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.pay.PayMemoView;

import javax.inject.Inject;

/**
 * 交易备注：保存一笔交易的备注
 */
public class PayMemoPresenter extends BasePresenter {

    private Context context;
    private PayDataRepository payDataRepository;
    private ExecutorTransformer executorTransformer;
    private PayMemoView view;

    @Inject
    PayMemoPresenter(Context context, PayDataRepository payDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(PayMemoView view) {
        this.view = view;
    }

    /**
     * @param code 交易的流水号
     */
    public void saveMemo(String code, String memo) {
        // Paired with hideLoading in onFinally below.
        view.showLoading();
        addSubscription(payDataRepository.addNote(code, memo)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // A false reply is not treated as an error: the view shows the generic
                        // retry message, not text from the repository.
                        if (success) {
                            // Hands back the memo text that was sent, so the view can show it
                            // without another lookup.
                            view.saveMemoSuccess(memo);
                        } else {
                            view.showToast(context.getString(R.string.save_err_please_try));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error's own message becomes the toast text.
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
