/*
 * Declares the member card preview screen: the preview model, a point type logo as an int, a
 * gather-more-points hint, and a modify hint with title and subtitle.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberCardPreviewView extends BaseUiLogicView {
    void renderPreView(MemberCardPreviewMode cardPreviewMode);
    void renderPointTypeLogo(int logo);
    void showGatherMorePointsHint();
    void hideGatherMorePointsHint();
    void renderModifyOldHintView(String title, String subTitle);

    /**
     * Host callbacks that set the activity result flag and finish the activity after a delay in
     * milliseconds.
     */
    interface InteractionListener extends Interaction {
        void setActivityResult(boolean isOk);

        void delayFinishActivity(long millis);
    }
}
