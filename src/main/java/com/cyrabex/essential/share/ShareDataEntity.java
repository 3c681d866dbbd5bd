/*
 * Mutable bean carrying one share payload: title, description, image address and link as plain
 * strings with no validation; every field stays null until its setter is called.
 */
package com.cyrabex.essential.share;

/**
 * 分享的内容：标题、描述、图片地址、链接
 */
public class ShareDataEntity {

    private String title;
    private String desc;
    private String imgUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
