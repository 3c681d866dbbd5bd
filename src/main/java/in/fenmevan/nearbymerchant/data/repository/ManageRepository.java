package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;

import java.util.List;

import rx.Observable;

/**
 * 店铺经营管理：特卖订单的验证（核销）
 */
public interface ManageRepository {

    /**
     * 已验证的特卖订单，按天分组；curSize 为已加载的条数，pageId 为页码（从 1 开始）
     */
    Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(int curSize, int pageId);

    /**
     * 用兑换码（输入或扫码所得）验证一笔特卖订单，发出被验证的订单
     */
    Observable<SpecialSaleOrder> specialSaleOrderRedeem(String redeemCode);
}
