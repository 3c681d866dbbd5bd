/*
 * Password-update result: isUpdateSuc is true only when result equals "success" ignoring case, and
 * a null result gives false.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class UpdatePwResultEntity {

    private String result;

    public boolean isUpdateSuc() {
        return "success".equalsIgnoreCase(result);
    }
}
