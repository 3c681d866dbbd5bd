/*
 * View contract for an edit screen; its host receives onEditFinish.
 */
package in.fenmevan.nearbymerchant.view;

public interface ActivityEditView extends BaseLogicView {
    interface InteractionListener extends Interaction {
        void onEditFinish();
    }
}
