/*
 * List of regions, each an int id and a name; a missing id parses as 0.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class RegionsEntity {

    private List<RegionEntity> regions;

    public List<RegionEntity> getRegions() {
        return regions;
    }

    public static class RegionEntity {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
