/*
 * Read-only region data: one region in locate_region plus a list of regions, both using the same
 * id-and-name type.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class RegionInfoEntity {

    /**
     * Null when no located region was supplied, independent of whether the list is filled.
     */
    private RegionsEntity locate_region;
    private List<RegionsEntity> regions;

    public RegionsEntity getLocate_region() {
        return locate_region;
    }

    public List<RegionsEntity> getRegions() {
        return regions;
    }

    public static class RegionsEntity {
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
