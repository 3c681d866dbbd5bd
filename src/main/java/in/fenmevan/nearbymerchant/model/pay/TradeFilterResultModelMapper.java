/*
 * Builds a TradeFilterResultModel from a trade statistics entity. It copies the totals and
 * flattens the shop and cashier breakdowns into one list. transfer calls addStats twice; each call
 * appends rows in order and stamps each row with its itemType.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.pay.TradeStatResultEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Transform {@link TradeStatResultEntity} into {@link TradeFilterResultModel}
 */
public class TradeFilterResultModelMapper {

    @Inject
    public TradeFilterResultModelMapper() {
    }

    /**
     * 门店分项在前，收银员分项在后
     */
    public TradeFilterResultModel transfer(Context context, TradeStatResultEntity entity) {
        // The entity must be non-null, since its getters are called without a check.
        TradeFilterResultModel model = new TradeFilterResultModel();
        model.setTotalNum(entity.getTotal_num());
        model.setTotalAmt(entity.getTotal_amt());
        model.setOrderAmt(entity.getOrder_amt());
        List<TradeFilterResultModel.SingleTypeStat> stats = new ArrayList<>();
        addStats(stats, entity.getShop_stats(), 0);
        // Example: two shop stats and three operator stats give a list of five, with indexes 0 and
        // 1 at itemType 0 and indexes 2 to 4 at itemType 1.
        addStats(stats, entity.getOp_stats(), 1);
        model.setSingleTypeStatList(stats);
        return model;
    }

    private void addStats(List<TradeFilterResultModel.SingleTypeStat> stats,
                          List<TradeStatResultEntity.SingleStat> entities, int itemType) {
        // A null breakdown adds nothing, so the result list is empty when both breakdowns are
        // null.
        if (entities == null) {
            return;
        }
        for (TradeStatResultEntity.SingleStat entity : entities) {
            TradeFilterResultModel.SingleTypeStat stat = new TradeFilterResultModel.SingleTypeStat();
            stat.setItemType(itemType);
            stat.setItemId(entity.getId());
            stat.setName(entity.getName());
            stat.setTotalNum(entity.getTotal_num());
            stat.setTotalAmt(entity.getTotal_amt());
            stat.setOrderAmt(entity.getOrder_amt());
            stats.add(stat);
        }
    }
}
