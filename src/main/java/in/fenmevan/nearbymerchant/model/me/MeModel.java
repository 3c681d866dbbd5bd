/*
 * Carries the result of MeTabMapper.transfer: a flag for showing the edit entry, and the menu
 * items as an ordered list of groups, each group a list of MeTabModel.
 */
package in.fenmevan.nearbymerchant.model.me;

import java.util.List;

public class MeModel {

    private boolean showEditEntry;

    private List<List<MeTabModel>> meTabModels;

    public boolean isShowEditEntry() {
        return showEditEntry;
    }

    public void setShowEditEntry(boolean showEditEntry) {
        this.showEditEntry = showEditEntry;
    }

    public List<List<MeTabModel>> getMeTabModels() {
        return meTabModels;
    }

    public void setMeTabModels(List<List<MeTabModel>> meTabModels) {
        this.meTabModels = meTabModels;
    }
}
