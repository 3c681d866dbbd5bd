/*
 * Notification overview contract: renders a NotifySummaryModel summary and a NotifyTypeModel type
 * list, and shows a dialog with free-use tips text.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface NotifyView extends BaseLogicView {
    void renderSummary(NotifySummaryModel summaryModel);

    void renderTypeList(List<NotifyTypeModel> typeList);

    void showDialog(String freeTips);
}
