/*
 * Shows the branches of one head bank in one city and lets the user filter them with a search box.
 * newInstance packs cityId, headBankId and headBankName into the arguments, and the presenter
 * reads them in init together with any saved state. The presenter then calls initAdapter with the
 * first list and notifyDataChange as searches narrow it. Each edit of the search text and each
 * tapped branch are handed to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BranchBanksAdapter;
import in.fenmevan.nearbymerchant.view.BranchBanksView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;

/**
 * 选择开户支行
 */

public class BranchBanksFragment extends BaseFragment<BranchBanksPresenter> implements BranchBanksView {

    @InjectView(R.id.mListView)
    ListView                                mListView;
    @InjectView(R.id.et_search_content)
    EditText                                et_search_content;
    private BranchBanksAdapter adapter;


    /**
     * These argument keys are the only way the ids and bank name reach the presenter, through
     * getArguments in onActivityCreated.
     */
    public static BranchBanksFragment newInstance(int cityId, int headBankId, String headBanKName) {
        BranchBanksFragment fragment = new BranchBanksFragment();
        Bundle args = new Bundle();
        args.putInt("cityId", cityId);
        args.putInt("headBankId", headBankId);
        args.putString("headBankName", headBanKName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.text_bank_name));
        // The back arrow pops the fragment back stack instead of finishing the activity.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().getSupportFragmentManager().popBackStack());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView only run when an activity hosts the fragment.
        if (getActivity() != null) {
            UserComponent userComponent = getComponent(UserComponent.class);
            userComponent.inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into outState so init can restore it from
        // savedInstanceState.
        presenter.saveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_branchbanks, container, false);
        ButterKnife.inject(this, view);
        // The watcher is added after inject because et_search_content only exists once it is
        // bound; afterTextChanged passes the whole current text.
        et_search_content.addTextChangedListener(new NearTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                presenter.searchTextChange(s);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Runs after onCreateView, so the presenter can call initAdapter and renderSearchHint on
        // views that are already bound.
        presenter.init(args, savedInstanceState);
    }

    @Override
    public void initAdapter(List<BranchBankInfo.RecordsEntity> datas) {
        adapter = new BranchBanksAdapter(datas, getActivity().getApplicationContext());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> {

            // Rows whose item is null are ignored rather than passed to the presenter.
            BranchBankInfo.RecordsEntity entity = adapter.getItem(position);
            if(entity != null) {
                presenter.clickChooseBranchBank(entity);
            }
        });
    }


    @Override
    public void notifyDataChange(List<BranchBankInfo.RecordsEntity> source) {
        // Data arriving before initAdapter is dropped, because adapter is still null then.
        if(adapter != null) {
            adapter.setData(source);
        }
    }

    @Override
    public void renderSearchHint(String companyName) {
        et_search_content.setHint(companyName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base teardown, so nothing points into the destroyed
        // layout.
        ButterKnife.reset(this);
    }
}
