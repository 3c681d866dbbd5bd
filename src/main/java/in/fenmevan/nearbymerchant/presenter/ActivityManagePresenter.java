/*
 * Lists goods activities on two tabs. initialLoad replaces the full list in activities, and render
 * filters it into shownActivities for the current tab. The filter is recomputed against today's
 * date on every render, so switching tabs sends no new request. Creating or opening an activity
 * starts GoodsChooseActivity from the view's fragment with REQUEST_CODE_EDIT. An OK result for
 * that code triggers a fresh load.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsChooseActivity;
import in.fenmevan.nearbymerchant.view.ActivityManageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 外卖菜品活动管理: 进行中 / 已结束两个 tab, 结束日期早于今天的算已结束;
 * 新建 (先选菜品) 和修改都进 GoodsChooseActivity, 编辑完成后重新加载.
 */
public class ActivityManagePresenter extends BasePresenter {

    public static final int REQUEST_CODE_EDIT = 901;
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private Context context;
    private GoodsManageDataRepo goodsRepo;
    private ExecutorTransformer transformer;
    private ActivityManageView<ActivityInfo.Info> view;

    /**
     * Holds the result of the last successful load; each load clears it and refills it, with no
     * merging.
     */
    private final List<ActivityInfo.Info> activities = new ArrayList<>();
    /**
     * 当前 tab 下显示的活动, 与 adapter 共用
     */
    private final List<ActivityInfo.Info> shownActivities = new ArrayList<>();
    /**
     * Only 1 selects ended activities; 0 and any other index show activities that have not ended.
     */
    private int currentTab = 0;

    @Inject
    ActivityManagePresenter(Context context, GoodsManageDataRepo goodsRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.goodsRepo = goodsRepo;
        this.transformer = transformer;
    }

    public void setView(ActivityManageView<ActivityInfo.Info> view) {
        this.view = view;
    }

    public void initialLoad() {
        addSubscription(goodsRepo.activityList()
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object info) {
                        super.onNext(info);
                        activities.clear();
                        if (((ActivityInfo) info).getActivities() != null) {
                            activities.addAll(((ActivityInfo) info).getActivities());
                        }
                        render();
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

    public void clickTab(int position) {
        // Clicking the current tab again does nothing, so neither the tab view nor the list is
        // redrawn.
        if (position == currentTab) {
            return;
        }
        currentTab = position;
        view.onTabChoose(position);
        render();
    }

    public void clickCreate() {
        view.getFragment().startActivityForResult(GoodsChooseActivity.getIntent(context), REQUEST_CODE_EDIT);
    }

    public void clickActivity(int position) {
        // The position is checked against shownActivities, the filtered list the view displays,
        // not the full list.
        if (position < 0 || position >= shownActivities.size()) {
            return;
        }
        view.getFragment().startActivityForResult(
                GoodsChooseActivity.getIntent(context, shownActivities.get(position)), REQUEST_CODE_EDIT);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a canceled result, leaves the list as it is.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            initialLoad();
        }
    }

    private void render() {
        String today = DateUtil.getNowDateStr(DATE_PATTERN);
        shownActivities.clear();
        for (ActivityInfo.Info info : activities) {
            // An activity with an empty end_time never counts as ended. An end_time equal to today
            // compares as 0, so that activity still shows on tab 0 and moves to tab 1 the next
            // day.
            boolean ended = !TextUtils.isEmpty(info.end_time)
                    && DateUtil.compareTime(info.end_time, today, DATE_PATTERN) < 0;
            if (ended == (currentTab == 1)) {
                shownActivities.add(info);
            }
        }
        // The same list instance is handed to the view on every render, refilled in place
        // beforehand.
        view.initialRenderList(shownActivities);
        if (shownActivities.isEmpty()) {
            view.showEmptyLayout();
        } else {
            view.hideEmptyLayout();
        }
    }
}
