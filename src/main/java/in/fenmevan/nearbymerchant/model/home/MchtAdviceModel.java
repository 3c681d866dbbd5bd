/*
 * Holds the single advice entry shown on the home screen, plus the index to send when asking for
 * the next one. MchtAdviceModelMapper fills it from the server reply, and isEmpty tells whether
 * there is anything to show.
 */
package in.fenmevan.nearbymerchant.model.home;

import android.text.TextUtils;

/**
 * 首页的经营建议（每次一条，可换下一条）
 */
public class MchtAdviceModel {

    private String title;
    private String desc;
    private String button;
    private String color;
    private String link;
    /**
     * 换一条时请求的序号
     */
    private int index = 1;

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

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns 1 until a mapper copies the server's next index; a mapper given a null entity leaves
     * it at 1.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 没有标题也没有内容时不显示建议
     */
    public boolean isEmpty() {
        // True only when title and desc are both null or zero-length; a title with no desc still
        // counts as present.
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(desc);
    }
}
