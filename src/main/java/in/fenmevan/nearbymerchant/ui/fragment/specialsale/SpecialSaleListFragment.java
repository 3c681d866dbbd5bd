/*
 * Lists a merchant's special sales with a summary header, a create button and links to the
 * exchange and guide screens, serving as the SpecialSaleListView of SpecialSaleListPresenter.
 * onAttach injects through ManageComponent and gives the presenter this view and the host
 * activity. onActivityCreated attaches the adapter, starts the first load and registers for state
 * changes, which onDestroyView undoes. Taps and item clicks go to the presenter, which calls back
 * renderList, renderSummary, renderCreateBtnState and the other view methods. Created, deleted or
 * modified sales, reported as StateChangeListener events, lead to presenter work or list reloads.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SpecialSaleListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

import javax.inject.Inject;

public class SpecialSaleListFragment extends BaseListFragment<SpecialSaleListPresenter> implements StateChangeListenerManager.StateChangeListener, SpecialSaleListAdapter.OnItemClickListener, SpecialSaleListView {
    @InjectView(R.id.list_v_header)
    NotifyListHeaderView headerView;
    @InjectView(R.id.tv_right)
    TextView tvExchange;
    @InjectView(R.id.iv_question)
    ImageView ivQuestion;
    @InjectView(R.id.list_tv_create)
    TextView tvCreate;
    @InjectView(R.id.specialsale_v_progress)
    View vProgress;
    @InjectView(R.id.specialsale_v_content)
    View vContent;

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so change events reach
     * this fragment only while its view exists.
     */
    @Inject
    StateChangeListenerManager stateChangeListenerManager;

    /**
     * Created in onActivityCreated; the list callbacks below use it and rely on that having run.
     */
    private SpecialSaleListAdapter adapter;

    public static SpecialSaleListFragment newInstance() {
        return new SpecialSaleListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_list, container, false);
        ButterKnife.inject(this, view);
        // Both header extras and the exchange label are set right after binding, so they show
        // before any data arrives.
        ivQuestion.setVisibility(View.VISIBLE);
        tvExchange.setVisibility(View.VISIBLE);
        tvExchange.setText(getString(R.string.notify_special_sale_list_exchange));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is attached before the first load, so the first results have somewhere to
        // render.
        adapter = new SpecialSaleListAdapter(getContext());
        adapter.setListener(this);
        rvBaseListFragment.setAdapter(adapter);
        // Load type codes go to the presenter unchanged: 0 for this first load, 2 after a delete,
        // 3 after a modify.
        reloadList(0);
        stateChangeListenerManager.registerChangeListener(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an activity, injection and presenter wiring are skipped and the injected fields
        // stay unset.
        if (getActivity() != null) {
            ManageComponent manageComponent = getComponent(ManageComponent.class);
            manageComponent.inject(this);
            // presenter is the BaseListFragment field that the component fills during injection.
            presenter.setView(this);
            presenter.setListener((Interaction) getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stateChangeListenerManager.unregisterChangeListener(this);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.list_tv_create)
    void clickCreate() {
        presenter.createNotify();
    }

    @OnClick(R.id.tv_right)
    void clickExchange() {
        presenter.clickExchange();
    }

    @OnClick(R.id.iv_question)
    void clickQuestion() {
        presenter.enterGuide(false, false);
    }


    @Override
    public void renderList(List<SpecialSaleItemModel> list) {
        adapter.setData(list);
    }

    @Override
    public void addSingleMarketModel(SpecialSaleItemModel customerSingleMarketModel) {
        // new Handler() uses the calling thread's looper. After 500 ms the item is added and the
        // list scrolls to position 0; the null check skips this if the view was destroyed in the
        // meantime.
        new Handler().postDelayed(() -> {
            if (rvBaseListFragment != null) {
                adapter.addData(customerSingleMarketModel);
                rvBaseListFragment.scrollToPosition(0);
            }
        }, 500);
    }

    private void reloadList(int typeInit) {
        presenter.reloadListData(typeInit);
    }

    @Override
    public void renderSummary(String validDate, String invalidCount) {
        // Left side shows the valid-date text and right side the invalid count, as given by the
        // presenter.
        headerView.setLeftText(validDate);
        headerView.setRightText(invalidCount);
    }

    @Override
    public void renderCreateBtnState(boolean isEnable) {
        if (isEnable) {
            // Only the background colour changes; the button stays clickable and clickCreate still
            // reaches the presenter.
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_orange));
        } else {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_gray));
        }
    }

    @Override
    public void showTipDialog(String message) {
        // Single-button dialog with an empty title; the message carries all the content.
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(message)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getActivity())
                .show();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Called after the base setup, so this screen ends up with no app bar and uses its own
        // back icon instead.
        setHasAppBar(false);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        // The create button is hidden while the error page shows and restored when it hides.
        if (visible) {
            tvCreate.setVisibility(View.GONE);
        } else {
            tvCreate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // After the base hides its loading state, the progress view is swapped for the content.
        vProgress.setVisibility(View.GONE);
        vContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickDetail(int position) {
        // Item taps pass only the adapter position; the presenter maps it to its own data.
        presenter.clickItem(position);
    }

    @Override
    public void clickSeeStatistic(int position) {
        presenter.clickItemSeeStatistic(position);
    }


    @Override
    public void onMarketCreated() {
        presenter.onMarketCreate();
    }

    @Override
    public void onMarketDeleted() {
        Intent intent = new Intent();
        // A local broadcast tells other receivers in the app that a sale was removed, then the
        // list reloads with code 2.
        intent.setAction("in.fenmevan.action.tm_create");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        reloadList(2);
    }

    @Override
    public void onMarketModified() {
        reloadList(3);
    }

}
