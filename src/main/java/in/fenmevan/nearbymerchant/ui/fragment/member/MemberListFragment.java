/*
 * Shows a merchant's member list with count headers, a sort popup, filter views, an expiry tip and
 * an overdue footer, and forwards user actions to MemberListPresenter. onAttach injects the
 * presenter and registers this fragment as its view. onCreateView inflates and binds the layout.
 * onActivityCreated then wires the adapter, listeners and broadcast receiver before asking the
 * presenter for the default ordering. The presenter pushes data back through the MemberListView
 * callbacks such as refreshList and showMemberCount. A local broadcast on member payment or free
 * trial makes the presenter reload the list. onDestroyView removes the listener and receiver and
 * clears the bound views.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.RecyclerViewHelper;
import in.fenmevan.nearbymerchant.view.member.MemberListView;
import in.fenmevan.nearbymerchant.widget.AppBarStateChangeListener;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;
import in.fenmevan.nearbymerchant.widget.HeaderAndFooterRecyclerViewAdapter;
import in.fenmevan.nearbymerchant.widget.SingleListSelectPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberListFragment extends BaseListFragment<MemberListPresenter> implements MemberListAdapter.MemberListClickListener,ServiceExpireTipView.ExpireTipViewListener,MemberListView{

    public static MemberListFragment newInstance(){
        return new MemberListFragment();
    }

    @InjectView(R.id.tv_new)
    TextView tvNewMember;
    @InjectView(R.id.tv_total)
    TextView tvMemberCount;
    @InjectView(R.id.tv_total_member)
    TextView tvMemberCountLabel;
    @InjectView(R.id.ll_top)
    View topView;
    @InjectView(R.id.view_service_expire_tip)
    ServiceExpireTipView expireTipView;
    @InjectView(R.id.layout_popup)
    View layoutPopup;
    @InjectView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @InjectView(R.id.view_sort)
    ExpandAndFoldIndicationView mSortView;
    @InjectView(R.id.appbar)
    AppBarLayout appBarLayout;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.view_shade)
    View mListShade;
    @InjectView(R.id.ll_search_member)
    LinearLayout llSearchMember;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.fab_real_name)
    ImageView ivRealName;
    @InjectView(R.id.ll_filter_container)
    LinearLayout llFilterContainer;
    @InjectView(R.id.tv_send_sms)
    TextView tvSendSms;

    /**
     * adapter holds the member rows and is wrapped by headerAdapter. Footer checks and footer
     * insertion go through headerAdapter and the RecyclerView, not through adapter.
     */
    private MemberListAdapter adapter;
    /**
     * Built lazily on the first arrow state change and reused afterwards, so the sort names are
     * read from the presenter only once.
     */
    private SingleListSelectPopWindow sortPopWindow;
    private BroadcastReceiver payReceiver;
    private AppBarStateChangeListener appBarStateListener;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Captured in onAttach and read by the isBggroup check; it stays null if onAttach returned
     * early.
     */
    private Context context;

    public MemberListFragment(){
        // The receiver is created once per fragment instance, so registerReceiver and
        // unregisterReceiver always receive the same object.
        payReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                // presenter is filled by injection in onAttach, so a broadcast arriving before
                // that is ignored rather than dereferencing null.
                if (intent == null || presenter == null){
                    return;
                }

                String action = intent.getAction();

                if ("in.fenmevan.action.member_pay_success".equals(action) || "in.fenmevan.action.member_free_trail".equals(action)){
                    presenter.reloadListData();
                }
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_list, container, false);

        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NearStatistic.onSdkEvent(getContext(), "MEMBER_MODULE_COUNT");
        // pauseImages must run first, because resumeImages lets the presenter render, which needs
        // the adapter and expireTipView already set up.
        pauseImages();
        resumeImages();
    }

    private void pauseImages(){
        toolbar.setNavigationIcon(R.drawable.btn_back_white);
        // The back arrow closes the whole hosting activity, not just this fragment.
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
        toolbar.setContentInsetStartWithNavigation(0);

        tvTitle.setText(getResources().getString(R.string.common_module_title_member_manager));
        adapter = new MemberListAdapter(getContext());
        adapter.setItemClickListener(this);
        // Rows are shown through the wrapper so a footer can be added later without changing
        // MemberListAdapter.
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        rvBaseListFragment.setBackgroundResource(R.color.palette_white);
        rvBaseListFragment.setAdapter(headerAdapter);
        rvBaseListFragment.setItemAnimator(new DefaultItemAnimator());
        expireTipView.setOnExpireTipViewListener(this);
        setEmptyText(getString(R.string.member_list_page_no_data_tip));
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.member_pay_success");
        filter.addAction("in.fenmevan.action.member_free_trail");
        // This registration is paired with the unregister in onDestroyView; both use the
        // fragment's context and the same payReceiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(payReceiver, filter);
        // Runs after layoutPopup is bound, since it may make that view visible.
        showPopupTipOnce();
        mSortView.setStateChangeListener(new SortArrowListener());
        // With animation off, the sort arrow's state changes happen without an animation of their
        // own.
        mSortView.setAllowAnim(false);
        // pull-to-refresh is only enabled while the app bar is fully expanded
        appBarStateListener = new AppBarStateChangeListener() {
            @Override public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The refresh layout belongs to the base fragment and is null-checked because
                // offset callbacks can arrive while it is unset.
                if (srlBaseListFragment != null){
                    if (state == State.EXPANDED) {
                        srlBaseListFragment.setEnabled(true);
                    } else {
                        srlBaseListFragment.setEnabled(false);
                    }
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(appBarStateListener);
        // The SMS button is hidden only when CommonUtils.isBggroup reports true for the context
        // captured in onAttach.
        if(CommonUtils.isBggroup(context)){
            tvSendSms.setVisibility(View.GONE);
        }else{
            tvSendSms.setVisibility(View.VISIBLE);
        }
    }

    private void resumeImages(){
        // The presenter gets the tip view before showDefaultOrder so that the first load can
        // already show or hide the expiry tip.
        presenter.setExpireTipView(expireTipView);
        presenter.showDefaultOrder();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without an activity the component lookup cannot run, so injection and setView are
        // skipped.
        if (getActivity() == null){
            return;
        }
        this.context=context;
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        // The offset listener is removed before ButterKnife.reset nulls appBarLayout; after the
        // reset the reference would be gone.
        if (appBarLayout != null){
            appBarLayout.removeOnOffsetChangedListener(appBarStateListener);
        }

        super.onDestroyView();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(payReceiver);
        ButterKnife.reset(this);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The layout brings its own Toolbar, so the base class's app bar is switched off.
        setHasAppBar(false);
    }

    @Override
    public void refreshList(List<MemberModel> members, Map<String, String> phoneConfig) {
        adapter.setData(members, phoneConfig);
    }

    @Override
    public void renderMoreList(List<MemberModel> list) {
        adapter.renderMore(list);
    }

    @Override
    public void showOverdueButton(boolean show, String overdueNote) {
        // showing goes through addOverdueFooter, which adds nothing if a footer is already
        // present, so repeated calls do not stack footers.
        if(show){
            addOverdueFooter(rvBaseListFragment, overdueNote);
        }else{
            RecyclerViewHelper.removeFooterView(rvBaseListFragment);
        }
    }

    @Override
    public void showMemberCount(String count, String newAdd) {
        tvMemberCount.setText(count);
        tvNewMember.setText(newAdd);
    }

    @Override
    public void setMemberCountLabel(String label) {
        // A null or empty label leaves the current text unchanged instead of blanking it.
        if(!TextUtils.isEmpty(label)){
            tvMemberCountLabel.setText(label);
        }
    }

    @Override
    public void setRealNameIconVisible(boolean visible) {
        ivRealName.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void renderFilterView(List<View> lisFilterView) {
        // Old filters are cleared first so repeated renders replace rather than append. Each view
        // passed in must not already have a parent, or addView throws IllegalStateException.
        llFilterContainer.removeAllViews();
        for (View localView : lisFilterView) {
            llFilterContainer.addView(localView);
        }
    }

    @OnClick(R.id.ic_qrscan)
    public void onClickQrscan(){
        presenter.clickQrcscan();
    }

    @OnClick(R.id.ll_search_member)
    public void onClickSearchMember(){
        presenter.clickSearchMember();
    }

    @OnClick(R.id.tv_send_sms)
    void clickSendSmsBtn(){
        presenter.clickSendSmsBtn();
    }

    @OnClick(R.id.layout_popup)
    void onPopupClick(){
        layoutPopup.setVisibility(View.GONE);
    }

    @OnClick(R.id.fab_real_name)
    void onClickRealNameBtn(){
        presenter.clickRealNameBtn();
    }

    private void addOverdueFooter(RecyclerView recyclerView, String overdueNote) {
        // Only one footer is allowed. For example, a second showOverdueButton(true, note) call
        // sees a footer count of 1 and returns without changing the note.
        if (headerAdapter.getFooterViewsCount() <= 0){
            View overdueView = LayoutInflater.from(getContext()).inflate(R.layout.view_member_list_footview, recyclerView, false);
            overdueView.findViewById(R.id.tv_upgrade).setOnClickListener(v -> onClickBuyBtn());
            TextView tvOverdueNote = (TextView) overdueView.findViewById(R.id.tv_expire_note);
            // The note is parsed as HTML; when it is null or empty, the built-in expiry text is
            // used instead.
            if(!TextUtils.isEmpty(overdueNote)){
                tvOverdueNote.setText(Html.fromHtml(overdueNote));
            }else{
                tvOverdueNote.setText(Html.fromHtml(getString(R.string.member_serve_expire_note)));
            }
            RecyclerViewHelper.addFooterView(recyclerView, overdueView);
        }
    }

    private void showPopupTipOnce() {
        SpManager spManager = new SpManager(getContext());
        // The flag defaults to true and is saved as false right after the first showing. On the
        // next creation the popup tip stays hidden.
        boolean isShow = spManager.getBoolean("is_show_member_popup_tip", true);

        if(isShow){
            showPopupTip();
            spManager.save("is_show_member_popup_tip", false);
        }
    }

    private void showPopupTip() {
        layoutPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpireTipShow(int tipHeight) {
        if (topView == null){
            return;
        }

        // The cast requires topView to sit directly inside a CollapsingToolbarLayout. Setting the
        // top margin to the tip's height pushes the header below the tip.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams)topView.getLayoutParams();
        params.topMargin = tipHeight;
        topView.setLayoutParams(params);
    }

    @Override
    public void onExpireTipHide() {
        if (topView == null){
            return;
        }

        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams)topView.getLayoutParams();
        // When the tip hides, the margin goes back to a fixed 50 dp converted to pixels for this
        // screen.
        params.topMargin = ScreenUtil.dip2px(getContext(), 50);
        topView.setLayoutParams(params);
    }

    @Override
    public void onClickBuyBtn() {
        NearStatistic.onSdkEvent(getContext(), "NOTIFY_OPEN_REMIND_CLICK");
        presenter.clickBuyBtn();
    }

    @Override
    public void onClickItem(int position) {
        presenter.clickItem(position);
    }

    private void animateShade(boolean showShade) {
        // The shade fades linearly to fully opaque or fully transparent over 100 ms.
        float alpha = showShade ? 1.0f : 0.0f;
        mListShade.animate()
                .alpha(alpha)
                .setInterpolator(new LinearInterpolator())
                .setDuration(100)
                .start();
    }

    class SortArrowListener implements ExpandAndFoldIndicationView.ArrowStateChangeListener{

        /**
         * On the first call the popup is built from the presenter's sort names. If that list is
         * null or empty, the method returns before showing anything and leaves sortPopWindow null,
         * so the next arrow change tries again.
         */
        @Override public void onArrowStateChanged(boolean toShow) {
            if (sortPopWindow == null){
                List<BasePopWindowModel> models = new ArrayList<>();
                final List<String> sortNames = presenter.getSortNameList();

                if (sortNames == null || sortNames.size() == 0) {
                    return;
                }

                for (String name : sortNames) {
                    BasePopWindowModel model = new BasePopWindowModel(name, false);
                    models.add(model);
                }

                sortPopWindow = new SingleListSelectPopWindow(getContext(), models);
                sortPopWindow.setOperationListener(new SingleListSelectPopWindow.OperationListener() {
                    // The selected item is mapped back to its name by position, relying on models
                    // and sortNames sharing the same order.
                    @Override public void clickItem(int position) {
                        sortPopWindow.dismiss();
                        mSortView.animArrowFold();
                        presenter.chooseSort(sortNames.get(position));
                    }

                    // Dismissing the popup in any way folds the arrow and fades the shade out,
                    // keeping them in step with the popup.
                    @Override public void onDismiss() {
                        mSortView.animArrowFold();
                        animateShade(false);
                    }
                });
                // The popup's arrow points at the sort view's centre, assuming that view sits at
                // the right edge. For example, a 1080 px screen and a 200 px wide view give 1080 -
                // 100 = 980.
                sortPopWindow.setArrowX(ScreenUtil.getScreenWidth(getContext())-mSortView.getWidth()/2);
            }
            if (toShow) {
                // The popup drops down from the app bar, lifted by 7 dp so it overlaps the bar
                // slightly. The shade fades in at the same time.
                sortPopWindow.showAsDropDown(appBarLayout, 0, -ScreenUtil.dip2px(getContext(), 7));
                animateShade(true);
            } else {
                animateShade(false);
            }
        }
    }
}
