/*
 * Answers the member notify calls from in-memory JSON. Special sales sit in an insertion-ordered
 * map keyed by id; shop notices and notify coupons sit in lists kept newest first. The summary,
 * rule and preview screens get fixed JSON. Every call goes through answer, so the store changes
 * only when the call is subscribed in success mode, and reads turn stored objects into reply
 * entities with Gson. Status 1 marks a running sale or coupon and 2 a closed one. The list calls
 * derive can_create from whether anything is running, and createShopNotice applies the same rule
 * to notices.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummaryEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeListEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleListEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Member notify repository test double (see BaseRepoMock for the modes). Sales created or changed
 * through it are kept in memory by id, so the detail shows what was saved and a closed sale can no
 * longer be closed. Two shop notices are kept in memory, the newest first: a running one (state 1)
 * and an ended one; a deleted notice leaves the list, and a new one can be created only while
 * none is running.
 */
public class MemberNotifyRepoMock extends BaseRepoMock implements MemberNotifyRepo {

    /**
     * Insertion order is kept, and getSpecialSaleList reverses it to show the newest sale first.
     * Ids are the map size plus one at creation, and sales are never removed from the map.
     */
    private final Map<String, JsonObject> sales = new LinkedHashMap<>();
    /**
     * Starts with two notices so the list has content: id 2, running with state 1, ahead of id 1
     * with state 2. New notices go to index 0 to keep the list newest first.
     */
    private final List<JsonObject> notices = new ArrayList<>(Arrays.asList(
            notice("2", "本周新品上市，欢迎品尝", "2026-12-01 10:00:00", "2026-12-01", "2099-12-31", 1),
            notice("1", "国庆期间正常营业", "2026-09-28 09:00:00", "2026-09-28", "2026-10-07", 2)));

    /**
     * The title and the member, trade and pay counts are fixed; only id, content, times and state
     * vary.
     */
    private JsonObject notice(String id, String content, String createTime, String startTime,
                              String expireTime, int state) {
        return json("id", id, "title", "店铺公告", "content", content, "create_time", createTime,
                "start_time", startTime, "expire_time", expireTime, "member_count", 12,
                "trade_count", 3, "pay_count", 2, "state", state);
    }

    /**
     * Converts the string form fields into the reply's number types: the prices with
     * Long.parseLong and the quantity with Integer.parseInt, so non-numeric text throws
     * NumberFormatException. server_time is the moment of saving, buy_count starts at 0 with no
     * buyer avatars, and status starts at 1.
     */
    private JsonObject sale(String id, String title, String desc, String imgUrl, String originPrice,
                            String price, String quantity, String startDate, String endDate,
                            String redeemStartTime, String redeemEndTime, String shopPhone) {
        return json("id", id, "goods_title", title, "act_desc", desc, "goods_image", imgUrl,
                "origin_price", Long.parseLong(originPrice), "discount_price", Long.parseLong(price),
                "quantity", Integer.parseInt(quantity), "start_time", startDate, "end_time", endDate,
                "redeem_start_time", redeemStartTime, "redeem_end_time", redeemEndTime,
                "server_time", now(), "buy_count", 0, "buyer_avatars", new JsonArray(),
                "shop_phone", shopPhone, "status", 1);
    }

    @Override
    public Observable<Boolean> createSpecialSale(String title, String desc, String imgUrl, String originPrice,
                                                 String price, String quantity, String startDate, String endDate,
                                                 String redeemStartTime, String redeemEndTime, String shopPhone) {
        // Creates a sale even while another one is running; the id is the number of sales so far
        // plus one.
        return answer(() -> {
            String id = String.valueOf(sales.size() + 1);
            sales.put(id, sale(id, title, desc, imgUrl, originPrice, price, quantity, startDate, endDate,
                    redeemStartTime, redeemEndTime, shopPhone));
            return true;
        });
    }

    @Override
    public Observable<Boolean> changeSpecialSale(String id, String title, String desc, String imgUrl,
                                                 String originPrice, String price, String quantity,
                                                 String startDate, String endDate, String redeemStartTime,
                                                 String redeemEndTime, String shopPhone) {
        // Only an existing id can be changed. The sale is rebuilt from the new fields, which also
        // sets status back to 1, buy_count back to 0 and server_time to now.
        return answer(() -> {
            if (!sales.containsKey(id)) {
                return false;
            }
            sales.put(id, sale(id, title, desc, imgUrl, originPrice, price, quantity, startDate, endDate,
                    redeemStartTime, redeemEndTime, shopPhone));
            return true;
        });
    }

