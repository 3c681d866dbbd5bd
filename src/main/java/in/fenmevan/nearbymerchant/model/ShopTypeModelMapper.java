/*
 * Flattens server lists into a two-level picker model. Each entry adds one option under a group
 * name to a fresh ShopTypeCollectionModel. Cities go under their province name, and second-level
 * shop types go under their first-level type name.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.CityInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.register.CascadeShopTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;

/**
 * 把城市列表、两级店铺类型转为级联选择的数据
 */
public class ShopTypeModelMapper {

    /**
     * 省份为分组，城市为选项
     */
    public static ShopTypeCollectionModel transfer(CityInfoEntity entity) {
        ShopTypeCollectionModel model = new ShopTypeCollectionModel();
        // A null entity or a null city list yields an empty model rather than null, so callers
        // need no null check.
        if (entity != null && entity.getCities() != null) {
            for (CityInfoEntity.CityInfo city : entity.getCities()) {
                model.addItem(city.getProvince_name(), new ShopTypeModel(city.getCity_id(), city.getCity_name()));
            }
        }
        return model;
    }

    /**
     * 一级类型为分组，二级类型为选项
     */
    public static ShopTypeCollectionModel transfer(CascadeShopTypeEntity entity) {
        ShopTypeCollectionModel model = new ShopTypeCollectionModel();
        if (entity != null && entity.getShop_types() != null) {
            for (ShopTypeEntity.ShopTypesEntity firstLevel : entity.getShop_types()) {
                // A first-level type without children adds nothing, so it never becomes a group
                // with no options.
                if (firstLevel.getShoptypes() == null) {
                    continue;
                }
                for (ShopTypeEntity.ShopTypesEntity secondLevel : firstLevel.getShoptypes()) {
                    // The numeric child id becomes a string to fit ShopTypeModel's String id; for
                    // example 12 becomes "12".
                    model.addItem(firstLevel.getName(),
                            new ShopTypeModel(String.valueOf(secondLevel.getId()), secondLevel.getName()));
                }
            }
        }
        return model;
    }
}
