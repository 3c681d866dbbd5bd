/*
 * Retrofit 1 endpoints for the ordering menu: goods categories, goods within a category,
 * standalone food items and price activities. Writes use two styles: status changes, deletes,
 * category add and update, and food and activity saves are form posts, while goods add or update
 * and both sort calls send a request object as the body. Every write returns
 * ResponseDataWrapper<Object>, so the reply carries no typed data.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsTypeSortRequest;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 点餐商品管理服务器：商品分类和商品
 */
public interface GoodsManageService {

    /**
     * Categories for one app_id, with no paging parameters.
     */
    @GET("/goods/v1/cate/list")
    ResponseDataWrapper<GoodsTypeListEntity> goodsTypeList(@Query("app_id") String appId);

    /**
     * A new category carries a status but no sort value, while updateGoodsType below takes sort
     * but no status.
     */
    @FormUrlEncoded
    @POST("/goods/v1/cate/add")
    ResponseDataWrapper<Object> addGoodsType(@Field("app_id") String appId,
                                             @Field("status") String status,
                                             @Field("icon") String iconName,
                                             @Field("name") String typeName);

    /**
     * sort is a string; visibility is changed separately through setGoodsTypeAvailable.
     */
    @FormUrlEncoded
    @POST("/goods/v1/cate/update")
    ResponseDataWrapper<Object> updateGoodsType(@Field("app_id") String appId,
                                                @Field("cate_id") String typeId,
                                                @Field("name") String typeName,
                                                @Field("icon") String iconName,
                                                @Field("sort") String sort);

    /**
     * status "1" 上架，"0" 下架
     */
    @FormUrlEncoded
    @POST("/goods/v1/cate/status")
    ResponseDataWrapper<Object> setGoodsTypeAvailable(@Field("cate_id") String typeId,
                                                      @Field("status") String status);

    /**
     * Unlike the form calls, the whole GoodsTypeSortRequest is serialized into the body by the
     * adapter's converter, and no app_id is sent.
     */
    @POST("/goods/v1/cate/sort")
    ResponseDataWrapper<Object> resortGoodsTypeList(@Body GoodsTypeSortRequest request);

    /**
     * Goods of one category in one app; both ids go in the query string.
     */
    @GET("/goods/v1/goods/list")
    ResponseDataWrapper<GoodsListEntity> goodsList(@Query("app_id") String appId,
                                                   @Query("cate_id") String typeId);

    /**
     * Add and update take the same GoodsEditRequest; for add its goods_id is left empty.
     */
    @POST("/goods/v1/goods/add")
    ResponseDataWrapper<Object> addNewGoods(@Body GoodsEditRequest request);

    /**
     * Update reuses the add body; here goods_id names the item being changed.
     */
    @POST("/goods/v1/goods/update")
    ResponseDataWrapper<Object> updateGoods(@Body GoodsEditRequest request);

    /**
     * status "1" 上架，"0" 下架
     */
    @FormUrlEncoded
    @POST("/goods/v1/goods/status")
    ResponseDataWrapper<Object> setGoodsAvailable(@Field("goods_id") String goodsId,
                                                  @Field("status") String status);

    /**
     * Reorders goods within the category named by the request's cate_id.
     */
    @POST("/goods/v1/goods/sort")
    ResponseDataWrapper<Object> sortGoodsList(@Body GoodsSortRequest request);

    /**
     * Deletes by app_id and goods_id; setGoodsAvailable instead keeps the item and only switches
     * its status.
     */
    @FormUrlEncoded
    @POST("/goods/v1/goods/delete")
    ResponseDataWrapper<Object> delGoods(@Field("app_id") String appId,
                                         @Field("goods_id") String goodsId);

    /**
     * Food items are paged by page and pagesize and, unlike goods, are not scoped by app_id or
     * category.
     */
    @GET("/goods/v1/food/list")
    ResponseDataWrapper<FoodInfo> foodList(@Query("page") int pageNum,
                                           @Query("pagesize") int pageSize);

    /**
     * One form post per food item; price is a long and images is a single string field.
     */
    @FormUrlEncoded
    @POST("/goods/v1/food/save")
    ResponseDataWrapper<Object> saveFood(@Field("food_id") String foodId,
                                         @Field("title") String title,
                                         @Field("price") long price,
                                         @Field("descr") String description,
                                         @Field("images") String images);

    @FormUrlEncoded
    @POST("/goods/v1/food/delete")
    ResponseDataWrapper<Object> delFood(@Field("food_id") String foodId);

    /**
     * Activities are listed without paging or filters.
     */
    @GET("/goods/v1/activity/list")
    ResponseDataWrapper<ActivityInfo> activityList();

    /**
     * id 为空时新建；price 为活动价（元），日期为 yyyy-MM-dd
     */
    @FormUrlEncoded
    @POST("/goods/v1/activity/save")
    ResponseDataWrapper<Object> saveActivity(@Field("id") String id,
                                             @Field("goods_id") long goodsId,
                                             @Field("price") String price,
                                             @Field("start_time") String startTime,
                                             @Field("end_time") String endTime);
}
