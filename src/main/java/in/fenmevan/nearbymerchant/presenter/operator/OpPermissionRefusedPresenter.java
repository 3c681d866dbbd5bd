/*
 * Loads the operators for refund-permission management in one request and passes the mapped
 * OperatorModel list to the view. A spinner shows while loading. On failure the message is shown
 * along with an error page, and tapping that page hides it and runs the load again.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpPermissionRefusedView;

import java.util.List;

import javax.inject.Inject;

/**
 * 退款权限管理：一次取回开启中的收银员，交给按权限分页的列表
 */
public class OpPermissionRefusedPresenter extends BasePresenter {

    /**
     * 一次取回的收银员数
     */
    private static final int OPERATOR_PAGE_SIZE = 100;

    private Context context;
    private OperatorDataRepo operatorRepo;
    private OperatorModelMapper mapper;
    private ExecutorTransformer transformer;

    private OpPermissionRefusedView view;

    @Inject
    public OpPermissionRefusedPresenter(Context context, OperatorDataRepo operatorRepo,
                                        OperatorModelMapper mapper, ExecutorTransformer transformer) {
        this.context = context;
        this.operatorRepo = operatorRepo;
        this.mapper = mapper;
        this.transformer = transformer;
    }

    public void setView(OpPermissionRefusedView view) {
        this.view = view;
    }

    public void init() {
        view.showLoading();
        // Only one call of OPERATOR_PAGE_SIZE is made; no further pages are requested.
        addSubscription(operatorRepo.getOpList(OPERATOR_PAGE_SIZE, 0, 1)
                .map(opListEntity -> mapper.transfer(opListEntity.getOpusers()))
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object operators) {
                        // The subscriber is raw, so the mapped list arrives as Object and is cast
                        // back here; the unchecked warning covers only this cast.
                        handleOperators((List<OperatorModel>) operators);
                    }

                    public void handleOperators(List<OperatorModel> operators) {
                        super.onNext(operators);
                        view.initView(operators);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public boolean clickErrorView() {
        // The error page is hidden first so the spinner started by init is visible during the
        // retry; returning true marks the click as handled.
        view.setErrorPageVisible(false);
        init();
        return true;
    }
}
