/*
 * Money-format rule: digits, with an optional dot and one or two decimals. "12", "12.5" and
 * "12.50" pass, while "12.", ".5" and "12.345" fail.
 */
package in.fenmevan.nearbymerchant.widget.edit;

/**
 * 金额格式: 数字, 最多两位小数
 */
public class ConditionNumberic extends TextViewCondition {

    public ConditionNumberic(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String text) {
        return text.matches("\\d+(\\.\\d{1,2})?");
    }
}
