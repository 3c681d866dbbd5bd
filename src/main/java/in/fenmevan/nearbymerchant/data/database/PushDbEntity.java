/*
 * Plain holder for a push record: a string id and a push time kept as text, with getters and
 * setters and no checks on either value.
 */
package in.fenmevan.nearbymerchant.data.database;

public class PushDbEntity {
    private String id;
    private String push_time;

    public PushDbEntity(String id, String push_time) {
        this.id = id;
        this.push_time = push_time;
    }

    public PushDbEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }
}
