package in.fenmevan.nearbymerchant.data.database;

/**
 * Row for SIMPLE_ACCOUNT_INFO: an account that logged in on this device. id is assigned by the
 * database on insert, so a larger id is a later login. passWord is stored Base64 encoded, or empty
 * when the user chose not to keep it.
 */
public class SimpleAccountInfo {
    /**
     * null means the row is not yet inserted; the DAO fills in the id after the insert.
     */
    private Long id;
    private String userName;
    private String operatorId;
    private String passWord;

    public SimpleAccountInfo(Long id, String userName, String operatorId, String passWord) {
        this.id = id;
        this.userName = userName;
        this.operatorId = operatorId;
        this.passWord = passWord;
    }

    /**
     * Leaves every field null, for filling through the setters.
     */
    public SimpleAccountInfo() {
    }

    /**
     * An account with empty strings in every field, for screens that have no cached login yet.
     */
    public static SimpleAccountInfo getEmtptyAccount() {
        // The id is null, so saving this account creates a new row with a new id.
        return new SimpleAccountInfo(null, "", "", "");
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    @Override
    public String toString() {
        // passWord is left out, so printing the object does not show it.
        return "SimpleAccountInfo{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", operatorId='" + operatorId + '\'' +
                '}';
    }
}
