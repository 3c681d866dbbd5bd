/*
 * Holds one page of members together with the expiry flag and note shown with it; a plain holder
 * with no logic.
 */
package in.fenmevan.nearbymerchant.model.member;

import java.util.List;

/**
 * 会员列表的一页，及会员服务过期的提示
 */
public class MemberListModel {

    /**
     * 为 1 时会员服务已过期，列表底部显示续费提示
     */
    private int overdueWarn;
    /**
     * Text shown with the renewal hint; this class does not tie it to overdueWarn.
     */
    private String overdueNote;
    /**
     * Members of this page, stored as given; null until set.
     */
    private List<MemberModel> members;

    public int getOverdueWarn() {
        return overdueWarn;
    }

    public void setOverdueWarn(int overdueWarn) {
        this.overdueWarn = overdueWarn;
    }

    public String getOverdueNote() {
        return overdueNote;
    }

    public void setOverdueNote(String overdueNote) {
        this.overdueNote = overdueNote;
    }

    public List<MemberModel> getMembers() {
        return members;
    }

    public void setMembers(List<MemberModel> members) {
        this.members = members;
    }
}
