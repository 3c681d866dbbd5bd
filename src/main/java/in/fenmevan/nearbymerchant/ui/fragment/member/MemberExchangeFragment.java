/*
 * Shows the member code exchanges for one activity and lets the merchant redeem a code either by
 * typing it or by opening a scan screen. The activity id arrives in the arguments bundle and is
 * handed to the injected presenter, which answers through MemberExchangeView callbacks such as
 * renderList and onExchangeSuccess. A success on either path goes through handleExchangeSuccess,
 * which clears the input, reloads the list and sets a flag. On back navigation, that flag becomes
 * RESULT_OK for the host activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberExchangeAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class MemberExchangeFragment extends BaseListFragment<MemberExchangePresenter> implements MemberExchangeAdapter.OnRecycleViewListener, MemberExchangeView {
    @InjectView(R.id.et_exchange)
    EditText etExchange;
    @InjectView(R.id.tv_exchange)
    TextView tvExchange;

    /**
     * Request code for the scan screen; onActivityResult treats only RESULT_OK with this code as a
     * successful exchange.
     */
    public static final int REQUEST_CODE = 1;

    private MemberExchangeAdapter adapter = null;
    private String activityId;
    /**
     * Set by any successful exchange and never cleared, so one success is enough for back
     * navigation to report RESULT_OK.
     */
    private boolean exchangeSucceeded = false;
    /**
     * Kept so refreshList and renderList can drop cached headers; it is null until
     * onActivityCreated, which is why clearHeaderCache checks it.
     */
    private StickyHeaderDecoration stickyHeaderDecoration;

    public static MemberExchangeFragment newInstance(String id) {
        MemberExchangeFragment memberExchangeFragment = new MemberExchangeFragment();
        Bundle args = new Bundle();
        args.putString("activityId", id);
        memberExchangeFragment.setArguments(args);
        return memberExchangeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_exchange, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        // This must follow the inject call above, which is what fills presenter.
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityId = getArguments().getString("activityId");
        setupAppBar();
        // The presenter needs the activity id before refreshList, at the end of this method, asks
        // it for data.
        presenter.setActivityId(activityId);
        adapter = new MemberExchangeAdapter(getActivity());
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setItemAnimator(new SlideInUpAnimator());
        stickyHeaderDecoration = new StickyHeaderDecoration(adapter);
        // Index 0 inserts the sticky header decoration before any decoration the base list already
        // added.
        rvBaseListFragment.addItemDecoration(stickyHeaderDecoration, 0);
        adapter.setOnRecycleViewListener(this);

        refreshList();
    }

    private void setupAppBar() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        appBar = baseActivity.getAppBar();
        appBar.setTitle(getString(R.string.title_member_redeem));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, v -> onFragmentBackPressed());
        appBar.setShowRight(false);
        appBar.setBackgroundResourceX(R.color.palette_white);

        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.palette_white));

        setEmptyText(getString(R.string.member_card_exchange_list_empty_tip));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        // A negative 70dp top margin lifts the empty and error views upward. dip2px scales the
        // value for screen density, so at density 2 this is -140 px.
        layoutParams.topMargin = -ScreenUtil.dip2px(getContext(), 70);
        emptyView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams errorParams = (RelativeLayout.LayoutParams) errorView.getLayoutParams();
        errorParams.topMargin = -ScreenUtil.dip2px(getContext(), 70);
        errorView.setLayoutParams(errorParams);
    }

    private void clearHeaderCache() {
        if (stickyHeaderDecoration != null) {
            stickyHeaderDecoration.clearHeaderCache();
        }
    }

    /**
     * Stale sticky headers are dropped before the presenter reloads, so old section headers are
     * not reused for new rows. Then the refresh indicator is shown.
     */
    private void refreshList() {
        clearHeaderCache();
        presenter.refresh();
        startRefresh();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Without a success, no result is set here before finishing.
        if (exchangeSucceeded) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        getActivity().finish();
        return super.onFragmentBackPressed();
    }

    @OnClick(R.id.tv_exchange)
    public void onExchangeClick() {
        // The text is passed exactly as typed, including empty input; any checking happens in the
        // presenter.
        presenter.clickExchangeButton(etExchange.getText().toString());
    }

    @OnClick(R.id.et_exchange)
    public void onExchangeInputClick() {
        presenter.onExchangeInputClick();
    }

    @OnClick(R.id.ll_exchange)
    public void onScanExchangeClick() {
        // The presenter builds the scan-screen intent from the activity id. That screen finishes
        // with RESULT_OK after a redemption, which onActivityResult picks up.
        Intent intent = presenter.onScanExchangeClick(activityId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onItemClicked(int position) {
        presenter.onListItemClick(position);
    }

    @Override
    public void renderList(List<MemberExchangeModel> dataList) {
        clearHeaderCache();
        adapter.setViewModels(dataList);
    }

    @Override
    public void onExchangeError(String message) {
        // A null or empty message falls back to the generic member_code_error text.
        showToast(TextUtils.isEmpty(message) ? getString(R.string.member_code_error) : message);
    }

    @Override
    public void onExchangeSuccess() {
        handleExchangeSuccess();
    }

    @Override
    public void onExchangeStart() {
        showLoading();
    }

    @Override
    public void onExchangeEnd() {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    handleExchangeSuccess();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Shared by the typed path (onExchangeSuccess) and the scan path (onActivityResult). Clearing
     * the input keeps the same code from being resubmitted, and refreshList reloads the list.
     */
    private void handleExchangeSuccess() {
        showToast(getString(R.string.member_code_success));
        exchangeSucceeded = true;
        etExchange.setText("");
        refreshList();
    }
}
