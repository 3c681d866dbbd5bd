/*
 * Contract for a memo screen; MemoListener tells its owner about a saved memo or a back action.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface PayMemoView extends BaseLogicView {

    interface MemoListener
    {
        void onSaved(String memo);
        void onBack();
    }

    void saveMemoSuccess(String memo);
}
