/*
 * Contract for an operator list with calls for a full refresh, removing removeCount rows from
 * itemPos, a whole-set change and an empty-state toggle.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface OpPermissionRefusedListView extends BaseLogicView {

    void refreshList(List<OperatorModel> operatorModels);

    void notifyItemRemove(int itemPos,int removeCount);

    void notifyDataSetChanged();

    void showEmptyView(boolean visible);
}
