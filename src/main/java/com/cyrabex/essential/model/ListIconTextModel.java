/*
 * Mutable bean for one list row: an icon held as an Android Uri, a text label, and a click target
 * kept as a plain String rather than a parsed Uri.
 */
package com.cyrabex.essential.model;

import android.net.Uri;

/**
 * 列表项：图标、文字和点击跳转的 uri
 */
public class ListIconTextModel {

    private Uri iconUri;
    private String text;
    private String clickUri;

    public Uri getIconUri() {
        return iconUri;
    }

    public void setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getClickUri() {
        return clickUri;
    }

    public void setClickUri(String clickUri) {
        this.clickUri = clickUri;
    }
}
