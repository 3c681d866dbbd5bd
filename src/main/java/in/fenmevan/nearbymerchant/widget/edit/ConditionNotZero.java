/*
 * Validation rule that fails text parsing to zero, such as "0", "0.00" or "-0".
 */
package in.fenmevan.nearbymerchant.widget.edit;

/**
 * 数值不能为 0; 不是数字时不在此判断
 */
public class ConditionNotZero extends TextViewCondition {

    public ConditionNotZero(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String text) {
        try {
            return Double.parseDouble(text) != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
