/*
 * Read-only tree of shop types, where each node has an integer id, a name and a list of child
 * nodes of the same type.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class ShopTypeEntity {

    private List<ShopTypesEntity> shop_types;

    public List<ShopTypesEntity> getShop_types() {
        return shop_types;
    }

    public static class ShopTypesEntity {
        private int id;
        private String name;
        /**
         * Recursive, and a leaf may have null or empty shoptypes, so a walk of the tree must stop
         * on either.
         */
        private List<ShopTypesEntity> shoptypes;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ShopTypesEntity> getShoptypes() {
            return shoptypes;
        }
    }
}
