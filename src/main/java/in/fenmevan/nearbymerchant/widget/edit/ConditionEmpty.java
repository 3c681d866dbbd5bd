/*
 * Validation rule that passes when the text has any non-whitespace character, so "  " fails and "
 * a" passes.
 */
package in.fenmevan.nearbymerchant.widget.edit;

/**
 * 不能为空 (只有空白也算空)
 */
public class ConditionEmpty extends TextViewCondition {

    public ConditionEmpty(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String text) {
        return text.trim().length() > 0;
    }
}
