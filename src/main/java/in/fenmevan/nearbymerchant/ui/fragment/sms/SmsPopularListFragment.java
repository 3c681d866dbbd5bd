/*
 * Shows popular SMS entries in the base list fragment's RecyclerView and connects an
 * SmsListAdapter to the presenter. Dependencies are injected on attach and views are bound when
 * the view is created. Once the activity exists, the adapter is installed and the presenter
 * receives this view and the fragment arguments. The presenter then pushes refresh, load-more and
 * insert results back through the SmsPopularListView callbacks, and each one updates the adapter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.presenter.sms.SmsPopularListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SmsListAdapter;
import in.fenmevan.nearbymerchant.view.sms.SmsPopularListView;

import java.util.List;

public class SmsPopularListFragment extends BaseListFragment<SmsPopularListPresenter> implements SmsPopularListView {
    private SmsListAdapter smsAdapter;

    public static SmsPopularListFragment newInstance() {
        return new SmsPopularListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the presenter field is set before onActivityCreated uses
        // it.
        getComponent(MemberComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sms_list, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onRefresh, onLoadMore and onInsert all dereference smsAdapter, so it is created before
        // the presenter gets this view and is initialised.
        smsAdapter = new SmsListAdapter(getContext());
        rvBaseListFragment.setAdapter(smsAdapter);
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started for a result are passed to the presenter, which receives
        // the request code, result code and data unchanged.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(List<SmsPopular> smsList) {
        smsAdapter.reload(smsList);
    }

    @Override
    public void onLoadMore(List<SmsPopular> smsList) {
        smsAdapter.loadMore(smsList);
    }

    @Override
    public void onInsert(int position, List<SmsPopular> smsList) {
        smsAdapter.insert(position, smsList);
        // The list always scrolls to position 0, whatever insert position was given.
        rvBaseListFragment.scrollToPosition(0);
    }

    @OnClick(R.id.tv_sms_create)
    public void onClickSmsCreateBtn() {
        presenter.CreateSms();
    }
}
