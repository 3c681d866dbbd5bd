/*
 * Shows a guide page with a back button and one row that starts operator creation. Tapping the row
 * asks the host activity to open the add-operator screen, but only when the host implements
 * OpListView.OpListInteraction; otherwise the tap does nothing. Views are bound in onCreateView,
 * configured in onActivityCreated and released in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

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

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

/**
 * 第一次新建操作员，引导页
 */
public class OpCreateGuideFragment extends BaseFragment {
    @InjectView(R.id.appbar)
    AppBar appBar;
    @InjectView(R.id.ll_add_operator)
    LinearLayout llAddOperator;



    public static OpCreateGuideFragment getInstance() {
        return new OpCreateGuideFragment();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_create_guide, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Back pops this fragment only when the host is a BaseActivity; any other host ignores the
        // tap.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            if(getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).popFragment();
            }
        });
        appBar.setTitle(getString(R.string.operator_add));
    }

    @OnClick(R.id.ll_add_operator)
    public void onClickAddOperatorBtn() {
        // instanceof is false for a null activity, so a tap after detach does nothing.
        if(getActivity() instanceof OpListView.OpListInteraction) {
            ((OpListView.OpListInteraction) getActivity()).gotoAddOp();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
