/*
 * Lets the user pick an operator filter: all shops, the main account, or one entry of an operator
 * list. The choice is reported to the host activity, which must implement TradeFilterInteraction.
 * The argument list carries the two fixed choices as its first two entries; renderData strips them
 * off to label the two text views and shows the rest in the indexed list. selectedOperatorId
 * tracks the selection, using negative ids for the fixed choices and list positions for the rest.
 * Each handler clears the old highlight, sets the new one, reports the choice and asks the host to
 * hide this screen.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.OperatorChooseListAdapter;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.ArrayList;
import java.util.List;

public class OperatorChooseFragment extends BaseFragment {
    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.tv_all_shop)
    TextView tvAllShop;
    @InjectView(R.id.tv_main_account)
    TextView tvMainAccount;
    @InjectView(R.id.view_operator_list)
    LetterClassifyAndIndexGroupView viewOperatorList;

    /**
     * Negative ids keep the two fixed choices apart from list positions, which start at 0.
     */
    private final int ALL_SHOP_ID = -2;
    private final int MAIN_ACCOUNT_ID = -1;

    /**
     * Starts on all shops, matching the highlight that renderData sets.
     */
    private int selectedOperatorId = -2;

    private TradeFilterView.TradeFilterInteraction tradeFilterInteraction;

    private OperatorChooseListAdapter operatorAdapter;

    private List<TradeFilterPresenter.OpModelWithSelectStatus> operatorList;

    public static OperatorChooseFragment newInstance(ArrayList<TradeFilterPresenter.OpModelWithSelectStatus> operators) {
        OperatorChooseFragment fragment = new OperatorChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arg_operator_list", operators);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails on attach if the host cannot receive choices, since the handlers call into it.
        if (!(getActivity() instanceof TradeFilterView.TradeFilterInteraction)) {
            throw new IllegalArgumentException("the host activity must be implement TradeFilterView.TradeFilterInteraction interface!");
        }
        tradeFilterInteraction = (TradeFilterView.TradeFilterInteraction) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_choose, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        tradeFilterInteraction.hideChooseOperatorFragment();
        return true;
    }

    private void initViews() {
        appBar.setTitle(getString(R.string.trade_choose_operate_account));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> tradeFilterInteraction.hideChooseOperatorFragment());

        // List position p is reported to the host as p + 2. For example, the third item (position
        // 2) is reported as 4, after all shops at 0 and the main account at 1.
        viewOperatorList.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long id) -> {
            setOperatorSelected(selectedOperatorId, false);
            setOperatorSelected(position, true);
            selectedOperatorId = position;
            // the two fixed entries (all shops, main account) precede the list items
            tradeFilterInteraction.onChooseOperator(position + 2);
            tradeFilterInteraction.hideChooseOperatorFragment();
        });

        ArrayList<TradeFilterPresenter.OpModelWithSelectStatus> operatorList = getArguments().getParcelableArrayList("arg_operator_list");
        // The list is copied because renderData removes its first two entries; the copy leaves the
        // argument list intact.
        renderData(operatorList == null ? null : new ArrayList<>(operatorList));
    }

    public void renderData(List<TradeFilterPresenter.OpModelWithSelectStatus> operatorList) {
        this.operatorList = operatorList;
        // Needs both fixed entries plus at least one operator. With two or fewer entries nothing
        // is bound and operatorAdapter stays null.
        if (this.operatorList == null || this.operatorList.size() <= 2) return;
        // Removing index 0 twice takes the first and then the second original entry.
        TradeFilterPresenter.OpModelWithSelectStatus allShopOperator = this.operatorList.remove(0);
        TradeFilterPresenter.OpModelWithSelectStatus mainAccountOperator = this.operatorList.remove(0);
        tvAllShop.setText(allShopOperator.getOperatorModel().getName());
        tvMainAccount.setText(mainAccountOperator.getOperatorModel().getName());
        operatorAdapter = new OperatorChooseListAdapter(getContext(), this.operatorList);
        viewOperatorList.setAdapter(operatorAdapter);
        viewOperatorList.setData(this.operatorList);
        // Resets the highlight to all shops whenever new data is rendered.
        setOperatorSelected(selectedOperatorId, false);
        setOperatorSelected(ALL_SHOP_ID, true);
        selectedOperatorId = ALL_SHOP_ID;
    }

    @OnClick(R.id.tv_all_shop)
    public void onClickAllShop() {
        setOperatorSelected(selectedOperatorId, false);
        setOperatorSelected(ALL_SHOP_ID, true);
        selectedOperatorId = ALL_SHOP_ID;
        tradeFilterInteraction.onChooseOperator(0);
        tradeFilterInteraction.hideChooseOperatorFragment();
    }

    @OnClick(R.id.tv_main_account)
    public void onClickMainAccount() {
        setOperatorSelected(selectedOperatorId, false);
        setOperatorSelected(MAIN_ACCOUNT_ID, true);
        selectedOperatorId = MAIN_ACCOUNT_ID;
        tradeFilterInteraction.onChooseOperator(1);
        tradeFilterInteraction.hideChooseOperatorFragment();
    }

    /**
     * Maps an id to what to highlight: -2 is the all-shops label, -1 the main-account label, and 0
     * and up the list entry at that index, whose adapter is then refreshed. Negative ids never
     * touch the list, and positions past its end are ignored.
     */
    private void setOperatorSelected(int operatorId, boolean isSelected) {
        if (operatorId == ALL_SHOP_ID) {
            tvAllShop.setSelected(isSelected);
        }
        if (operatorId == MAIN_ACCOUNT_ID) {
            tvMainAccount.setSelected(isSelected);
        }
        if (operatorId < 0 || operatorId >= operatorList.size()) return;
        operatorList.get(operatorId).setSelected(isSelected);
        operatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed.
        ButterKnife.reset(this);
    }
}
