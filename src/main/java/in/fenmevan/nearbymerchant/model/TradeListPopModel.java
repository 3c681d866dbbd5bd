/*
 * Mutable row state for the trade-type filter popup: a label, an icon Uri and a selected flag that
 * can be toggled in place.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;

/**
 * 流水页交易类型筛选弹窗中的一项
 */
public class TradeListPopModel {
    private String payTypeName;
    private Uri imageUri;
    private boolean selected;

    public String getPayTypeName() {
        return payTypeName;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Changes only this item; keeping the flags of other rows consistent is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
