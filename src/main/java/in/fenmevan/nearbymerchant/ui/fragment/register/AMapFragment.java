/*
 * Lets the user pick an address from the points of interest around the map's centre and sends it
 * back to the calling activity. NearMapView reports camera stops and location fixes to this
 * fragment, which forwards them to the presenter; the presenter fills the list through renderList.
 * Tapping a row fetches that model from the presenter and finishes the activity with it under
 * "result". Each lifecycle call is passed on to nearMapView. A progress bar and a shared empty
 * page show the loading, no-data and location-failure states, and pull-to-refresh stays off
 * throughout.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.CameraPosition;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.PoiSearchAdapter;
import in.fenmevan.nearbymerchant.view.regiter.AMapView;
import in.fenmevan.nearbymerchant.widget.NearMapView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class AMapFragment extends BaseListFragment<AMapPresenter> implements
        PoiSearchAdapter.OnRecycleViewListener, AMapView,
        NearMapView.OnAMapLocationListener, NearMapView.OnMapCameraChangeListener {

    @InjectView(R.id.near_map_view) NearMapView nearMapView;
    @InjectView(R.id.progress) ProgressBar progress;

    /* 空页面 */
    @InjectView(R.id.map_v_empty) public View emptyView;
    @InjectView(R.id.map_tv_empty) public TextView tvEmpty;

    private PoiSearchAdapter adapter = null;
    private AMapLocation currMapLocation;

    public AMapFragment() {
    }

    public static AMapFragment newInstance() {
        AMapFragment fragment = new AMapFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so the container's layout params are not
        // applied to the root view.
        View view = inflater.inflate(R.layout.fragment_amap, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Injection happens at attach time, so presenter exists and knows this view before any map
        // or list callback can reach it.
        UserComponent userComponent = getComponent(UserComponent.class);
        userComponent.inject(this);
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view gets its saved state here, before the onResume, onPause and
        // onSaveInstanceState calls that follow in the lifecycle.
        nearMapView.onCreate(savedInstanceState);
        adapter = new PoiSearchAdapter(getActivity());
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setItemAnimator(new SlideInUpAnimator());
        adapter.setOnRecycleViewListener(this);
        nearMapView.setCameraChangeListener(this);
        nearMapView.setOnAMapLocationListener(this);
        // Swipe refresh from the base list is turned off here, and enableSwipeRefreshLayout keeps
        // it off, so refreshing only happens through camera moves.
        srlBaseListFragment.setEnabled(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {

        // Back logs a statistics event and finishes the whole activity with no result set;
        // returning true marks the press as handled.
        NearStatistic.onSdkEvent(getContext().getApplicationContext(),
                                 "SIGNUP_SHOPINFORMATION_EXIT_ADDRESS_COUNT");
        getActivity().finish();
        return true;
    }

    @Override
    public void enableSwipeRefreshLayout() {
        srlBaseListFragment.setEnabled(false);
    }

    @Override
    public void onItemClicked(int position) {
        PoiSearchModel model = presenter.onListItemClick(position);
        // A missing model, or one with an empty province name or province id, only shows a toast,
        // and the activity stays open for another choice.
        if (null == model || TextUtils.isEmpty(model.getProvince()) || TextUtils
                .isEmpty(model.getProvinceId())) {
            ToastUtil.showLong(getContext(), getString(R.string.the_wrong_address));
            return;
        }

        //返回地址
        Intent intent = new Intent();
        intent.putExtra("result",model);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

    @Override
    public void renderList(List<PoiSearchModel> list) {
        adapter.setViewModels(list);
    }

    @Override
    public void onDestroyView() {
        // Guarded because nearMapView can be null here, and the map is destroyed before the base
        // teardown runs.
        if (null != nearMapView) nearMapView.onDestroy();
        super.onDestroyView();
    }



    @Override
    public void onResume() {
        super.onResume();
        nearMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        nearMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        nearMapView.onSaveInstanceState(outState);
    }

    public AMapLocation getCurrMapLocation() {
        return currMapLocation;
    }

    public void setCurrMapLocation(AMapLocation currMapLocation) {
        this.currMapLocation = currMapLocation;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // When the camera stops, the presenter gets the new position and the progress bar appears;
        // startRefresh also hides the empty page.
        presenter.onCameraChangeFinish(cameraPosition);
        this.startRefresh();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The latest fix is cached for getCurrMapLocation before the presenter sees it.
        currMapLocation = aMapLocation;
        presenter.onLocationChanged(aMapLocation);
    }

    @Override
    public void onLocationFailed(AMapLocation aMapLocation) {
        hideLoading();
        // setEmptyPageVisible resets the text to no_data, so the failure message must be set after
        // it or it would be overwritten.
        setEmptyPageVisible(true);
        setEmptyText(getString(R.string.location_failed));
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Every call resets the text to no_data, even when hiding. A caller that wants a different
        // message must set it afterwards.
        setEmptyText(getString(R.string.no_data));
    }

    @Override
    protected void setEmptyText(String message) {
        tvEmpty.setText(message);
    }

    public PoiSearchModel getCurrSearchModel() {
        return presenter.getCurrModel();
    }

    //加载动画控制
    @Override
    public void startRefresh() {
        // Starting a refresh hides the empty page. stopRefresh only hides the progress bar, so the
        // presenter decides whether the empty page comes back.
        progress.setVisibility(View.VISIBLE);
        setEmptyPageVisible(false);
    }

    @Override
    public void stopRefresh() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        // Errors reuse the empty page, so an error shows the no_data text.
        setEmptyPageVisible(visible);
    }
}
