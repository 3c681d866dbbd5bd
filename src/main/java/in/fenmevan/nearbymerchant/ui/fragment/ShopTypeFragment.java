/*
 * Screen for choosing a shop type from a list that goes down through levels, with a breadcrumb
 * above the list. The fragment owns the ListView and its ShopTypeAdapter. It passes item
 * positions, level-label taps and back presses to ShopTypePresenter. The presenter holds this view
 * and drives the display through renderList and the four breadcrumb methods. Each of the first two
 * levels has a hint label and a clickable label showing the chosen name, and a third hint follows
 * the second level.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopTypeAdapter;
import in.fenmevan.nearbymerchant.view.ShopTypeView;

import java.util.List;

/**
 * 商店类型Fragment
 */
public class ShopTypeFragment extends BaseFragment<ShopTypePresenter> implements ShopTypeView{
    @InjectView(R.id.tv_shop_type_first_lever)
    TextView tvShopTypeFirstLever;
    @InjectView(R.id.tv_shop_type_third_hint)
    TextView tvShopTypeThirdHint;
    @InjectView(R.id.lv_shop_type_list)
    ListView lvShopTypeList;
    @InjectView(R.id.tv_shop_type_first_hint)
    TextView tvShopTypeFirstHint;
    @InjectView(R.id.tv_shop_type_second_hint)
    TextView tvShopTypeSecondHint;
    @InjectView(R.id.tv_shop_type_second_lever)
    TextView tvShopTypeSecondLever;

    /**
     * The adapter is created in onActivityCreated, so it is null before then. renderList checks
     * for that.
     */
    private ShopTypeAdapter shopTypeAdapter;

    public static ShopTypeFragment createFragment() {
        return new ShopTypeFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setTitle(getString(R.string.shop_type_title));
        // Both the back arrow and system back end in presenter.handleBack.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());
        appBar.setShowRight(false);
    }

    /**
     * The check is on getActivity, not on the argument. If it is null, injection and setView are
     * both skipped.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (getActivity() != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_type, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set before presenter.init, so data the presenter supplies through
        // renderList has somewhere to go.
        shopTypeAdapter = new ShopTypeAdapter(getActivity());
        lvShopTypeList.setAdapter(shopTypeAdapter);
        // Only the clicked position is passed. The presenter has to map it to an entry of the list
        // it last rendered.
        lvShopTypeList.setOnItemClickListener(((parent, view, position, id) -> presenter.clickItem(position)));
        presenter.init();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    /**
     * Tapping the first-level name calls navToFirstLevel.
     */
    @OnClick(R.id.tv_shop_type_first_lever)
    void onClickFirstLevelNavigation(){
        presenter.navToFirstLevel();
    }

    @OnClick(R.id.tv_shop_type_second_lever)
    void onClickSecondLevelNavigation(){
        presenter.navToSecondLevel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    /**
     * The list is replaced and the adapter is told to redraw. If called before onActivityCreated,
     * it is silently ignored.
     */
    @Override
    public void renderList(List<ShopTypeEntity.ShopTypesEntity> shopTypeList) {
        if (shopTypeAdapter != null) {
            shopTypeAdapter.setData(shopTypeList);
            shopTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a first-level pick, for example "Food", the first hint is hidden and the first label
     * shows "Food". The second hint appears and the second label is hidden. The third hint is left
     * as it was. Unlike renderList, these breadcrumb methods have no null checks and need the
     * views bound.
     */
    @Override
    public void renderFirstNav(ShopTypeEntity.ShopTypesEntity shopTypesEntity) {
        tvShopTypeFirstHint.setVisibility(View.GONE);
        tvShopTypeFirstLever.setVisibility(View.VISIBLE);
        tvShopTypeFirstLever.setText(shopTypesEntity.getName());
        tvShopTypeSecondHint.setVisibility(View.VISIBLE);
        tvShopTypeSecondLever.setVisibility(View.GONE);
    }

    /**
     * Leaves the first-level views untouched, so the first choice stays visible. It shows the
     * second choice's name and the third hint.
     */
    @Override
    public void renderSecondNav(ShopTypeEntity.ShopTypesEntity shopTypesEntity) {
        tvShopTypeSecondHint.setVisibility(View.GONE);
        tvShopTypeSecondLever.setVisibility(View.VISIBLE);
        tvShopTypeSecondLever.setText(shopTypesEntity.getName());
        tvShopTypeThirdHint.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the breadcrumb to its starting state, with only the first hint visible and both
     * chosen names hidden.
     */
    @Override
    public void clearToFirstNav() {
        tvShopTypeFirstHint.setVisibility(View.VISIBLE);
        tvShopTypeFirstLever.setVisibility(View.GONE);
        tvShopTypeSecondHint.setVisibility(View.GONE);
        tvShopTypeSecondLever.setVisibility(View.GONE);
        tvShopTypeThirdHint.setVisibility(View.GONE);
    }

    /**
     * Drops only the second-level choice. The first label keeps its name, and the second hint
     * shows again.
     */
    @Override
    public void clearToSecondNav() {
        tvShopTypeSecondHint.setVisibility(View.VISIBLE);
        tvShopTypeSecondLever.setVisibility(View.GONE);
        tvShopTypeThirdHint.setVisibility(View.GONE);
    }
}
