/*
 * Decimal input box. An InputFilter builds the text each edit would produce and refuses the edit
 * when the text is not digits with at most two decimals, is a lone dot, or exceeds maxInputNum.
 * Going over the limit also shows the tip when one is set. Rule checks inherited from NearEditText
 * still run on accepted edits, and onDestroy removes both the filter and the rule watcher.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cyrabex.essential.utils.ToastUtil;

/**
 * 数字输入框: 只能输入数字和最多两位小数, 数值不能超过上限; 超过时不接受这次输入,
 * 设了提示语时弹出提示.
 */
public class NumInputFilterEditText extends NearEditText {

    private static final int DECIMAL_DIGITS = 2;

    /**
     * Defaults to no practical limit until setMaxInputNum or setMaxInputNumAndTip lowers it.
     */
    private double maxInputNum = Double.MAX_VALUE;
    private String overMaxTip;

    public NumInputFilterEditText(Context context) {
        super(context);
        init();
    }

    public NumInputFilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumInputFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Asks for a numeric keyboard that allows a decimal point.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces the whole filter list, so filters set in XML, such as a maximum
        // length, are dropped.
        setFilters(new InputFilter[]{new NumFilter()});
    }

    public void setMaxInputNum(double max) {
        this.maxInputNum = max;
    }

    /**
     * @param max 上限
     * @param tip 输入超过上限时的提示
     */
    public void setMaxInputNumAndTip(double max, String tip) {
        this.maxInputNum = max;
        this.overMaxTip = tip;
    }

    /**
     * 页面销毁时调用, 去掉过滤器和规则监听
     */
    public void onDestroy() {
        // An empty array removes the number filter.
        setFilters(new InputFilter[0]);
        removeConditionListener();
    }

    private class NumFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // This is the text as it would read after the edit. Typing "3" at the end of "12.5"
            // gives "12.53".
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // An edit that empties the field is always accepted.
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            // "12.53" matches. "12.534" does not, and returning "" drops the inserted characters.
            if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
                return "";
            }
            // A lone dot would pass the pattern but can't be parsed, so it is refused. ".5" and
            // "5." are accepted.
            if (".".equals(result)) {
                return "";
            }
            // With a maximum of 100, typing "0" after "50" gives 500, and the edit is refused.
            if (Double.parseDouble(result) > maxInputNum) {
                if (!TextUtils.isEmpty(overMaxTip)) {
                    ToastUtil.showShort(getContext(), overMaxTip);
                }
                // Returning the slice being replaced leaves the existing text exactly as it was.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
