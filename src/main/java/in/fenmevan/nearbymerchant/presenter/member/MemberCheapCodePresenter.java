/*
 * Validates a discount code for a goods and price code pair and returns the result to the calling
 * screen. getArguments builds the launch bundle and init reads it back into fields. clickConfirm
 * sends the stored codes plus the typed code to one of two repository endpoints chosen by
 * isNewVersion. On success CheapCodeSubscriber packs the formatted amount and the code into a
 * MemberCheapCodePcl, sets RESULT_OK and finishes after a delay.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

import rx.Observable;

public class MemberCheapCodePresenter extends BasePresenter {

    public final static String ARG_GOODS_CODE = "goodsCode";
    public final static String ARG_PRICE_CODE = "priceCode";
    public final static String ARG_IS_NEW_VERSION = "isNewVersion";

    private MemberCheapCodeView view;
    private MemberCheapCodeView.InteractionListener interactionListener;

    private Context context;
    private ExecutorTransformer transformer;
    private MemberManagerDataRepo dataRepo;

    private String goodsCode;
    private String priceCode;
    private String cheapCode;
    private boolean isNewVersion;

    /**
     * Takes the price code before the goods code, while the repository calls below take the goods
     * code first, so keep the key names straight when changing either.
     */
    public static Bundle getArguments(String priceCode, String goodsCode, boolean isNewVersion) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PRICE_CODE, priceCode);
        bundle.putString(ARG_GOODS_CODE, goodsCode);
        bundle.putBoolean(ARG_IS_NEW_VERSION, isNewVersion);
        return bundle;
    }

    @Inject
    MemberCheapCodePresenter(Context context,
                             ExecutorTransformer transformer,
                             MemberManagerDataRepo dataRepo) {

        this.context = context;
        this.transformer = transformer;
        this.dataRepo = dataRepo;
    }

    public void setView(MemberCheapCodeView viewLogicView) {
        view = viewLogicView;
    }

    public void setInteractionListener(MemberCheapCodeView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * A null bundle only shows a toast and does not finish the screen. The codes then stay null,
     * so any later submit fails the emptiness check and shows the input-error toast.
     */
    public void init(Bundle args) {
        if (args == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
        } else {
            goodsCode = args.getString(ARG_GOODS_CODE);
            priceCode = args.getString(ARG_PRICE_CODE);
            isNewVersion = args.getBoolean(ARG_IS_NEW_VERSION);
        }
    }

    public void clickConfirm(String cheapCode) {
        submitCheapCode(priceCode,goodsCode, cheapCode);
    }

    /**
     * The cheap code is stored before validation because the subscriber reads the field, not a
     * parameter, when it builds the result.
     */
    void submitCheapCode(final String priceCode, String goodsCode, final String cheapCode) {
        this.cheapCode = cheapCode;

        // All three codes must be non-empty, otherwise no request is made and only a toast is
        // shown.
        if (!TextUtils.isEmpty(priceCode) &&
                !TextUtils.isEmpty(goodsCode) &&
                !TextUtils.isEmpty(cheapCode)) {

            view.showLoadToast(context.getString(R.string.member_checking_cheap_code));

            Observable<MemberCheapCodeEntity> codeEntityObservable;
            if (isNewVersion) {
                codeEntityObservable = dataRepo.checkCheapCode(goodsCode, priceCode, cheapCode);
            } else {
                codeEntityObservable = dataRepo.checkCheapCodeOld(goodsCode, priceCode, cheapCode);
            }

            addSubscription(codeEntityObservable
                    .compose(transformer.transformer())
                    .subscribe(new CheapCodeSubscriber(context)));
        } else {
            view.showToast(context.getString(R.string.member_cheap_code_error_input));
        }

    }

    class CheapCodeSubscriber extends DefaultSubscriber{

        public CheapCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            handleCheckResult((MemberCheapCodeEntity) obj);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        /**
         * Converts entity.getAmt() with MoneyUtil into a display string. Finishing is delayed by
         * 500 ms instead of being immediate, and setResult is called before it so the result is in
         * place when the activity closes.
         */
        public void handleCheckResult(MemberCheapCodeEntity o) {
            super.onNext(o);

            MemberCheapCodePcl pcl = new MemberCheapCodePcl();

            MemberCheapCodeEntity entity = o;

            String cheapMoney = MoneyUtil.convertFromUnitPrice(entity.getAmt(), MemberCheapCodePresenter.this.context);

            pcl.setCheapMoney(cheapMoney);
            pcl.setCheapCode(cheapCode);

            view.loadToastSuccess();

            interactionListener.setResult(Activity.RESULT_OK, pcl);
            interactionListener.finishActivityDelay(500L);
        }

        /**
         * Hides the keyboard whenever the base subscriber's onFinally hook runs, which covers both
         * the success and the error paths here.
         */
        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideSoftKeyBoard();
        }
    }

    public void handleBack() {
        view.hideSoftKeyBoard();
        interactionListener.finishActivity();
    }


}
