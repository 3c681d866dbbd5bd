/*
 * List contract whose results arrive as a PoiSearchModel list through renderList.
 */
package in.fenmevan.nearbymerchant.view.regiter;

import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

/**
 * 地图选点与地点搜索
 */
public interface AMapView extends BaseListView {

    void renderList(List<PoiSearchModel> list);
}
