/*
 * List of account types, each an int type code with a display name; a missing type reads as 0,
 * which matches neither listed code.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

import java.util.List;

public class BankCardAccountTypeEntity {

    private List<AccountType> types;

    public List<AccountType> getTypes() {
        return types;
    }

    public static class AccountType {
        private int type;//1 对私, 2 对公
        private String name;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
