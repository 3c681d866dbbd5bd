/*
 * Wraps one page of exchange records as a list that stays null until setViewModels is called.
 */
package in.fenmevan.nearbymerchant.model.member;

import java.util.List;

/**
 * 积分兑换记录的一页，同一天的记录共用一个日期组
 */
public class MemberExchangeListModel {

    private List<MemberExchangeModel> viewModels;

    public List<MemberExchangeModel> getViewModels() {
        return viewModels;
    }

    public void setViewModels(List<MemberExchangeModel> viewModels) {
        this.viewModels = viewModels;
    }
}
