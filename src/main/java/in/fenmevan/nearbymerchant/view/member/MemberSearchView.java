package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseListView;

public interface MemberSearchView extends BaseListView {

}
