/*
 * Shows point-of-interest search results during registration and hands the chosen place back to
 * the calling activity. The host calls startSearch, which passes a location or city to the
 * AMapPresenter and shows the progress bar. The presenter answers through the view callbacks below
 * (renderList, stopRefresh, setEmptyPageVisible) to fill the adapter and toggle the empty state. A
 * row tap goes from PoiSearchAdapter to onItemClicked, which asks the presenter for the model and
 * finishes the activity with it. Pull-to-refresh stays off throughout.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.app.Activity;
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
import com.amap.api.services.core.LatLonPoint;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.PoiSearchAdapter;
import in.fenmevan.nearbymerchant.view.regiter.AMapView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * @Description: 注册模块里, POI搜索结果的fragment类
 */
public class PoiSearchFragment extends BaseListFragment<AMapPresenter> implements PoiSearchAdapter.OnRecycleViewListener, AMapView {
    /**
     * Bound by the view injector and null until then, hence the checks in startRefresh and
     * stopRefresh.
     */
    @InjectView(R.id.progress)
    ProgressBar       progress;
    /**
     * Container of the empty state, toggled by setEmptyPageVisible and padded from the top in
     * onActivityCreated.
     */
    @InjectView(R.id.map_v_empty)
    public View       emptyView;
    @InjectView(R.id.map_tv_empty)
    public TextView   tvEmpty;
    /**
     * Created in onActivityCreated, so renderList must not run before then.
     */
    private PoiSearchAdapter poiSearchAdapter;

    public static PoiSearchFragment newInstance() {
        return new PoiSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poisearch, null);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        // presenter is supplied by the component injection just above, so setView must follow it.
        presenter.setView(this);
        poiSearchAdapter = new PoiSearchAdapter(getActivity());
        rvBaseListFragment.setAdapter(poiSearchAdapter);
        rvBaseListFragment.setItemAnimator(new SlideInUpAnimator());
        poiSearchAdapter.setOnRecycleViewListener(this);
        // Pull-to-refresh is disabled; loading is shown only by the progress bar.
        srlBaseListFragment.setEnabled(false);
        // A top padding of 45dp, converted to pixels for this screen, pushes the empty text down.
        emptyView.setPadding(0, ScreenUtil.dip2px(getContext(), 45.0F), 0, 0);
        setEmptyText(getString(R.string.poi_no_result));
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The host activity is closed before the base back handling runs.
        if (getActivity() != null){
            getActivity().finish();
        }
        return super.onFragmentBackPressed();
    }

    /**
     * 开始POI搜索
     *
     * @param location
     * @param city
     */
    public void startSearch(AMapLocation location, String city) {
        // Nothing happens when both inputs are missing. Example: a null location with city "X"
        // searches by city with no center point, while a location with an empty city searches
        // around its latitude and longitude.
        if (location != null || !TextUtils.isEmpty(city)) {
            presenter.onLocationChanged(location);
            LatLonPoint centerPoint = null;
            if (!TextUtils.isEmpty(city)) {
                // A city search clears the presenter's current model and keeps centerPoint null.
                presenter.setCurrModel(null);
            } else {
                centerPoint = null;
                if (location != null) {
                    centerPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                }
            }
            presenter.searchPoi(centerPoint, city);
            startRefresh();
        }

    }

    @Override
    public void enableSwipeRefreshLayout() {
        // Pull-to-refresh stays off even when this callback runs.
        srlBaseListFragment.setEnabled(false);
    }

    @Override
    public void onItemClicked(int position) {
        // The presenter maps the position to a model. A null model, or one without both a province
        // name and a province id, shows the wrong-address toast instead.
        PoiSearchModel model = presenter.onListItemClick(position);
        if (model != null && !TextUtils.isEmpty(model.getProvince()) && !TextUtils.isEmpty(model.getProvinceId())) {
            Intent intent = new Intent();
            // The caller reads the model from the "result" extra when the result is RESULT_OK.
            intent.putExtra("result", model);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }else {
            ToastUtil.showLong(getContext(),getString(R.string.the_wrong_address));
        }
    }

    @Override
    public void renderList(List<PoiSearchModel> allItems) {
        poiSearchAdapter.setViewModels(allItems);

    }

    @Override
    public void startRefresh() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopRefresh() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The text is reset on every call, so the error page below shows the same no-result
        // message.
        setEmptyText(getString(R.string.poi_no_result));
    }

    @Override
    protected void setEmptyText(String emptyText) {
        tvEmpty.setText(emptyText);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        // Errors reuse the empty page rather than a separate view.
        setEmptyPageVisible(visible);
    }
}
