/*
 * Member search list contract; results arrive as a MemberModel list through refreshList.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface MemberSearchView extends BaseListView {

    void refreshList(List<MemberModel> members);
}
