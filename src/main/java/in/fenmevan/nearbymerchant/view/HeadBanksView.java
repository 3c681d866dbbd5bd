/*
 * Contract for an indexed bank list: renders HeadBankInfo records with a section indexer, jumps to
 * a section, and shows or hides a letter bar and suggested bank text.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;

import java.util.List;

public interface HeadBanksView extends BaseUiLogicView {
    void renderBankListView(List<HeadBankInfo.RecordsEntity> list, HeaderBanksAdapter.MySectionIndexer indexer);

    void hideLetterListView();

    void hideAdviceBankInfo();

    void showAdviceBankInfo(String bankInfo);

    void setBankListSelection(int sectionPosition);

    /**
     * The host receives the chosen bank's address and id.
     */
    interface InteractionListener extends Interaction{
        void onChooseHeadBank(String address, int bankId);
    }
}
