/*
 * Validation rule that passes one or more digits only, so "12" passes while "", "-3" and "1.0"
 * fail.
 */
package in.fenmevan.nearbymerchant.widget.edit;

/**
 * 必须是整数 (只含数字)
 */
public class ConditionInteger extends TextViewCondition {

    public ConditionInteger(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String text) {
        return text.matches("\\d+");
    }
}
