/*
 * Read-only record of one data message: a string id, a description, a details link, an image URL,
 * a creation time string and an integer type.
 */
package in.fenmevan.nearbymerchant.data.entity.msg;

public class DataMsgEntity {

    private String id;
    private String desc;
    private String info_url;
    private String img_url;
    private String ctime;
    /**
     * Reads as 0 when the field is missing, so 0 cannot be told apart from an absent type.
     */
    private int type;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getInfo_url() {
        return info_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getCtime() {
        return ctime;
    }

    public int getType() {
        return type;
    }
}
