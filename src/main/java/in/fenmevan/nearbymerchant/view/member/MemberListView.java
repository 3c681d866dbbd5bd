/*
 * Member list contract: full refresh, appended pages, an overdue button with its note, member
 * count labels, the real name icon and filter views.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.view.View;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;
import java.util.Map;

public interface MemberListView extends BaseListView {
    /**
     * A refresh also carries a String-to-String phone config map alongside the members.
     */
    void refreshList(List<MemberModel> members, Map<String, String> phoneConfig);

    void renderMoreList(List<MemberModel> list);

    void showOverdueButton(boolean show, String overdueNote);

    void showMemberCount(String count, String newAdd);

    void setMemberCountLabel(String label);

    void setRealNameIconVisible(boolean visible);

    void renderFilterView(List<View> lisFilterView);
}
