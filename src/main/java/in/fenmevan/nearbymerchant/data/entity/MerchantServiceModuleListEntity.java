/*
 * Holds the list of service modules for a merchant, shaped like the JSON sample below, where each
 * entry carries a module name and a module code.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MerchantServiceModuleListEntity {

    /**
     * modules : [{"modulename":"收银","modulecode":"000102"},{"modulename":"充值营销","modulecode":"010101"},{"modulename":"微信营销","modulecode":"010102"},{"modulename":"集分宝营销","modulecode":"010103"},{"modulename":"团购","modulecode":"020101"}]
     */

    private List<MerchantServiceModuleEntity> modules;

    public List<MerchantServiceModuleEntity> getModules() {
        return modules;
    }

    public void setModules(List<MerchantServiceModuleEntity> modules) {
        this.modules = modules;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so a null list shows as modules=null.
        return "MerchantServiceModuleListEntity{" +
                "modules=" + modules +
                '}';
    }
}
