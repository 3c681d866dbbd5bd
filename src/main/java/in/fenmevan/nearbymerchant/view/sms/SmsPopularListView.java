/*
 * Popular SMS list contract with separate callbacks for refreshed data, an appended page, and
 * items inserted at a position.
 */
package in.fenmevan.nearbymerchant.view.sms;

import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface SmsPopularListView extends BaseListView {
    void onRefresh(List<SmsPopular> smsList);

    void onLoadMore(List<SmsPopular> smsList);

    void onInsert(int position, List<SmsPopular> smsList);
}
