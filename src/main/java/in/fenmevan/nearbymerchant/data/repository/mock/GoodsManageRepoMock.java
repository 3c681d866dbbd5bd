/*
 * Keeps goods types, goods, foods and activities as JSON objects in four in-memory lists and
 * answers the goods repository calls from them. Every call goes through answer, so the store
 * changes only when the call is subscribed in success mode. Reads copy list entries into a
 * JsonArray, and entity turns that array into the reply class with Gson; writes change or replace
 * the stored objects. New ids are the list size plus one at the time of adding. The sort calls
 * move the named entries to the front and leave the rest in their old order.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Goods repository test double (see BaseRepoMock for the modes). Goods types are kept in memory in
 * their sort order; goods themselves are stored through the request bodies, so they are read back
 * from the JSON those bodies make.
 */
public class GoodsManageRepoMock extends BaseRepoMock implements GoodsManageDataRepo {

    /**
     * Goods types in display order; each holds cate_id, name, icon, status and goods_count, and
     * goodsTypeList returns them in this order.
     */
    private final List<JsonObject> types = new ArrayList<>();
    /**
     * Goods are stored as the JSON of the GoodsEditRequest that made them, plus goods_id and
     * status. Which other keys exist depends on that request's serialized fields, so reads check
     * with has first.
     */
    private final List<JsonObject> goods = new ArrayList<>();

