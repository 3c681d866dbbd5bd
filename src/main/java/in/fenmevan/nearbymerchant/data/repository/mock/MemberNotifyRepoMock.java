package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;

/**
 * Special sale repository test double (see BaseRepoMock for the modes). Sales created or changed
 * through it are kept in memory by id, so the detail shows what was saved and a closed sale can no
 * longer be closed.
 */
public class MemberNotifyRepoMock extends BaseRepoMock implements MemberNotifyRepo {

    private final Map<String, JsonObject> sales = new LinkedHashMap<>();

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
        return answer(() -> {
            JsonObject sale = sales.get(id);
            return sale == null ? null : gson.fromJson(sale, SpecialSaleEntity.class);
        });
    }
}
