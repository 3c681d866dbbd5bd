/*
 * Lists head banks under letter headers with a side letter index, and can show a suggested bank,
 * so the user can choose one. The presenter drives the screen. init gets the optional bank_id and
 * bank_name arguments, then the presenter calls renderBankListView with the list and its section
 * indexer, setBankListSelection after a letter tap, and showAdviceBankInfo or hideAdviceBankInfo
 * for the suggestion. Choices, letter taps and back presses go back to the presenter, which also
 * gets the host activity as its InteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;
import in.fenmevan.nearbymerchant.view.HeadBanksView;
import in.fenmevan.nearbymerchant.widget.BladeView;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

import java.util.List;

public class HeadBanksFragment extends BaseFragment<HeadBanksPresenter> implements HeadBanksView {
    @InjectView(R.id.mListView)
    PinnedHeaderListView mListView;
    @InjectView(R.id.mLetterListView)
    BladeView            mLetterListView;
    @InjectView(R.id.tv_advice_bank)
    BoldTextView         tvAdviceBank;
    @InjectView(R.id.ll_advice_bank_info)
    LinearLayout         llAdviceBankInfo;

    private HeaderBanksAdapter adapter;

    public static HeadBanksFragment newInstance() {
        HeadBanksFragment fragment = new HeadBanksFragment();
        return fragment;
    }

    /**
     * The no-argument newInstance sets no arguments, so in that case init receives null.
     */
    public static HeadBanksFragment newInstance(int bankId, String bankName) {
        HeadBanksFragment fragment = new HeadBanksFragment();
        Bundle args = new Bundle();
        args.putInt("bank_id", bankId);
        args.putString("bank_name", bankName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {

        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_headerbanks));
        // Back is left to the presenter, unlike BranchBanksFragment, which pops the back stack
        // itself.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());

        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            UserComponent userComponent = getComponent(UserComponent.class);
            userComponent.inject(this);
            presenter.setView(this);
            // The host activity must implement InteractionListener; otherwise this cast throws
            // ClassCastException at attach.
            presenter.setListener((InteractionListener) activity);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the container's layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_register_headbanks, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // A chosen letter goes to the presenter, which answers through setBankListSelection.
        mLetterListView.setOnItemClickListener(letter -> {
            presenter.chooseLetter(letter);
        });
        // init runs last, so the presenter's first callbacks find the views bound and the letter
        // listener in place.
        presenter.init(args);
    }



    private void setupBankList(List<HeadBankInfo.RecordsEntity> bankList,
                               HeaderBanksAdapter.MySectionIndexer indexer) {

        // Skipped when detached, which leaves any earlier adapter in place.
        if(getActivity() != null && getActivity().getApplicationContext() != null) {
            adapter = new HeaderBanksAdapter(bankList, indexer, getActivity().getApplicationContext());
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                HeadBankInfo.RecordsEntity entity = adapter.getItem(position);
                if(entity != null) {
                    presenter.clickChooseBank(entity);
                }
            });

            // The adapter also acts as the scroll listener, so it sees every scroll of the list.
            mListView.setOnScrollListener(adapter);
            // The pinned header is inflated from list_group_item with mListView as parent for
            // layout params but not attached to it.
            mListView.setPinnedHeaderView(LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.list_group_item, mListView, false));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }



    @Override
    public void hideLetterListView() {
        mLetterListView.setVisibility(View.GONE);
    }



    @Override
    public void renderBankListView(List<HeadBankInfo.RecordsEntity> bankList,
                                   HeaderBanksAdapter.MySectionIndexer indexer) {
        setupBankList(bankList, indexer);
        // The letter index only becomes visible once a list is rendered; hideLetterListView hides
        // it again.
        mLetterListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBankListSelection(int pos) {
        // pos is a list position supplied by the presenter, for example the first row under a
        // chosen letter.
        mListView.setSelection(pos);
    }

    @Override
    public void showAdviceBankInfo(String bankName) {
        llAdviceBankInfo.setVisibility(View.VISIBLE);
        tvAdviceBank.setText(bankName);
    }

    @Override
    public void hideAdviceBankInfo() {
        llAdviceBankInfo.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_advice_bank_info)
    public void onClickBankAdvice() {
        presenter.clickAdviceBank();
    }
}
