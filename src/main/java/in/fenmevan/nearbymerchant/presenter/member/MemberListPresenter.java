/*
 * Drives the member list screen. The constructor builds four sort options. showDefaultOrder picks
 * the first option and starts the paged list, the total and new-member counts, the real-name
 * setting and the service account state, and each result goes to the view. Paging runs through
 * BaseListPresenter: generateRequestObservable builds each page request from currentSort, and
 * onRefreshLoad or onLoadMore merge the rows into the shared members list that clickItem indexes.
 * setView must come before any load, since the view is used without a null check.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.MemberSortModel;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.member.MemberListModel;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.MerchantQrcodeScanActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRealNameActivity;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsPopularListActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberSearchFragment;
import in.fenmevan.nearbymerchant.view.member.MemberListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 会员列表：会员总数与新增数、按排序方式分页加载会员，服务过期时提示续费
 */
public class MemberListPresenter extends BaseListPresenter<MemberListView, MemberListModel> {

    private Context context;
    private MemberManagerDataRepo memberDataRepo;
    private MemberModelMapper mapper;
    private ExecutorTransformer executorTransformer;
    private ServiceExpireTipPresenter serviceExpireTipPresenter;
    private MemberListView view;

    /**
     * Sort options in display order; index 0, recent consumption, is the default that
     * showDefaultOrder picks.
     */
    private List<MemberSortModel> sorts = new ArrayList<>();
    /**
     * Null until showDefaultOrder or chooseSort runs; generateRequestObservable dereferences it,
     * so one of them must precede any page load.
     */
    private MemberSortModel currentSort;
    /**
     * Rows currently shown, in list order, so that clickItem positions index straight into it.
     */
    private List<MemberModel> members = new ArrayList<>();
    /**
     * 会员标签名 -> 标签图标
     */
    private Map<String, String> tagIcons = new HashMap<>();
    /**
     * Null until loadAccountState delivers a value; clickBuyBtn passes whatever is held at that
     * moment.
     */
    private AccountPayStateModel accountPayStateModel;

    @Inject
    MemberListPresenter(Context context, MemberManagerDataRepo memberDataRepo, MemberModelMapper mapper,
                        ExecutorTransformer executorTransformer, ServiceExpireTipPresenter serviceExpireTipPresenter) {
        super(context);
        this.context = context;
        this.memberDataRepo = memberDataRepo;
        this.mapper = mapper;
        this.executorTransformer = executorTransformer;
        this.serviceExpireTipPresenter = serviceExpireTipPresenter;
        // With twenty rows per page, generateRequestObservable asks for rows 0 to 20 at pageNum 0
        // and 20 to 40 at pageNum 1.
        setPageSize(20);
        // The second argument is the sort code sent to the server. The label comes from a string
        // resource, and chooseSort matches on that label, so the four labels must be distinct.
        sorts.add(sort(R.string.member_sort_recent_consume, "last_txdtm"));
        sorts.add(sort(R.string.member_sort_consume_count, "txcnt"));
        sorts.add(sort(R.string.member_sort_consume_amount, "txamt"));
        sorts.add(sort(R.string.member_sort_join_time, "ctime"));
    }

    private MemberSortModel sort(int nameRes, String code) {
        MemberSortModel model = new MemberSortModel(code);
        model.setText(context.getString(nameRes));
        return model;
    }

    @Override
    public void setView(MemberListView view) {
        this.view = view;
    }

    @Override
    public MemberListView onGetLogicView() {
        return view;
    }

    public void setExpireTipView(ServiceExpireTipView expireTipView) {
        serviceExpireTipPresenter.setView(expireTipView);
    }

    /**
     * 首次进入：默认排序加载列表，同时加载会员数、实名设置与服务状态
     */
    public void showDefaultOrder() {
        currentSort = sorts.get(0);
        reloadListData();
        loadRealNameConfig();
        loadAccountState();
    }

    /**
     * Refreshes both the list and the header counts; chooseSort refreshes only the list, because
     * queryMemberHead takes no sort code.
     */
    public void reloadListData() {
        view.startRefresh();
        refresh();
        loadHead();
    }

    private void loadHead() {
        addSubscription(memberDataRepo.queryMemberHead("")
                .compose(executorTransformer.<MemberListHeadEntity>transformer())
                .subscribe(new DefaultSubscriber<MemberListHeadEntity>(context) {
                    @Override
                    public void onNext(MemberListHeadEntity entity) {
                        super.onNext(entity);
                        view.showMemberCount(String.valueOf(entity.getTotal_num()), String.valueOf(entity.getNew_num()));
                    }
                }));
    }

