/*
 * Validates the price and the date range entered for a goods activity, then saves it through
 * GoodsManageDataRepo on the threads chosen by the transformer. init and setView must run before
 * save. On success the listener set through setInteractionListener gets onEditFinish. A failure is
 * shown as a toast, and the loading indicator is hidden on both paths.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.view.ActivityEditView;

import javax.inject.Inject;

/**
 * 编辑外卖菜品活动: 检查活动价和起止日期, 保存后交回宿主页 (onEditFinish).
 */
public class ActivityEditPresenter extends BasePresenter {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;
    private ActivityEditView view;
    private ActivityEditView.InteractionListener listener;
    private String activityId;
    private long goodsId;

    @Inject
    ActivityEditPresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    /**
     * 要编辑的活动 (新建时 activityId 为空) 和它的菜品
     */
    public void init(String activityId, long goodsId) {
        // activityId is passed unchanged to saveActivity, including when it is null or empty.
        this.activityId = activityId;
        this.goodsId = goodsId;
    }

    public void setView(ActivityEditView view) {
        this.view = view;
    }

    public void setInteractionListener(ActivityEditView.InteractionListener listener) {
        this.listener = listener;
        // The listener is kept twice: here for onEditFinish, and in BasePresenter as the general
        // interaction.
        setInteraction(listener);
    }

    public void save(String price, String startTime, String endTime) {
        if (TextUtils.isEmpty(price)) {
            view.showToast(context.getString(R.string.take_out_act_price_hint));
            return;
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            view.showToast(context.getString(R.string.notify_ss_please_choose_time));
            return;
        }
        // Both dates use the yyyy-MM-dd pattern, and only a positive comparison (start after end)
        // is rejected, so a start equal to the end passes as a one-day activity.
        if (DateUtil.compareTime(startTime, endTime, DATE_PATTERN) > 0) {
            view.showToast(context.getString(R.string.notify_ss_please_choose_correct_time));
            return;
        }
        // Validation stops at the first failing field with one toast; the price string is sent as
        // typed, with no numeric check here.
        view.showLoading();
        addSubscription(goodsRepo.saveActivity(activityId, goodsId, price, startTime, endTime)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        super.onNext(result);
                        if (listener != null) {
                            listener.onEditFinish();
                        }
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
