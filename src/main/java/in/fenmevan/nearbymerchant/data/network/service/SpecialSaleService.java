/*
 * Declares the synchronous Retrofit endpoints behind special-sale activities. Create and change
 * post the same eleven form fields in the same order, and change puts the activity id first. Close
 * ends an activity by id, and detail and list read activities back. Create, change and close
 * return a ResponseDataWrapper with no payload type, while detail and list carry typed entities.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 特卖活动的创建、修改、终止和详情
 */
public interface SpecialSaleService {

    /**
     * 价格以分为单位
     */
    @FormUrlEncoded
    @POST("/mchnt/specialsale/create")
    ResponseDataWrapper createSpecialSale(@Field("goods_title") String title,
                                          @Field("act_desc") String desc,
                                          @Field("goods_image") String imgUrl,
                                          @Field("origin_price") String originPrice,
                                          @Field("discount_price") String price,
                                          @Field("quantity") String quantity,
                                          @Field("start_time") String startDate,
                                          @Field("end_time") String endDate,
                                          @Field("redeem_start_time") String redeemStartTime,
                                          @Field("redeem_end_time") String redeemEndTime,
                                          @Field("shop_phone") String shopPhone);

    /**
     * Sends the activity id followed by all eleven create fields, so a partial edit still has to
     * resend every value. Any field passed as null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/mchnt/specialsale/change")
    ResponseDataWrapper changeSpecialSale(@Field("id") String id,
                                          @Field("goods_title") String title,
                                          @Field("act_desc") String desc,
                                          @Field("goods_image") String imgUrl,
                                          @Field("origin_price") String originPrice,
                                          @Field("discount_price") String price,
                                          @Field("quantity") String quantity,
                                          @Field("start_time") String startDate,
                                          @Field("end_time") String endDate,
                                          @Field("redeem_start_time") String redeemStartTime,
                                          @Field("redeem_end_time") String redeemEndTime,
                                          @Field("shop_phone") String shopPhone);

    /**
     * Although named del, this posts only the id to the close path.
     */
    @FormUrlEncoded
    @POST("/mchnt/specialsale/close")
    ResponseDataWrapper delSpecialSale(@Field("id") String id);

    /**
     * Returns one activity, looked up by the same id that change and close use.
     */
    @GET("/mchnt/specialsale/detail")
    ResponseDataWrapper<SpecialSaleEntity> getSpecialSaleDetail(@Query("id") String id);

    /**
     * The order is page then pagesize, the reverse of the trade list calls in PayNetService, which
     * take pagesize first.
     */
    @GET("/mchnt/specialsale/list")
    ResponseDataWrapper<SpecialSaleListEntity> getSpecialSaleList(@Query("page") int pageNum,
                                                                  @Query("pagesize") int pageSize);
}