    private void loadRealNameConfig() {
        addSubscription(memberDataRepo.getRealNameConfig()
                .compose(executorTransformer.<MemberRealNameConfig>transformer())
                .subscribe(new DefaultSubscriber<MemberRealNameConfig>(context) {
                    @Override
                    public void onNext(MemberRealNameConfig config) {
                        super.onNext(config);
                        // Only status 1 shows the real-name icon; any other value hides it.
                        view.setRealNameIconVisible(config.getStatus() == 1);
                    }
                }));
    }

    private void loadAccountState() {
        // The "member" key here is the same one clickBuyBtn passes to startToPay.
        addSubscription(serviceExpireTipPresenter.getAccountObservable("member")
                .compose(executorTransformer.<AccountPayStateModel>transformer())
                .subscribe(new DefaultSubscriber<AccountPayStateModel>(context) {
                    @Override
                    public void onNext(AccountPayStateModel model) {
                        super.onNext(model);
                        // The model is stored before the tip check so clickBuyBtn can later open
                        // payment for it.
                        accountPayStateModel = model;
                        serviceExpireTipPresenter.checkIsShowAccountExpireTip(model);
                    }
                }));
    }

    @Override
    public Observable<MemberListModel> generateRequestObservable(int pageSize, int pageNum) {
        // pageNum 0 maps to start 0; with 20 per page, pageNum 2 gives start 40 and end 60.
        int start = pageNum * pageSize;
        return memberDataRepo.queryMembers("", currentSort.getSortCode(), start, start + pageSize)
                .map(entity -> {
                    // Icons from every response are merged into one shared map. A tag name seen on
                    // an earlier page stays available, and a later icon for the same name replaces
                    // the old one; a null map is skipped.
                    if (entity.tag_icons != null) {
                        tagIcons.putAll(entity.tag_icons);
                    }
                    return mapper.map(entity);
                })
                .compose(executorTransformer.<MemberListModel>transformer());
    }

    @Override
    public void onRefreshLoad(MemberListModel model) {
        // A refresh replaces the held rows rather than appending, so positions restart at zero.
        members.clear();
        members.addAll(model.getMembers());
        view.refreshList(members, tagIcons);
        // The overdue button appears only when overdueWarn equals 1.
        view.showOverdueButton(model.getOverdueWarn() == 1, model.getOverdueNote());
    }

    @Override
    public void onLoadMore(MemberListModel model) {
        // Rows are appended to members, but the view receives only the new page.
        members.addAll(model.getMembers());
        view.renderMoreList(model.getMembers());
    }

    @Override
    public int provideListDataSize() {
        // Counts all rows held in members, which grows with each loaded page.
        return members.size();
    }

    public List<String> getSortNameList() {
        List<String> names = new ArrayList<>();
        for (MemberSortModel sort : sorts) {
            names.add(sort.getText());
        }
        return names;
    }

    /**
     * A name that matches no option leaves both the sort and the list untouched.
     */
    public void chooseSort(String sortName) {
        for (MemberSortModel sort : sorts) {
            if (sort.getText().equals(sortName)) {
                currentSort = sort;
                view.startRefresh();
                refresh();
                return;
            }
        }
    }

    /**
     * 展示店铺二维码，顾客扫码成为会员
     */
    public void clickQrcscan() {
        interaction.startNearActivity(MerchantQrcodeScanActivity.getCallingIntent(context));
    }

    public void clickSearchMember() {
        interaction.startNearActivity(CommonSingleActivity.getCallingIntent(context, "",
                MemberSearchFragment.class.getName()));
    }

    public void clickSendSmsBtn() {
        interaction.startNearActivity(SmsPopularListActivity.getCallingIntent(context));
    }

    public void clickRealNameBtn() {
        interaction.startNearActivity(MemberRealNameActivity.getCallingIntent(context));
    }

    public void clickBuyBtn() {
        // Passes the stored account model, which is still null if the account state has not
        // loaded.
        interaction.startNearActivity(serviceExpireTipPresenter.startToPay(accountPayStateModel, "member"));
    }

    public void clickItem(int position) {
        // Positions outside the held rows, such as a click that arrives after a refresh shrank the
        // list, are ignored.
        if (position < 0 || position >= members.size()) {
            return;
        }
        interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context, members.get(position).getCustomerId()));
    }
}
