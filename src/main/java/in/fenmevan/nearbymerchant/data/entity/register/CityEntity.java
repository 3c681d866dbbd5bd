/*
 * Read-only list of cities, each with a string id and a name.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class CityEntity {

    /**
     * Null, not empty, when no cities were supplied.
     */
    private List<CityBean> cities;

    public List<CityBean> getCities() {
        return cities;
    }

    public static class CityBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
