/*
 * Pop-window item that adds a sort code to the inherited text and selected flag.
 */
package in.fenmevan.nearbymerchant.model;

public class MemberFilterModel extends BasePopWindowModel {
    private String sortCode;

    public MemberFilterModel() {
    }

    public MemberFilterModel(String sortCode) {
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
        // Prints only the code, labelled filterCode, without the inherited text or flag.
        return "MemberFilterModel" +
                "{, filterCode='" + sortCode + '\'' +
                '}';
    }
}
