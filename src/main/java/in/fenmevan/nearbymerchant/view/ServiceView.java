/*
 * Service page contract: renders ServiceGroupModel groups and starts or stops refresh.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.List;

/**
 * 服务页面 View
 */

public interface ServiceView extends BaseLogicView {
    void renderServices(List<ServiceGroupModel> list);

    void startRefresh();

    void stopRefresh();
}
