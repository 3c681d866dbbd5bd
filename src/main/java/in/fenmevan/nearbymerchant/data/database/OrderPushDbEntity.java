/*
 * Holds one row of the order push table: a string id that serves as the primary key, a label,
 * order payload text, printed and receipt flags, and a timestamp. OrderPushDbEntityDao reads and
 * writes these six fields in this declared order.
 */
package in.fenmevan.nearbymerchant.data.database;

public class OrderPushDbEntity {
    private String id;
    private String order;//order label
    /**
     * 订单数据
     */
    private String order_data;
    private boolean printed;
    private long time_stamp;
    private boolean is_receipt;

    /**
     * The parameter order matches the table's column order, which is how the DAO's readEntity
     * builds an instance from a cursor row.
     */
    public OrderPushDbEntity(String id, String order, String order_data,
            boolean printed, long time_stamp, boolean is_receipt) {
        this.id = id;
        this.order = order;
        this.order_data = order_data;
        this.printed = printed;
        this.time_stamp = time_stamp;
        this.is_receipt = is_receipt;
    }

    public OrderPushDbEntity() {
    }

    /**
     * Leaves order_data null and is_receipt false, so saving such an instance stores NULL for
     * ORDER_DATA and 0 for IS_RECEIPT.
     */
    public OrderPushDbEntity(String id, String label, boolean printed, long time_stamp) {
        this.id = id;
        this.order = label;
        this.printed = printed;
        this.time_stamp = time_stamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    /**
     * Returns the same value as isPrinted; the DAO uses this getter when binding the PRINTED
     * column.
     */
    public boolean getPrinted() {
        return this.printed;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getOrder_data() {
        return order_data;
    }

    public void setOrder_data(String order_data) {
        this.order_data = order_data;
    }

    public boolean is_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(boolean is_receipt) {
        this.is_receipt = is_receipt;
    }

    @Override
    public String toString() {
        return "OrderPushDbEntity{" +
                "id='" + id + '\'' +
                ", order='" + order + '\'' +
                ", order_data='" + order_data + '\'' +
                ", printed=" + printed +
                ", time_stamp=" + time_stamp +
                ", is_receipt=" + is_receipt +
                '}';
    }

    /**
     * Returns the same value as is_receipt(); the DAO binds the IS_RECEIPT column through this
     * getter.
     */
    public boolean getIs_receipt() {
        return this.is_receipt;
    }
}
