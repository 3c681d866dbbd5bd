package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;

import rx.Observable;

/**
 * 会员通知中的特卖活动：创建、修改、终止和详情
 */
public interface MemberNotifyRepo {

    /**
     * 价格以分为单位
     */
    Observable<Boolean> createSpecialSale(String title, String desc, String imgUrl, String originPrice,
                                          String price, String quantity, String startDate, String endDate,
                                          String redeemStartTime, String redeemEndTime, String shopPhone);

    Observable<Boolean> changeSpecialSale(String id, String title, String desc, String imgUrl,
                                          String originPrice, String price, String quantity,
                                          String startDate, String endDate, String redeemStartTime,
                                          String redeemEndTime, String shopPhone);

    Observable<Boolean> delSpecialSale(String id);

    Observable<SpecialSaleEntity> getSpecialSaleDetail(String id);
}
