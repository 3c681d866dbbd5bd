/*
 * Stand-in for AMap's PoiSearch (Gaode's place search service, not served by any registry). The
 * service can't be reached here, so it searches a catalogue of places: a few of its own, in the
 * cities that the server stand-in knows, and those that a run or a test adds through addPoi
 * (clearPois empties it). A query needs a keyword or a category ("|" between several), as the
 * service's does. A place matches when its title or address holds the keyword, its type is one of
 * the categories, it lies in the query's city (when one is given) and within the bound's radius (when
 * one is set); matches are sorted by distance from the bound's centre and paged as the query
 * asks.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private static final List<PoiItem> catalogue = Collections.synchronizedList(new ArrayList<PoiItem>());

    static {
        place("Shanghai", "31", "Shanghai", "Huangpu", 31.2317, 121.4752, "People's Square", "120 Renmin Avenue", "风景名胜");
        place("Shanghai", "31", "Shanghai", "Huangpu", 31.2336, 121.4690, "Nanjing Road Food Court", "300 Nanjing West Road", "餐饮服务");
        place("Shanghai", "31", "Shanghai", "Xuhui", 31.1946, 121.4368, "Xujiahui Park", "1 Zhaojiabang Road", "风景名胜");
        place("Zhejiang", "33", "Hangzhou", "Xihu", 30.2592, 120.1480, "West Lake Teahouse", "2 Beishan Street", "餐饮服务");
    }

    private static void place(String province, String provinceCode, String city, String district,
                              double lat, double lng, String title, String address, String type) {
        PoiItem item = new PoiItem("p" + (catalogue.size() + 1), new LatLonPoint(lat, lng), title, address);
        item.setProvinceName(province);
        item.setProvinceCode(provinceCode);
        item.setCityName(city);
        item.setAdName(district);
        item.setTypeDes(type);
        catalogue.add(item);
    }

    private Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /** For a run or a test: a place the search can find. */
    public static void addPoi(PoiItem item) {
        catalogue.add(item);
    }

    /** For a run or a test: forget every place. */
    public static void clearPois() {
        catalogue.clear();
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiResult searchPOI() throws AMapException {
        if (query == null || (isEmpty(query.getQueryString()) && isEmpty(query.getCategory()))) {
            throw new AMapException("invalid parameter", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<PoiItem> matches = new ArrayList<>();
        synchronized (catalogue) {
            for (PoiItem item : catalogue) {
                PoiItem copy = copyOf(item);
                if (matches(copy)) {
                    matches.add(copy);
                }
            }
        }
        if (bound != null) {
            Collections.sort(matches, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        int pageSize = Math.max(1, query.getPageSize());
        int from = Math.min(matches.size(), query.getPageNum() * pageSize);
        int to = Math.min(matches.size(), from + pageSize);
        int pageCount = (matches.size() + pageSize - 1) / pageSize;
        return new PoiResult(query, new ArrayList<>(matches.subList(from, to)), pageCount);
    }

    private boolean matches(PoiItem item) {
        String keyword = query.getQueryString();
        if (!isEmpty(keyword) && !contains(item.getTitle(), keyword) && !contains(item.getSnippet(), keyword)) {
            return false;
        }
        String category = query.getCategory();
        if (!isEmpty(category) && !ofType(item.getTypeDes(), category)) {
            return false;
        }
        String city = query.getCity();
        if (!isEmpty(city) && !contains(item.getCityName(), city) && !contains(city, item.getCityName())) {
            return false;
        }
        if (bound != null) {
            float[] distance = new float[1];
            Location.distanceBetween(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), distance);
            if (distance[0] > bound.getRange()) {
                return false;
            }
            item.setDistance(Math.round(distance[0]));
        }
        return true;
    }

    private static PoiItem copyOf(PoiItem item) {
        PoiItem copy = new PoiItem(item.getPoiId(), item.getLatLonPoint(), item.getTitle(), item.getSnippet());
        copy.setProvinceName(item.getProvinceName());
        copy.setProvinceCode(item.getProvinceCode());
        copy.setCityName(item.getCityName());
        copy.setAdName(item.getAdName());
        copy.setTypeDes(item.getTypeDes());
        return copy;
    }

    private static boolean ofType(String typeDes, String categories) {
        for (String category : categories.split("\\|")) {
            if (contains(typeDes, category)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String text, String part) {
        return text != null && !isEmpty(part) && text.contains(part);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
