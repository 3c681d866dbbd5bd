/*
 * Exposes goods management as RxJava 1 Observables: goods categories (list, add, update,
 * availability, reorder), goods items (list, add, update, sort, delete), food entries and
 * promotional activities. Each method calls GoodsManageService, whose methods return the wrapper
 * directly, inside Observable.create, passes the response to NetMsgHandler, then emits either the
 * response data or a Boolean. Writes report in two ways: most emit a constant true once
 * handleError returns, while saveFood, delFood and saveActivity emit the wrapper's isSuccess()
 * value. Because each Observable is cold, every subscription repeats its request, including adds
 * and deletes.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsTypeSortRequest;
import in.fenmevan.nearbymerchant.data.network.service.GoodsManageService;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.util.Arrays;

import rx.Observable;

public class GoodsManageRepoIml implements GoodsManageDataRepo {

    private Context context;
    /**
     * Proxy from the goods-manage Retrofit instance, shared by every Observable this repository
     * returns.
     */
    private GoodsManageService goodsManageService;
    private NetMsgHandler netMsgHandler;

    public GoodsManageRepoIml(Context context) {
        this.context = context;
        goodsManageService = RetrofitCreatorFactory.createGoodsManageInstance().getService(GoodsManageService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<GoodsTypeListEntity> goodsTypeList(String appId, boolean isDiscount) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<GoodsTypeListEntity> responseDataWrapper =
                    goodsManageService.goodsTypeList(appId);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * The service call takes iconName before typeName, the reverse of this method's parameter
     * order, with a fixed "1" as its second argument; the Object payload of the response is
     * discarded.
     */
    @Override
    public Observable<Boolean> addGoodsType(String appId, String typeName, String iconName) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.addGoodsType(appId, "1", iconName, typeName);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            // true is emitted without reading the response, so it signals only that the service
            // call and handleError returned without throwing.
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    /**
     * sort arrives as an already formatted String, and the arguments reach updateGoodsType in this
     * method's own parameter order.
     */
    @Override
    public Observable<Boolean> updateGoodsType(String appId, String typeId, String typeName, String iconName, String sort) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.updateGoodsType(appId, typeId, typeName, iconName, sort);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> goodsAvailable(String typeId, boolean flag) {
        return Observable.create(subscriber -> {
            // Maps the flag to the service's string form: goodsAvailable("42", false) sends type
            // "0", and true would send "1".
            String type = flag ? "1" : "0";
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.setGoodsAvailable(typeId, type);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> resortGoodsTypeList(String[] sortTypeIds) {
        return Observable.create(subscriber -> {
            GoodsTypeSortRequest sortRequest = new GoodsTypeSortRequest();
            // Arrays.asList wraps the array without copying, so the array order is the order sent;
            // a null array throws NullPointerException here, which subscribe delivers to onError.
            sortRequest.setCates(Arrays.asList(sortTypeIds));
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.resortGoodsTypeList(sortRequest);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    /**
     * Emits the goods of one category for the given app, taken from the response's data field.
     */
    @Override
    public Observable<GoodsListEntity> goodsList(String appId, String typeId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<GoodsListEntity> responseDataWrapper =
                    goodsManageService.goodsList(appId, typeId);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * The whole request object goes to the service as one argument, so its encoding is decided by
     * the GoodsManageService declaration.
     */
    @Override
    public Observable<Boolean> addNewGoods(GoodsEditRequest goodsEditRequest) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.addNewGoods(goodsEditRequest);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> updateGoods(GoodsEditRequest goodsEditRequest) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.updateGoods(goodsEditRequest);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> goodsTypeAvailable(String typeId, boolean flag) {
        return Observable.create(subscriber -> {
            // Same flag mapping as goodsAvailable, true to "1" and false to "0", but sent to the
            // category-level endpoint.
            String type = flag ? "1" : "0";
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.setGoodsTypeAvailable(typeId, type);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> sortGoodsList(GoodsSortRequest sortGoodsRequest) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.sortGoodsList(sortGoodsRequest);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    /**
     * Like the other category and goods writes, deletion emits a fixed true rather than a status
     * from the server, and a second subscription sends the delete again.
     */
    @Override
    public Observable<Boolean> delGoods(String appId, String goodsId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.delGoods(appId, goodsId);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<FoodInfo> foodList(int pageNum, int pageSize) {
        return Observable.create(subscriber -> {
            // pageNum and pageSize pass through unchecked, and the page payload is emitted as
            // FoodInfo.
            ResponseDataWrapper<FoodInfo> responseDataWrapper = goodsManageService.foodList(pageNum, pageSize);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> saveFood(String foodId, String title, long price, String description, String images) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.saveFood(foodId, title, price, description, images);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            // Unlike the category and goods writes, this emits the success flag the wrapper
            // reports rather than a fixed true.
            subscriber.onNext(responseDataWrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> delFood(String foodId) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper = goodsManageService.delFood(foodId);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<ActivityInfo> activityList() {
        return Observable.create(subscriber -> {
            // Takes no arguments and emits the ActivityInfo payload from the response.
            ResponseDataWrapper<ActivityInfo> responseDataWrapper = goodsManageService.activityList();
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    /**
     * goodsId is a long, while price, startTime and endTime are Strings passed in the same order
     * to saveActivity; the wrapper's isSuccess() value is emitted.
     */
    @Override
    public Observable<Boolean> saveActivity(String id, long goodsId, String price, String startTime, String endTime) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    goodsManageService.saveActivity(id, goodsId, price, startTime, endTime);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.isSuccess());
            subscriber.onCompleted();
        });
    }
}
