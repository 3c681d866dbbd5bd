/*
 * Backs the SMS campaign list. BaseListPresenter drives paging through generateRequestObservable,
 * and page results arrive in onRefreshLoad or onLoadMore, which keep smsList as the single list
 * handed to the view. CreateSms opens the create screen for a result. A RESULT_OK return fetches
 * one newest entry and inserts it at the top instead of reloading everything.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsCreateActivity;
import in.fenmevan.nearbymerchant.view.sms.SmsPopularListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 短信营销：已发送的短信推广列表，可新建一条
 */
public class SmsPopularListPresenter extends BaseListPresenter<SmsPopularListView, List<SmsPopular>> {

    /**
     * Request code that the create screen's result must carry for handleActivityResult to act on
     * it.
     */
    public static final int REQUEST_CODE_CREATE = 801;

    private Context context;
    private MemberManagerDataRepo memberDataRepo;
    private ExecutorTransformer executorTransformer;
    private SmsPopularListView view;
    /**
     * Rows accumulated across pages. provideListDataSize reports its size, and every view callback
     * receives this same list.
     */
    private List<SmsPopular> smsList = new ArrayList<>();

    @Inject
    SmsPopularListPresenter(Context context, MemberManagerDataRepo memberDataRepo, ExecutorTransformer executorTransformer) {
        super(context);
        this.context = context;
        this.memberDataRepo = memberDataRepo;
        this.executorTransformer = executorTransformer;
    }

    @Override
    public void setView(SmsPopularListView view) {
        this.view = view;
    }

    @Override
    public SmsPopularListView onGetLogicView() {
        return view;
    }

    public void init(Bundle args) {
        view.startRefresh();
        // startRefresh shows the refresh indicator before the first page request begins.
        refresh();
    }

    @Override
    public Observable<List<SmsPopular>> generateRequestObservable(int pageSize, int pageNum) {
        // The repository takes the page number first, so the two arguments are swapped relative to
        // this method's signature. Mapping and thread switching are applied here, so callers can
        // subscribe directly.
        return memberDataRepo.getSmsPopularList(pageNum, pageSize)
                .map(this::transfer)
                .compose(executorTransformer.<List<SmsPopular>>transformer());
    }

    private List<SmsPopular> transfer(List<SmsPopularEntity> entities) {
        List<SmsPopular> result = new ArrayList<>();
        // A null response becomes an empty page rather than an error.
        if (entities == null) {
            return result;
        }
        for (SmsPopularEntity entity : entities) {
            SmsPopular sms = new SmsPopular();
            sms.setSendTime(entity.getCreate_time());
            SmsPopularCreateModel.SmsTemplate template = new SmsPopularCreateModel.SmsTemplate();
            template.setContent(entity.getContent());
            // The numeric id and amount are stored as text, and the template carries only the
            // content.
            sms.setId(String.valueOf(entity.getId()));
            sms.setSmsTemplate(template);
            sms.setSendCount(String.valueOf(entity.getAmount()));
            // 1 已发送，下单后付款前为 0
            sms.setStatus(context.getString(entity.getStatus() == 1 ? R.string.sms_status_sent : R.string.sms_status_sending));
            result.add(sms);
        }
        return result;
    }

    @Override
    public void onRefreshLoad(List<SmsPopular> data) {
        // A refresh replaces all rows while load-more appends, so the view always gets the full
        // list.
        smsList.clear();
        smsList.addAll(data);
        view.onRefresh(smsList);
    }

    @Override
    public void onLoadMore(List<SmsPopular> data) {
        smsList.addAll(data);
        view.onLoadMore(smsList);
    }

    @Override
    public int provideListDataSize() {
        return smsList.size();
    }

    public void CreateSms() {
        interaction.startNearActivityForResult(SmsCreateActivity.getCallingIntent(context), REQUEST_CODE_CREATE);
    }

    /**
     * 新建成功后把最新的一条插到列表最前面
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the create screen triggers the insert. Cancellations
        // change nothing.
        if (requestCode != REQUEST_CODE_CREATE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Asks for page size 1 at page number 0 and inserts that entry at index 0. An empty result
        // leaves the list untouched. The empty page is hidden because the list now has at least
        // one row.
        addSubscription(generateRequestObservable(1, 0)
                .subscribe(new DefaultSubscriber<List<SmsPopular>>(context) {
                    @Override
                    public void onNext(List<SmsPopular> latest) {
                        super.onNext(latest);
                        if (!latest.isEmpty()) {
                            smsList.add(0, latest.get(0));
                            view.setEmptyPageVisible(false);
                            view.onInsert(0, smsList);
                        }
                    }
                }));
    }
}
