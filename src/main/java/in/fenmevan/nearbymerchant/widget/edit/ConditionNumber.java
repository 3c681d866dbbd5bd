/*
 * Validation rule that requires text Double.parseDouble accepts and that does not end with a dot.
 */
package in.fenmevan.nearbymerchant.widget.edit;

/**
 * 必须是合法的数字
 */
public class ConditionNumber extends TextViewCondition {

    public ConditionNumber(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String text) {
        try {
            Double.parseDouble(text);
            // parseDouble accepts "3.", so the trailing-dot check is what rejects it. "3.5"
            // passes.
            return !text.endsWith(".");
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
