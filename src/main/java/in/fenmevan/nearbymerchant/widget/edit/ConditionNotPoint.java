/*
 * Validation rule that fails any text containing a dot, so "12" and "" pass while "1.5" fails.
 */
package in.fenmevan.nearbymerchant.widget.edit;

/**
 * 不能含小数点
 */
public class ConditionNotPoint extends TextViewCondition {

    public ConditionNotPoint(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String text) {
        return !text.contains(".");
    }
}
