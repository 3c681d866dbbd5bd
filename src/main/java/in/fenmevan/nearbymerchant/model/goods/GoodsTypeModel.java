/*
 * Holds one goods category's id, name and enabled flag; the flag is a plain boolean, so a category
 * read before setAvailable is called counts as disabled.
 */
package in.fenmevan.nearbymerchant.model.goods;

/**
 * 商品分类
 */
public class GoodsTypeModel {

    private String typeId;
    private String typeName;
    /**
     * 分类是否启用
     */
    private boolean available;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
