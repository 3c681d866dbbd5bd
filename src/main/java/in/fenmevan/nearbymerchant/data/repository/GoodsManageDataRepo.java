/*
 * Declares the calls for goods categories, goods, takeaway dishes and dish activities. Each call
 * returns an RxJava 1 Observable that a caller subscribes to for its result. Every method except
 * the four list queries (goodsTypeList, goodsList, foodList and activityList) emits a Boolean
 * rather than an entity. Prices differ by call: saveFood takes a long in fen, while saveActivity
 * takes a String in yuan. So a price of 12.50 yuan goes in as 1250 for saveFood and as "12.50" for
 * saveActivity.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;

import rx.Observable;

/**
 * 商品和商品分类管理
 */
public interface GoodsManageDataRepo {

    Observable<GoodsTypeListEntity> goodsTypeList(String appId, boolean isDiscount);

    Observable<Boolean> addGoodsType(String appId, String typeName, String iconName);

    Observable<Boolean> updateGoodsType(String appId, String typeId, String typeName, String iconName, String sort);

    /**
     * Like goodsTypeAvailable below, this takes a category id (typeId) and a flag, not a goods id.
     */
    Observable<Boolean> goodsAvailable(String typeId, boolean flag);

    /**
     * 按数组顺序重排分类
     */
    Observable<Boolean> resortGoodsTypeList(String[] sortTypeIds);

    Observable<GoodsListEntity> goodsList(String appId, String typeId);

    Observable<Boolean> addNewGoods(GoodsEditRequest goodsEditRequest);

    Observable<Boolean> updateGoods(GoodsEditRequest goodsEditRequest);

    Observable<Boolean> goodsTypeAvailable(String typeId, boolean flag);

    /**
     * Unlike resortGoodsTypeList, which takes the ordered ids directly, goods ordering is carried
     * in a GoodsSortRequest object.
     */
    Observable<Boolean> sortGoodsList(GoodsSortRequest sortGoodsRequest);

    Observable<Boolean> delGoods(String appId, String goodsId);

    /**
     * 外卖菜品列表，pageNum 从 0 开始
     */
    Observable<FoodInfo> foodList(int pageNum, int pageSize);

    /**
     * 新增（foodId 为空）或修改菜品；价格以分为单位，images 为逗号分隔的图片地址，第一张为封面
     */
    Observable<Boolean> saveFood(String foodId, String title, long price, String description, String images);

    /**
     * Takes the same String foodId that saveFood uses to pick an existing dish, while saveActivity
     * identifies a dish by a long goodsId.
     */
    Observable<Boolean> delFood(String foodId);

    /**
     * 外卖菜品活动（某段日期里的活动价）
     */
    Observable<ActivityInfo> activityList();

    /**
     * 新建（id 为空）或修改菜品活动；price 为活动价（元），日期为 yyyy-MM-dd
     */
    Observable<Boolean> saveActivity(String id, long goodsId, String price, String startTime, String endTime);
}