    /**
     * Linear search by cate_id that returns the stored object itself, so callers change the list
     * entry in place; null means no type matches.
     */
    private JsonObject findType(String typeId) {
        for (JsonObject type : types) {
            if (type.get("cate_id").getAsString().equals(typeId)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Index of the goods whose goods_id matches, or -1, which the callers turn into a false
     * answer.
     */
    private int indexOfGoods(String goodsId) {
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).has("goods_id") && goods.get(i).get("goods_id").getAsString().equals(goodsId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Observable<GoodsTypeListEntity> goodsTypeList(String appId, boolean isDiscount) {
        // appId and isDiscount are not used, so every stored type is returned. Gson builds fresh
        // entities from the JSON, so later changes to the reply do not reach the store.
        return answer(() -> {
            JsonArray cates = new JsonArray();
            for (JsonObject type : types) {
                cates.add(type);
            }
            return entity(GoodsTypeListEntity.class, "cates", cates);
        });
    }

    @Override
    public Observable<Boolean> addGoodsType(String appId, String typeName, String iconName) {
        // The id is the count before adding plus one: the first type gets "1" and the second "2".
        // New types start enabled (status 1) with no goods, and the true returned by List.add is
        // the answer.
        return answer(() -> types.add(json("cate_id", String.valueOf(types.size() + 1), "name", typeName,
                "icon", iconName, "status", 1, "goods_count", 0)));
    }

    @Override
    public Observable<Boolean> updateGoodsType(String appId, String typeId, String typeName, String iconName, String sort) {
        // Only name and icon change and sort is not read; order changes go through
        // resortGoodsTypeList. An unknown id answers false.
        return answer(() -> {
            JsonObject type = findType(typeId);
            if (type == null) {
                return false;
            }
            type.addProperty("name", typeName);
            type.addProperty("icon", iconName);
            return true;
        });
    }

    @Override
    public Observable<Boolean> goodsAvailable(String goodsId, boolean flag) {
        // The flag becomes status 1 or 0 on the stored goods; an unknown id answers false and
        // changes nothing.
        return answer(() -> {
            int index = indexOfGoods(goodsId);
            if (index < 0) {
                return false;
            }
            goods.get(index).addProperty("status", flag ? 1 : 0);
            return true;
        });
    }

    @Override
    public Observable<Boolean> resortGoodsTypeList(String[] sortTypeIds) {
        return answer(() -> {
            // Builds the new order from the listed ids, skipping unknown ones, then appends the
            // unlisted types in their old order. Example: types 1, 2, 3 with ids {3, 1} end as 3,
            // 1, 2. The final list is cleared and refilled because the field is final.
            List<JsonObject> sorted = new ArrayList<>();
            for (String typeId : sortTypeIds) {
                JsonObject type = findType(typeId);
                if (type != null) {
                    sorted.add(type);
                }
            }
            types.removeAll(sorted);
            sorted.addAll(types);
            types.clear();
            types.addAll(sorted);
            return true;
        });
    }

    @Override
    public Observable<GoodsListEntity> goodsList(String appId, String typeId) {
        // Matches cate_id as a string; goods whose request had no cate_id never appear in any
        // list.
        return answer(() -> {
            JsonArray list = new JsonArray();
            for (JsonObject item : goods) {
                if (item.has("cate_id") && item.get("cate_id").getAsString().equals(typeId)) {
                    list.add(item);
                }
            }
            return entity(GoodsListEntity.class, "list", list);
        });
    }

    @Override
    public Observable<Boolean> addNewGoods(GoodsEditRequest goodsEditRequest) {
        return answer(() -> {
            // Gson's field names for the request become the stored keys. goods_id is set
            // afterwards, which replaces any id the request carried, to the count plus one, and
            // new goods start with status 1.
            JsonObject item = gson.toJsonTree(goodsEditRequest).getAsJsonObject();
            item.addProperty("goods_id", String.valueOf(goods.size() + 1));
            item.addProperty("status", 1);
            return goods.add(item);
        });
    }

    @Override
    public Observable<Boolean> updateGoods(GoodsEditRequest goodsEditRequest) {
        return answer(() -> {
            // The stored object is replaced by the new request's JSON, so fields missing from that
            // request are dropped. Only status is carried over from the old entry, so an edit does
            // not change whether the goods are on sale. A request without goods_id, or with an
            // unknown one, answers false.
            JsonObject item = gson.toJsonTree(goodsEditRequest).getAsJsonObject();
            int index = item.has("goods_id") ? indexOfGoods(item.get("goods_id").getAsString()) : -1;
            if (index < 0) {
                return false;
            }
            item.addProperty("status", goods.get(index).get("status").getAsInt());
            goods.set(index, item);
            return true;
        });
    }

    @Override
    public Observable<Boolean> goodsTypeAvailable(String typeId, boolean flag) {
        return answer(() -> {
            JsonObject type = findType(typeId);
            if (type == null) {
                return false;
            }
            type.addProperty("status", flag ? 1 : 0);
            return true;
        });
    }

    @Override
    public Observable<Boolean> sortGoodsList(GoodsSortRequest sortGoodsRequest) {
        return answer(() -> {
            // Reads the request through its JSON form and expects a goods array of ids; without
            // that key the answer is false. Named goods move to the front in the given order and
            // the rest follow in their old order, as in resortGoodsTypeList.
            JsonObject request = gson.toJsonTree(sortGoodsRequest).getAsJsonObject();
            if (!request.has("goods")) {
                return false;
            }
            List<JsonObject> sorted = new ArrayList<>();
            for (int i = 0; i < request.getAsJsonArray("goods").size(); i++) {
                int index = indexOfGoods(request.getAsJsonArray("goods").get(i).getAsString());
                if (index >= 0) {
                    sorted.add(goods.get(index));
                }
            }
            goods.removeAll(sorted);
            sorted.addAll(goods);
            goods.clear();
            goods.addAll(sorted);
            return true;
        });
    }

    @Override
    public Observable<Boolean> delGoods(String appId, String goodsId) {
        // Removes by index, so later goods shift down one place; appId is not used.
        return answer(() -> {
            int index = indexOfGoods(goodsId);
            if (index < 0) {
                return false;
            }
            goods.remove(index);
            return true;
        });
    }

    /**
     * Foods with id, title, price and head_image, kept apart from the goods list.
     */
    private final List<JsonObject> foods = new ArrayList<>();

    @Override
    public Observable<FoodInfo> foodList(int pageNum, int pageSize) {
        // pageNum counts from 0: with a page size of 10, page 0 covers entries 0 to 9 and page 1
        // covers 10 to 19. A negative start is clamped to 0, and a page past the end comes back
        // empty.
        return answer(() -> {
            JsonArray page = new JsonArray();
            int from = Math.max(0, pageNum * pageSize);
            for (int i = from; i < foods.size() && i < from + pageSize; i++) {
                page.add(foods.get(i));
            }
            return entity(FoodInfo.class, "goods", page);
        });
    }

    @Override
    public Observable<Boolean> saveFood(String foodId, String title, long price, String description, String images) {
        return answer(() -> {
            // Only the first of the comma-separated images is kept, and null images give an empty
            // string. The price is divided by 100 with two decimals kept, so 1250 is stored as
            // "12.50".
            String headImage = images == null ? "" : images.split(",")[0];
            String yuan = BigDecimal.valueOf(price, 2).toPlainString();
            // A matching id is updated in place, and description is never stored. Otherwise a new
            // food is appended whose numeric id is the count plus one.
            for (JsonObject food : foods) {
                if (food.get("id").getAsString().equals(foodId)) {
                    food.addProperty("title", title);
                    food.addProperty("price", yuan);
                    food.addProperty("head_image", headImage);
                    return true;
                }
            }
            foods.add(json("id", foods.size() + 1, "title", title, "price", yuan, "head_image", headImage));
            return true;
        });
    }

    @Override
    public Observable<Boolean> delFood(String foodId) {
        return answer(() -> {
            // The return right after remove ends the loop before the iterator advances; going on
            // iterating after a remove would throw ConcurrentModificationException.
            for (JsonObject food : foods) {
                if (food.get("id").getAsString().equals(foodId)) {
                    foods.remove(food);
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Activities with id, goods_id, price, start_time and end_time, all stored as strings.
     */
    private final List<JsonObject> activities = new ArrayList<>();

    @Override
    public Observable<ActivityInfo> activityList() {
        // Returns every activity, with no paging.
        return answer(() -> {
            JsonArray all = new JsonArray();
            activities.forEach(all::add);
            return entity(ActivityInfo.class, "activities", all);
        });
    }

    @Override
    public Observable<Boolean> saveActivity(String id, long goodsId, String price, String startTime, String endTime) {
        return answer(() -> {
            // Builds the object with a fresh id (count plus one) first. If the given id matches a
            // stored activity, that id is written back and the entry is replaced; otherwise the
            // object is appended and List.add's true is the answer. A null id never matches, so it
            // always creates a new activity.
            JsonObject activity = json("id", String.valueOf(activities.size() + 1), "goods_id", String.valueOf(goodsId),
                    "price", price, "start_time", startTime, "end_time", endTime);
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i).get("id").getAsString().equals(id)) {
                    activity.addProperty("id", id);
                    activities.set(i, activity);
                    return true;
                }
            }
            return activities.add(activity);
        });
    }
}