    @Override
    public Observable<Boolean> delSpecialSale(String id) {
        // Closes rather than removes: a running sale (status 1) becomes status 2 and stays in the
        // map, so the detail and the list still show it. A missing or already closed sale answers
        // false.
        return answer(() -> {
            JsonObject sale = sales.get(id);
            if (sale == null || sale.get("status").getAsInt() != 1) {
                return false;
            }
            sale.addProperty("status", 2);
            return true;
        });
    }

    @Override
    public Observable<SpecialSaleEntity> getSpecialSaleDetail(String id) {
        // An unknown id emits null as the entity.
        return answer(() -> {
            JsonObject sale = sales.get(id);
            return sale == null ? null : gson.fromJson(sale, SpecialSaleEntity.class);
        });
    }

    @Override
    public Observable<NotifySummaryEntity> getNotifySummary() {
        // Fixed counts and three notify types, shop notice, coupon and special sale, told apart by
        // the type key.
        return answer(() -> {
            JsonArray types = new JsonArray();
            types.add(json("type", "shop_notice", "icon", "", "title", "店铺公告", "desc", "会员打开公众号即可看到", "url", ""));
            types.add(json("type", "coupon", "icon", "", "title", "红包通知", "desc", "给会员发红包", "url", ""));
            types.add(json("type", "special_sale", "icon", "", "title", "特卖", "desc", "特价商品吸引会员", "url", ""));
            return entity(NotifySummaryEntity.class, "total_num", 120, "active_num", 80,
                    "inactive_desc", "30 天内没有到店消费的会员", "free_tips", "试用期内可免费使用会员通知",
                    "types", types);
        });
    }

    @Override
    public Observable<ShopNoticeListEntity> getShopNoticeList(int pageNum, int pageSize) {
        // pageNum counts from 0: with a page size of 10, page 0 holds notices 0 to 9. can_create
        // checks all notices, not just the page, and is false while any notice has state 1, in
        // which case create_tip carries the reason.
        return answer(() -> {
            JsonArray page = new JsonArray();
            int from = Math.max(0, pageNum * pageSize);
            for (int i = from; i < notices.size() && i < from + pageSize; i++) {
                page.add(notices.get(i));
            }
            boolean running = false;
            for (JsonObject notice : notices) {
                // Once set, the flag stays true, so a single running notice is enough.
                running |= notice.get("state").getAsInt() == 1;
            }
            return entity(ShopNoticeListEntity.class, "member_count", 24, "pay_count", 4,
                    "can_create", !running, "create_tip", running ? "同一时间只能有一条进行中的公告" : "",
                    "notices", page);
        });
    }

