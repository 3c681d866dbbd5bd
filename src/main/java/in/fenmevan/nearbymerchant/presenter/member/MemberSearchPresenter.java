/*
 * Runs the member search list on top of BaseListPresenter. search stores the phone number and
 * calls the base refresh. generateRequestObservable and onRefreshLoad are the hooks that supply
 * and receive the list data, and onRefreshLoad replaces the local list and redraws the view. A
 * lookup returns at most one member, so load-more is turned off, and tapping an item opens that
 * member's detail screen.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.view.member.MemberSearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 按手机号查找会员
 */
public class MemberSearchPresenter extends BaseListPresenter<MemberSearchView, List<MemberModel>> {

    private Context context;
    private MemberManagerDataRepo memberDataRepo;
    private MemberModelMapper mapper;
    private ExecutorTransformer executorTransformer;
    private MemberSearchView view;
    /**
     * Backing list for the view and for clickItem; a refresh replaces its contents instead of
     * swapping the reference.
     */
    private List<MemberModel> members = new ArrayList<>();
    /**
     * Starts empty, so a request before any search returns an empty list without calling the
     * repository.
     */
    private String phone = "";

    @Inject
    MemberSearchPresenter(Context context, MemberManagerDataRepo memberDataRepo, MemberModelMapper mapper,
                          ExecutorTransformer executorTransformer) {
        super(context);
        this.context = context;
        this.memberDataRepo = memberDataRepo;
        this.mapper = mapper;
        this.executorTransformer = executorTransformer;
        // 按手机号查到的只有一个会员，没有下一页
        enableLoadMore(false);
    }

    @Override
    public void setView(MemberSearchView view) {
        this.view = view;
    }

    @Override
    public MemberSearchView onGetLogicView() {
        return view;
    }

    @Override
    public Observable<List<MemberModel>> generateRequestObservable(int pageSize, int pageNum) {
        // An empty or null phone short-circuits to an empty list, so no lookup runs without a
        // number.
        if (TextUtils.isEmpty(phone)) {
            return Observable.just(Collections.<MemberModel>emptyList());
        }
        return memberDataRepo.checkMember(phone)
                .map(entity -> {
                    List<MemberModel> result = new ArrayList<>();
                    if (entity != null) {
                        result.add(mapper.map(null, entity));
                    }
                    return result;
                })
                .compose(executorTransformer.<List<MemberModel>>transformer());
    }

    @Override
    public void onRefreshLoad(List<MemberModel> data) {
        members.clear();
        members.addAll(data);
        view.refreshList(members);
    }

    @Override
    public void onLoadMore(List<MemberModel> data) {
        // Appends without calling the view, unlike onRefreshLoad.
        members.addAll(data);
    }

    @Override
    public int provideListDataSize() {
        return members.size();
    }

    /**
     * 按输入的手机号重新查找
     */
    public void search(String phone) {
        this.phone = phone;
        view.startRefresh();
        refresh();
    }

    public void clickItem(int position) {
        // The bounds check ignores positions outside the current list, such as a tap that arrives
        // after a new search shrank it.
        if (position >= 0 && position < members.size()) {
            interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context,
                    members.get(position).getCustomerId()));
        }
    }

    public void clickSearchCancel() {
        interaction.finishActivity();
    }
}
