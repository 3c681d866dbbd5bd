/*
 * Two-level shop type picker contract: renders ShopTypesEntity items, sets the first or second
 * navigation label, and clears navigation back to either level.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;

import java.util.List;

public interface ShopTypeView extends BaseLogicView {
    void renderList(List<ShopTypeEntity.ShopTypesEntity> shopTypeList);

    void renderFirstNav(ShopTypeEntity.ShopTypesEntity shopTypesEntity);

    void renderSecondNav(ShopTypeEntity.ShopTypesEntity shopTypesEntity);

    void clearToFirstNav();

    void clearToSecondNav();
}