    @Override
    public Observable<Boolean> delShopNotice(String id) {
        // Removes the first notice with the id, and the return ends the loop before the iterator
        // advances again. Deleting the running notice lets createShopNotice succeed again.
        return answer(() -> {
            for (JsonObject notice : notices) {
                if (notice.get("id").getAsString().equals(id)) {
                    notices.remove(notice);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public Observable<ShopNoticeRule> getShopNoticeRule() {
        // Two fixed rule lines become the rule_descr list.
        return answer(() -> entity(ShopNoticeRule.class, "rule_descr", Arrays.asList(
                "公告在有效期内展示给到店的会员", "同一时间只能有一条进行中的公告")));
    }

    @Override
    public Observable<SpecialSaleListEntity> getSpecialSaleList(int pageNum, int pageSize) {
        // Works on a reversed copy so the map keeps insertion order. Example: with sales 1, 2, 3
        // and a page size of 2, page 0 is 3, 2 and page 1 is 1.
        return answer(() -> {
            List<JsonObject> all = new ArrayList<>(sales.values());
            // 最新的在前
            Collections.reverse(all);
            JsonArray page = new JsonArray();
            int from = Math.max(0, pageNum * pageSize);
            for (int i = from; i < all.size() && i < from + pageSize; i++) {
                page.add(all.get(i));
            }
            // invalid_count counts every sale not in status 1 across all pages, and can_create
            // turns false while any sale is running.
            int ended = 0;
            boolean running = false;
            for (JsonObject sale : all) {
                if (sale.get("status").getAsInt() == 1) {
                    running = true;
                } else {
                    ended++;
                }
            }
            return entity(SpecialSaleListEntity.class, "valid_date", "2099-12-31", "invalid_count", ended,
                    "can_create", !running, "create_tip", running ? "同一时间只能有一个进行中的特卖" : "",
                    "sales", page);
        });
    }

    @Override
    public Observable<NotifyCouponPreEntity> getNotifyPreview(String type) {
        // type is not read, so every type gets the same two preview steps.
        return answer(() -> {
            JsonArray preview = new JsonArray();
            preview.add(json("title", "会员在公众号里收到通知", "img_url", ""));
            preview.add(json("title", "点开即可看到详情", "img_url", ""));
            return entity(NotifyCouponPreEntity.class, "preview", preview);
        });
    }

    @Override
    public Observable<Boolean> createShopNotice(String content, String startTime, String expireTime) {
        // Refuses while any notice has state 1, which matches can_create in the list. The new
        // notice gets id count plus one, a creation time of now and state 1, and goes to the front
        // so the list stays newest first.
        return answer(() -> {
            for (JsonObject notice : notices) {
                if (notice.get("state").getAsInt() == 1) {
                    return false;
                }
            }
            notices.add(0, notice(String.valueOf(notices.size() + 1), content, now(), startTime, expireTime, 1));
            return true;
        });
    }

    /**
     * Newest first, because createNotifyCoupon inserts at index 0.
     */
    private final List<JsonObject> notifyCoupons = new ArrayList<>();

    @Override
    public Observable<NotifyCouponListEntity> getNotifyCouponList(int pageNum, int pageSize) {
        // The totals cover all coupons, not only the page: total_coupon_count sums member_count
        // and total_consume_amt sums consume_amt. Each new coupon has member_count 24 and
        // consume_amt 0, so two coupons give totals of 48 and 0.
        return answer(() -> {
            JsonArray page = new JsonArray();
            int from = Math.max(0, pageNum * pageSize);
            for (int i = from; i < notifyCoupons.size() && i < from + pageSize; i++) {
                page.add(notifyCoupons.get(i));
            }
            int total = 0;
            long consume = 0;
            for (JsonObject coupon : notifyCoupons) {
                total += coupon.get("member_count").getAsInt();
                consume += coupon.get("consume_amt").getAsLong();
            }
            return entity(NotifyCouponListEntity.class, "total_coupon_count", total,
                    "total_consume_amt", consume, "coupons", page);
        });
    }

    @Override
    public Observable<NotifyCouponEntity> getNotifyCouponDetail(String id) {
        // Gson builds a fresh entity from the stored JSON; an unknown id emits null.
        return answer(() -> {
            for (JsonObject coupon : notifyCoupons) {
                if (coupon.get("id").getAsString().equals(id)) {
                    return gson.fromJson(coupon, NotifyCouponEntity.class);
                }
            }
            return null;
        });
    }

    @Override
    public Observable<Boolean> createNotifyCoupon(String title, String content, long couponAmt, long useCondition,
                                                  int validDays) {
        // Inserted at the front as running (status 1), with a fixed member_count of 24, no usage
        // and create_time set to now.
        return answer(() -> {
            notifyCoupons.add(0, json("id", String.valueOf(notifyCoupons.size() + 1), "title", title,
                    "content", content, "coupon_amt", couponAmt, "use_condition", useCondition,
                    "valid_days", validDays, "member_count", 24, "used_count", 0, "consume_amt", 0,
                    "return_member_count", 0, "create_time", now(), "status", 1));
            return true;
        });
    }

    @Override
    public Observable<Boolean> closeNotifyCoupon(String id) {
        // Only a running coupon closes: status 1 becomes 2 and the coupon stays listed. A second
        // close of the same id finds no running match and answers false.
        return answer(() -> {
            for (JsonObject coupon : notifyCoupons) {
                if (coupon.get("id").getAsString().equals(id) && coupon.get("status").getAsInt() == 1) {
                    coupon.addProperty("status", 2);
                    return true;
                }
            }
            return false;
        });
    }
}
