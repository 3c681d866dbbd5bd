package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.view.ActivityEditView;

import javax.inject.Inject;

/**
 * 编辑外卖菜品活动: 检查活动价和起止日期, 填好后交回宿主页 (onEditFinish).
 * 平台没有保存活动的接口, 活动只在本页编辑.
 */
public class ActivityEditPresenter extends BasePresenter {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private Context context;
    private ActivityEditView view;
    private ActivityEditView.InteractionListener listener;

    @Inject
    ActivityEditPresenter(Context context) {
        this.context = context;
    }

    public void setView(ActivityEditView view) {
        this.view = view;
    }

    public void setInteractionListener(ActivityEditView.InteractionListener listener) {
        this.listener = listener;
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
        if (DateUtil.compareTime(startTime, endTime, DATE_PATTERN) > 0) {
            view.showToast(context.getString(R.string.notify_ss_please_choose_correct_time));
            return;
        }
        if (listener != null) {
            listener.onEditFinish();
        }
    }
}
