/*
 * Profile tab contract: renders nested MeTabModel lists, shop and operator info, shop images and
 * tag, and share data. It also shows or hides swipe refresh and the edit entry.
 */
package in.fenmevan.nearbymerchant.view;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.cyrabex.essential.share.ShareDataEntity;

import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

public interface MeView extends BaseUiLogicView {

    void hideSwipeRefresh();

    void showSwipeRefresh();

    /**
     * isSuc tells whether fetching share info succeeded; the entity comes with it.
     */
    void onGetShareInfo(boolean isSuc, ShareDataEntity shareDataEntity);

    void renderClickItems(List<List<MeTabModel>> item);

    void renderShopInfo(String shopName, String branchName);

    void setShopImage(Uri shopImage, Uri shopThumbnailImage);

    void showEditEntry(boolean show);

    void setOpInfoViewVisible(boolean visible);

    void setOpName(String opName);

    void setOpId(String opId);

    void showShopTag(String content, Drawable background, int fontColor);

    /**
     * Returns the rendered MeTabView registered under the given tag string.
     */
    MeTabView getChildViewByTag(String tag);

    void openShopInfoEditView();
}
