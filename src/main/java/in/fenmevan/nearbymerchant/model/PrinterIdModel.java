package in.fenmevan.nearbymerchant.model;

/**
 * 已绑定到账号的打印机
 */
public class PrinterIdModel {

    /**
     * 打印机编号
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
