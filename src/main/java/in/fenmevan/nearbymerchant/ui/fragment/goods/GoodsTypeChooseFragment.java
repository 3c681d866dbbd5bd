/*
 * Shows the goods categories so one can be chosen, inside the list view supplied by
 * BaseListFragment. onAttach wires the presenter to this view and to the host activity as
 * listener. onActivityCreated asks it to refresh, and it answers through renderTypeList. A tapped
 * row's position goes back to the presenter. Both the app-bar back arrow and the system back key
 * call presenter.handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeChooseListAdapter;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

import java.util.List;

public class GoodsTypeChooseFragment extends BaseListFragment<GoodsTypeChoosePresenter> implements GoodsTypeChooseView {
    public static GoodsTypeChooseFragment createFragment() {
        return new GoodsTypeChooseFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.goods_type_list_fragment_title);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (btn) -> {
            presenter.handleBack();
        });
    }

    /**
     * The presenter is told first. The superclass result still decides whether the back press
     * counts as consumed.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (null != activity) {
            ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
            presenter.setView(this);
            // The host activity must implement GoodsTypeChooseView.InteractionListener, or this
            // cast throws ClassCastException.
            presenter.setListener((GoodsTypeChooseView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout, including rvBaseListFragment, comes entirely from BaseListFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load starts only after the view exists, so renderTypeList can reach
        // rvBaseListFragment.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void renderTypeList(List<GoodsTypeModel> models) {
        // Unlike GoodsFragment, each call builds a fresh adapter and replaces the old one. The
        // chosen position is set to -1, which matches no row position.
        GoodsTypeChooseListAdapter adapter = new GoodsTypeChooseListAdapter(getContext());
        adapter.setData(models);
        adapter.setCurrentChoosedPositon(-1);
        adapter.setGoodsTypeListener((v, position) -> {
            presenter.clickItem(position);
        });
        rvBaseListFragment.setAdapter(adapter);
    }
}
