/*
 * Holds only the id string of a created member card.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class MemberCardCreateEntity {

    private String id;

    public String getId() {
        return id;
    }
}
