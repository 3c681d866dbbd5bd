/*
 * Groups MerchantServiceEntity items under a module name, code and color string. getServices
 * returns the stored list itself, so changes made through it alter this object.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 服务模块：名称、编码、标签颜色和模块下的服务
 */
public class MerchantServiceModuleEntity {

    private String modulename;
    private String modulecode;
    private String color;
    private List<MerchantServiceEntity> services;

    public String getModulename() {
        return modulename;
    }

    public String getModulecode() {
        return modulecode;
    }

    public String getColor() {
        return color;
    }

    public List<MerchantServiceEntity> getServices() {
        return services;
    }
}
