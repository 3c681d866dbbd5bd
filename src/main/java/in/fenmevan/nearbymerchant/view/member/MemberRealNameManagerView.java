/*
 * Declares the real-name management view: an open or closed status, total and real-name member
 * counts as strings, and description entries from the config.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.util.List;

public interface MemberRealNameManagerView extends BaseLogicView {
    void setRealNameStatus(boolean isOpen);
    void setMemberCount(String totalCount, String realNameMemberCount);
    void showRealNameDesc(List<MemberRealNameConfig.RealNameDesc> realNameDescList);
}
