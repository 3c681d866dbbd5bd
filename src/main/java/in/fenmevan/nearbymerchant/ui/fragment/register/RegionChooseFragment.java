/*
 * Lets the user pick a region during registration, with RegionChoosePresenter holding the logic
 * and this fragment only drawing. createFragment can store a city id and name in the arguments.
 * onAttach wires the presenter to this view and to the host activity, and onActivityCreated passes
 * the arguments to presenter.init. The presenter pushes data back through renderListView,
 * setChooseRegionOnView, setHeaderTitle and onLocationFailedRender. List taps, the located-region
 * row and the app bar buttons call back into the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.RegionChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ChooseAdapter;
import in.fenmevan.nearbymerchant.view.RegionChooseView;

import java.util.List;

/**
 * @Description: 注册模块里, 地区选择fragment类
 */
public class RegionChooseFragment extends BaseFragment<RegionChoosePresenter> implements RegionChooseView {

    /**
     * Keys under which createFragment stores the city; init receives the whole bundle.
     */
    public static final String      ARG_CITY_ID   = "cityId";
    public static final String      ARG_CITY_NAME = "cityName";
    /**
     * Created in onActivityCreated, so renderListView must not be called before then.
     */
    private             ChooseAdapter chooseAdapter;
    //当前地区

    @InjectView(R.id.tv_regionchoose_current_locaiton) TextView   tvRegionChooseCurrentLocation;
    //可选地区
    @InjectView(R.id.tv_regionchoose_all_region)       TextView   tvRegionChooseAllRegion;
    @InjectView(R.id.lv_region_choose)                 ListView   lvRegionChoose;
    @InjectView(R.id.ll_regionchoose_current_location) LinearLayout llRegionChooseCurrentLocation;
    @InjectView(R.id.tv_located_region_name)
    TextView tvLocatedRegionName;

    public static RegionChooseFragment createFragment(String cityId, String cityName) {
        RegionChooseFragment regionChooseFragment = new RegionChooseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CITY_ID, cityId);
        args.putString(ARG_CITY_NAME, cityName);
        regionChooseFragment.setArguments(args);
        return regionChooseFragment;
    }

    /**
     * No arguments are set here, so getArguments() returns null and presenter.init receives null.
     */
    public static RegionChooseFragment createFragment() {
        return new RegionChooseFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The title image is hidden while the city title is set and shown again afterwards.
        // Tapping the title calls presenter.clickCityChoose, and the back and relocate buttons
        // also go to the presenter.
        appBar.setShowTitleImage(false);
        appBar.setTitle(RegisterInfo.getInstance().getCity(),
                        v -> presenter.clickCityChoose());
        appBar.setShowTitleImage(true);
        appBar.setTitleHint(getString(R.string.choose_city));
        appBar.setLeftNavigation(R.drawable.btn_back_orange,
                                 v -> presenter.handleBack());
        appBar.setRightNavigation(getString(R.string.relocation),
                                  v -> presenter.reLocation());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        if (getActivity() != null) {
            presenter.setView(this);
            // The host activity must implement InteractionListener, or this cast throws
            // ClassCastException.
            presenter.setListener((InteractionListener) getActivity());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding turns the title image off; showing the fragment again does not turn it back
            // on here.
            appBar.setShowTitleImage(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_region_choose, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chooseAdapter = new ChooseAdapter(getActivity());
        lvRegionChoose.setAdapter(chooseAdapter);
        //获取参数
        Bundle bundle = getArguments();
        //初始化
        presenter.init(bundle);
        // A tap reports only the row position, and the presenter resolves it to a region.
        lvRegionChoose.setOnItemClickListener((parent, view, position, id) -> {
            presenter.clickChooseRegion(position);
        });
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Back goes only to the presenter; true is returned and the base handling does not run.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onDestroyView() {
        // The title image is turned off before the base teardown, and ButterKnife.reset then nulls
        // the bound fields.
        appBar.setShowTitleImage(false);
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void renderListView(List<String> cityList) {
        chooseAdapter.refreshData(cityList);
        chooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setChooseRegionOnView(String regionName) {
        // Skipped once ButterKnife.reset has nulled the field.
        if (tvLocatedRegionName != null) {
            tvLocatedRegionName.setText(regionName);
        }
    }

    @Override
    public void setHeaderTitle(String headerTitle) {
        if (appBar != null) {
            appBar.setTitle(headerTitle);
        }
    }

    @Override
    public void onLocationFailedRender() {
        // Unlike setChooseRegionOnView there is no null check, so the view must still be bound.
        tvLocatedRegionName.setText("");
    }

    @OnClick(R.id.rl_located_region_name)
    public void onLocationNameClicked() {
        presenter.clickLocationName();
    }
}
