/*
 * List contract for gift exchange: renders MemberExchangeModel rows and reports exchange start,
 * end, success and error message.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface MemberExchangeView extends BaseListView {
    void renderList(List<MemberExchangeModel> dataList);

    void onExchangeError(String message);

    void onExchangeSuccess();

    void onExchangeStart();

    void onExchangeEnd();
}
