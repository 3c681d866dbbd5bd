/*
 * Drives the new-shop-notice screen. It holds the notice text and a start and end day, restores
 * them from a JSON draft kept in SpManager, and loads the notice rule from MemberNotifyRepo for
 * display. It also limits the date pickers to a window of MAX_DAYS. Dates are Calendars set to
 * midnight, so day comparisons ignore the time of day. Preview saves a draft before opening;
 * leaving with text asks whether to keep the draft, and leaving without text drops it.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticePreActivity;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeCreateView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * 新建店铺公告：公告内容与起止日期，未发布的内容保存为草稿，下次进入可继续编辑
 */
public class ShopNoticeCreatePresenter extends BasePresenter {

    /**
     * SpManager key for the draft JSON; an empty string stored under it means there is no draft.
     */
    private static final String SP_DRAFT = "shop_notice_create_draft";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 公告最长有效天数
     */
    private static final int MAX_DAYS = 90;

    private Context context;
    private MemberNotifyRepo memberNotifyRepo;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private ShopNoticeCreateView view;

    /**
     * Held at midnight, since both start from today() and later changes only set the year, month
     * and day.
     */
    private Calendar startDate;
    private Calendar endDate;
    private String content;

    @Inject
    ShopNoticeCreatePresenter(Context context, MemberNotifyRepo memberNotifyRepo, ExecutorTransformer executorTransformer,
                              SpManager spManager) {
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
    }

    public void setView(ShopNoticeCreateView view) {
        this.view = view;
    }

    public void init() {
        // 默认从今天开始，有效一周
        startDate = today();
        endDate = today();
        // Adding 6 days gives a seven-day notice counting both ends, e.g. day 1 to day 7.
        endDate.add(Calendar.DAY_OF_MONTH, 6);
        ShopNoticeCreateEntity draft = loadDraft();
        if (draft != null) {
            content = draft.getContent();
            view.setContent(content);
            Date start = DateUtil.strToDate(draft.getStart_time(), DATE_FORMAT);
            Date end = DateUtil.strToDate(draft.getExpire_time(), DATE_FORMAT);
            // Draft dates are used only if both parse and the start is not before today. A draft
            // whose start has already passed falls back to the default week, but its text is still
            // restored.
            if (start != null && end != null && !start.before(startDate.getTime())) {
                startDate.setTime(start);
                endDate.setTime(end);
            }
        }
        view.setStartDate(format(startDate));
        view.setEndDate(format(endDate));
        view.showLoading();
        addSubscription(memberNotifyRepo.getShopNoticeRule()
                .compose(executorTransformer.<ShopNoticeRule>transformer())
                .subscribe(new DefaultSubscriber<ShopNoticeRule>(context) {
                    @Override
                    public void onNext(ShopNoticeRule rule) {
                        super.onNext(rule);
                        view.setErrorPageVisible(false);
                        // A rule without a description is not rendered, but the error page still
                        // stays hidden.
                        if (rule != null && rule.getRule_descr() != null) {
                            view.renderRule(rule);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true, e.getMessage());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Returns a new Calendar on each call, so callers may change it freely; clearing the time
     * fields lets before() compare whole days.
     */
    private Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private String format(Calendar calendar) {
        return DateUtil.longToStr(calendar.getTimeInMillis(), DATE_FORMAT);
    }

    public void clickStartDateView() {
        Calendar max = today();
        // The start may be picked from today up to MAX_DAYS days later, i.e. today plus 90.
        max.add(Calendar.DAY_OF_MONTH, MAX_DAYS);
        view.showDatePick(today().getTimeInMillis(), max.getTimeInMillis(), startDate.getTime());
    }

    public void clickEndDateView() {
        Calendar max = (Calendar) startDate.clone();
        // MAX_DAYS - 1 keeps the span at most MAX_DAYS days counting both ends: a start on day 1
        // allows an end up to day 90.
        max.add(Calendar.DAY_OF_MONTH, MAX_DAYS - 1);
        view.showDatePick(startDate.getTimeInMillis(), max.getTimeInMillis(), endDate.getTime());
    }

    public void onStartDateChosen(int year, int month, int dayOfMonth) {
        // month follows Calendar's zero-based numbering; the time stays at midnight because only
        // the date fields are set.
        startDate.set(year, month, dayOfMonth);
        view.setStartDate(format(startDate));
        // 结束日期不能早于开始日期
        if (endDate.before(startDate)) {
            // e.g. moving the start to day 10 while the end is day 7 makes the end day 10, a
            // one-day notice.
            endDate = (Calendar) startDate.clone();
            view.setEndDate(format(endDate));
        }
    }

    public void onEndDateChosen(int year, int month, int dayOfMonth) {
        endDate.set(year, month, dayOfMonth);
        view.setEndDate(format(endDate));
    }

    public void clickPreviewBtn(String content) {
        if (TextUtils.isEmpty(content)) {
            view.showToast(context.getString(R.string.notice_content_empty));
            return;
        }
        this.content = content;
        // The draft is written before the preview opens, so the entered text and dates survive
        // leaving from the preview.
        saveDraft();
        interaction.startNearActivity(ShopNoticePreActivity.getCallingIntent(context, content,
                format(startDate), format(endDate)));
    }

    /**
     * 返回时有未发布的内容，询问是否保存为草稿
     */
    public void checkCacheIdNeed(String content) {
        this.content = content;
        if (TextUtils.isEmpty(content)) {
            // Nothing to keep: any older draft is erased and the screen closes without RESULT_OK.
            deleteLocalCache();
            handleBack(false);
        } else {
            view.showCacheConfirmDialog(currentEntity());
        }
    }

    public void showCacheConfirmDialog() {
        interaction.showNormalDialog("", context.getString(R.string.notice_save_draft_tip),
                context.getString(R.string.save), context.getString(R.string.text_cancel),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        // Both choices close the screen; they differ only in whether the draft is
                        // kept.
                        saveDraft();
                        handleBack(false);
                    }

                    @Override
                    public void onCancel() {
                        deleteLocalCache();
                        handleBack(false);
                    }
                });
    }

    private ShopNoticeCreateEntity currentEntity() {
        return new ShopNoticeCreateEntity(content, format(startDate), format(endDate));
    }

    private void saveDraft() {
        spManager.save(SP_DRAFT, new Gson().toJson(currentEntity()));
    }

    private ShopNoticeCreateEntity loadDraft() {
        String json = spManager.getString(SP_DRAFT, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Malformed JSON makes Gson throw a RuntimeException, which is treated here as no
            // draft.
            return new Gson().fromJson(json, ShopNoticeCreateEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void deleteLocalCache() {
        // Writes an empty string rather than removing the key; loadDraft reads that as no draft.
        spManager.save(SP_DRAFT, "");
    }

    /**
     * @param created 是否已经发布成功
     */
    public void handleBack(boolean created) {
        if (created) {
            interaction.setActivityResult(android.app.Activity.RESULT_OK, null);
        }
        interaction.finishActivity();
    }
}
