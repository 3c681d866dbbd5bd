/*
 * Contract for a screen that shows a list of protocol entries.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;

import java.util.List;

public interface NearProtocolView extends BaseLogicView {
    void showProtocol(List<NearProtocolListEntity.ProtocolBean> beanList);
}
