/*
 * Read-only record of one SMS campaign: a numeric id, the message content, an amount, a numeric
 * status and a creation time kept as a string.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class SmsPopularEntity {

    private int id;
    private String content;
    /**
     * An int, unlike the long amounts in the other entities here.
     */
    private int amount;
    private int status;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
