/*
 * Mutable pop-window list item holding display text and a selected flag; the no-argument
 * constructor leaves the text null and the flag false.
 */
package in.fenmevan.nearbymerchant.model;

public class BasePopWindowModel {
    private String text;
    private boolean isSelected;

    public BasePopWindowModel() {
    }

    public BasePopWindowModel(String text, boolean isSelected) {
        this.text = text;
        this.isSelected = isSelected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this item's flag, so keeping a single selection across a list has to happen
     * outside this class.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "BasePopWindowModel{" +
                "text='" + text + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
