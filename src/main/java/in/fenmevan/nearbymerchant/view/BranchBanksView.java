/*
 * Contract for a branch bank list: one call builds the adapter, another refreshes it with new
 * records, and one sets the search hint.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;

import java.util.List;

public interface BranchBanksView extends BaseLogicView {
    void initAdapter(List<BranchBankInfo.RecordsEntity> datas);

    void notifyDataChange(List<BranchBankInfo.RecordsEntity> source);

    void renderSearchHint(String companyName);
}
