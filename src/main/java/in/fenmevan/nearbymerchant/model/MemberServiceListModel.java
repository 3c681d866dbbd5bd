/*
 * Holder for the services list, price list and goods code of one goods item from a member service
 * list entity; each field stays null until its setter runs.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;

import java.util.List;

public class MemberServiceListModel {
    private List<MemberServiceListEntity.GoodsBean.ServicesBean> services;
    private List<MemberServiceListEntity.GoodsBean.PriceBean> prices;
    private String goodsCode;

    public MemberServiceListModel() {
    }

    /**
     * Stores the services list that getServices reads back; the list is kept by reference, so
     * later changes to it show through.
     */
    public void setGoods(List<MemberServiceListEntity.GoodsBean.ServicesBean> services) {
        this.services = services;
    }

    public List<MemberServiceListEntity.GoodsBean.ServicesBean> getServices() {
        return services;
    }

    public void setPrices(List<MemberServiceListEntity.GoodsBean.PriceBean> prices) {
        this.prices = prices;
    }

    public List<MemberServiceListEntity.GoodsBean.PriceBean> getPrices() {
        return prices;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }
}
