/*
 * Flat list of cities in which each entry carries both its province and its city, so the list is
 * not nested by province and callers group entries themselves.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 省市列表
 */
public class CityInfoEntity {

    private List<CityInfo> cities;

    public List<CityInfo> getCities() {
        return cities;
    }

    /**
     * One city row; ids are strings, so compare them with equals rather than numerically.
     */
    public static class CityInfo {
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;

        public String getProvince_id() {
            return province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
