/*
 * Read-only list of shop types that reuses ShopTypeEntity's nested type, so each entry can hold
 * its own child types.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class CascadeShopTypeEntity {

    private List<ShopTypeEntity.ShopTypesEntity> shop_types;

    public List<ShopTypeEntity.ShopTypesEntity> getShop_types() {
        return shop_types;
    }
}
