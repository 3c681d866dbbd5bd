/*
 * Pop-window item that adds a sort code to the inherited text and selected flag.
 */
package in.fenmevan.nearbymerchant.model;

public class MemberSortModel extends BasePopWindowModel {
    private String sortCode;

    public MemberSortModel() {
    }

    public MemberSortModel(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    @Override
    public String toString() {
        // Prints only the sort code, without the inherited text or flag.
        return "MemberSortModel" +
                "{, sortCode='" + sortCode + '\'' +
                '}';
    }
}
