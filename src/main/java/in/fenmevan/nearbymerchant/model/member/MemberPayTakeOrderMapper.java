/*
 * Turns the order-placing response into a model holding the order id and a JSON string of order
 * id, pay url and amount. That string is for the payment screen.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Transform {@link MemberPayTakeOrderEntity} into {@link MemberPayTakeOrderModel}
 */
public class MemberPayTakeOrderMapper {

    @Inject
    public MemberPayTakeOrderMapper() {
    }

    /**
     * 订单参数为 {"order_id": ..., "pay_url": ..., "txamt": ...}
     */
    public MemberPayTakeOrderModel transfer(MemberPayTakeOrderEntity entity) {
        MemberPayTakeOrderModel model = new MemberPayTakeOrderModel();
        // A null entity throws a NullPointerException here.
        model.setOrderId(entity.getOrder_id());
        // Uses fixed keys; org.json put with a null value removes the key, so a null field is
        // simply left out of the JSON.
        JSONObject params = new JSONObject();
        try {
            params.put("order_id", entity.getOrder_id());
            params.put("pay_url", entity.getPay_url());
            params.put("txamt", entity.getTxamt());
        } catch (JSONException ignored) {
            // 键和值都是普通类型，不会出错
        }
        // Serializes to compact JSON text.
        model.setOrderJsonParam(params.toString());
        return model;
    }
}
