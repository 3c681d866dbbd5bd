/*
 * Feeds a paged list of map places so the user can pick a shop location, built on
 * BaseListPresenter. Location fixes, camera moves and searchPoi each store a center point and an
 * optional city, then call refresh. The overridden generateRequestObservable turns that state into
 * a place search for the requested page. onRefreshLoad replaces the items and onLoadMore appends
 * to them. Without a city the query lists places of the listed categories near the point; with a
 * city that string is used as the search keyword. currModel holds the chosen place, whether it
 * came from a location fix, a list tap or setCurrModel.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.regiter.AMapView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 在地图上选择店铺位置：列出地图中心（或定位点）附近的地点，也可以在某个城市里按名称搜索
 */
public class AMapPresenter extends BaseListPresenter<AMapView, List<PoiSearchModel>> {

    /**
     * 附近地点的搜索半径，单位米
     */
    private static final int SEARCH_RADIUS = 1000;
    /**
     * 没有搜索词时按 POI 大类搜索附近（搜索词和类型至少要有一个），列出所有大类的地点
     */
    private static final String NEARBY_POI_TYPES = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|"
            + "体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|"
            + "金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    private Context context;
    private AMapView view;
    /**
     * Backing list for the rendered rows; also used for the bounds check in onListItemClick and
     * for provideListDataSize.
     */
    private List<PoiSearchModel> items = new ArrayList<>();
    private PoiSearchModel currModel;
    private LatLonPoint centerPoint;
    private String city;

    @Inject
    AMapPresenter(Context context) {
        super(context);
        this.context = context;
        // 20 results per page, passed on to the search query's page size.
        setPageSize(20);
    }

    @Override
    public void setView(AMapView view) {
        this.view = view;
    }

    @Override
    public AMapView onGetLogicView() {
        return view;
    }

    /**
     * 定位结果作为当前选中的位置，并搜索它附近的地点
     */
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        PoiSearchModel model = new PoiSearchModel();
        model.setLocation(true);
        model.setProvince(location.getProvince());
        String adCode = location.getAdCode();
        // Keeps the first two characters of the area code and pads them with four zeros; for
        // example, 440305 becomes 440000. A null code or one shorter than two characters passes
        // through unchanged.
        model.setProvinceId(adCode == null || adCode.length() < 2 ? adCode : adCode.substring(0, 2) + "0000");
        model.setCity(location.getCity());
        model.setShopName(location.getAddress());
        model.setShopAddress(location.getAddress());
        currModel = model;
        centerPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // Clearing the city switches the next refresh back to a nearby search around the new
        // point.
        city = null;
        refresh();
    }

    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A camera move changes only the center; currModel keeps its last value.
        centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        city = null;
        refresh();
    }

    /**
     * 有搜索词时按名称搜索，否则搜索中心点附近
     */
    public void searchPoi(LatLonPoint centerPoint, String city) {
        this.centerPoint = centerPoint;
        this.city = city;
        refresh();
    }

    @Override
    public Observable<List<PoiSearchModel>> generateRequestObservable(int pageSize, int pageNum) {
        // Copies the fields into locals before the deferred callable runs, so a later location or
        // camera update cannot change a request already created.
        final LatLonPoint point = centerPoint;
        final String searchCity = city;
        // fromCallable defers the blocking searchPOI call until subscription; the thread it runs
        // on is set by whoever subscribes.
        return Observable.fromCallable(() -> {
            PoiSearch.Query query = new PoiSearch.Query(TextUtils.isEmpty(searchCity) ? "" : searchCity,
                    TextUtils.isEmpty(searchCity) ? NEARBY_POI_TYPES : "", "");
            query.setPageSize(pageSize);
            query.setPageNum(pageNum);
            PoiSearch poiSearch = new PoiSearch(context, query);
            // Only nearby mode with a known point is limited to the 1000 m radius; a keyword
            // search is never bounded, and nearby mode without a point is unbounded.
            if (TextUtils.isEmpty(searchCity) && point != null) {
                poiSearch.setBound(new PoiSearch.SearchBound(point, SEARCH_RADIUS));
            }
            PoiResult result;
            try {
                result = poiSearch.searchPOI();
            } catch (AMapException e) {
                // Rethrows with only the SDK's error message, which then reaches the subscriber as
                // an error.
                throw new RuntimeException(e.getErrorMessage());
            }
            List<PoiSearchModel> models = new ArrayList<>();
            // A null result or a null list yields an empty page rather than an error.
            if (result != null && result.getPois() != null) {
                for (PoiItem item : result.getPois()) {
                    PoiSearchModel model = new PoiSearchModel();
                    // false marks search results, as opposed to the location-derived model built
                    // in onLocationChanged.
                    model.setLocation(false);
                    model.setProvince(item.getProvinceName());
                    model.setProvinceId(item.getProvinceCode());
                    model.setCity(item.getCityName());
                    model.setShopName(item.getTitle());
                    model.setShopAddress(item.getSnippet());
                    models.add(model);
                }
            }
            return models;
        });
    }

    @Override
    public void onRefreshLoad(List<PoiSearchModel> data) {
        items.clear();
        items.addAll(data);
        view.renderList(items);
    }

    @Override
    public void onLoadMore(List<PoiSearchModel> data) {
        items.addAll(data);
        view.renderList(items);
    }

    @Override
    public int provideListDataSize() {
        return items.size();
    }

    public PoiSearchModel onListItemClick(int position) {
        // Out-of-range positions return null and leave currModel unchanged.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        currModel = items.get(position);
        return currModel;
    }

    public PoiSearchModel getCurrModel() {
        return currModel;
    }

    public void setCurrModel(PoiSearchModel currModel) {
        this.currModel = currModel;
    }
}
