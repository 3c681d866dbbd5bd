/*
 * Groups services under one module with its id, name and colour. ServiceGroupModelMapper builds
 * each group from a server module and gives it a services list that is empty rather than null when
 * the module has none.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

/**
 * 一组服务（全部服务页的一个模块、会员服务的一个版本）
 */
public class ServiceGroupModel {

    private String id;
    private String name;
    private String color;
    private List<MchtServiceModel> services;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<MchtServiceModel> getServices() {
        return services;
    }

    public void setServices(List<MchtServiceModel> services) {
        this.services = services;
    }
}
