/*
 * Retrofit 1 endpoints for special-sale redemption: a paged list whose data is grouped into
 * SpecialSaleOrderGroup entries, and the redemption of a single code.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 店铺经营管理：特卖订单的验证
 */
public interface ManageService {

    /**
     * Paging uses cur_size and page, and the data is a bare list rather than a wrapper entity.
     */
    @GET("/mchnt/specialsale/redeem/list")
    ResponseDataWrapper<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(@Query("cur_size") int curSize,
                                                                             @Query("page") int pageId);

    /**
     * Posts the code alone and returns the matching SpecialSaleOrder.
     */
    @FormUrlEncoded
    @POST("/mchnt/specialsale/redeem")
    ResponseDataWrapper<SpecialSaleOrder> specialSaleOrderRedeem(@Field("code") String redeemCode);
}
