/*
 * Contract for the signing info screen: a list of SignInfoModel rows, a styled review prompt,
 * several audit state views that each take an AuditInfoModel, and a trade limit line and a split
 * line that are each toggled by a boolean.
 */
package in.fenmevan.nearbymerchant.view;

import android.text.Spannable;

import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;

import java.util.List;

public interface SignInfoView extends BaseLogicView {
    void showSignInfo(List<SignInfoModel> models);

    void setReviewPrompt(Spannable spannable);

    void showReviewFailView(AuditInfoModel auditInfoModel);

    void showReviewPassView(AuditInfoModel auditInfoModel);

    void showReviewingView(AuditInfoModel auditInfoModel);

    void showFinalPassView(AuditInfoModel model);

    void showTradeLimitView(boolean isShow, String tradeLimitValueTxt);

    void showSplitLine(boolean isShow);
}
