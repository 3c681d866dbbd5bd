/*
 * Holds the list of TradeConfigEntity items under the tradeConfigs key.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class TradeConfigListEntity {

    private List<TradeConfigEntity> tradeConfigs;

    public List<TradeConfigEntity> getTradeConfigs() {
        return tradeConfigs;
    }
}
