/*
 * Contract for the operator list screen, built on the shared list view, with callbacks for the
 * guide, add, detail and permission-refused pages.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseListView;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

public interface OpListView extends BaseListView {

    interface OpListInteraction extends Interaction {
        void gotoGuidePage();

        void gotoAddOp();

        void gotoOpDetail(OperatorModel model);

        void gotoPermissionRefusedPage();
    }


    void refreshList(List<OperatorModel> operatorModels);

    /**
     * Each notify call takes the full current list plus the affected position, so the view can
     * update only the rows involved: one insertion, one change, or count items starting at
     * positionStart.
     */
    void notifyAddOne(List<OperatorModel> operatorModels, int inserted);

    void notifyChangeOne(List<OperatorModel> operatorModels, int changed);

    void notifyAddList(List<OperatorModel> operatorModels, int positionStart, int count);

}
