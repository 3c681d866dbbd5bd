/*
 * Read-only list of shops, which is null when absent.
 */
package in.fenmevan.nearbymerchant.data.entity.shopmanager;

import java.util.List;

public class ShopList {

    private List<ShopEntity> shops;

    public List<ShopEntity> getShops() {
        return shops;
    }
}
