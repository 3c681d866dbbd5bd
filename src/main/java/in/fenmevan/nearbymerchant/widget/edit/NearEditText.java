/*
 * EditText with an ordered list of validation rules. addConditionListener installs one text
 * watcher. After each edit, that watcher calls checkConditions, which first signals textChange and
 * then reports the first rule whose check fails. findFailedCondition and isConditionsSatisfied run
 * the same check on demand, with or without a listener. removeConditionListener detaches the
 * watcher and the listener together.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import in.fenmevan.nearbymerchant.widget.BaseEditText;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 带输入规则的输入框: 每次文本变化后先通知 textChange, 再按添加顺序检查规则,
 * 第一条不满足的规则通过 conditionError 报出.
 */
public class NearEditText extends BaseEditText {

    /**
     * Rules are checked in the order added, and the same rule can be added twice.
     */
    private final List<TextViewCondition> conditions = new ArrayList<>();
    private ConditionListener conditionListener;
    private NearTextWatcher conditionWatcher;

    public NearEditText(Context context) {
        super(context);
    }

    public NearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NearEditText addCondition(TextViewCondition condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * A later call replaces the listener. The watcher is created only once, so the text is never
     * checked twice per edit.
     */
    public void addConditionListener(ConditionListener listener) {
        this.conditionListener = listener;
        if (conditionWatcher == null) {
            conditionWatcher = new NearTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    checkConditions();
                }
            };
            addTextChangedListener(conditionWatcher);
        }
    }

    /**
     * 去掉监听, 之后文本变化不再检查
     */
    public void removeConditionListener() {
        if (conditionWatcher != null) {
            // The watcher is detached and cleared together, so a later addConditionListener
            // installs a new one.
            removeTextChangedListener(conditionWatcher);
            conditionWatcher = null;
        }
        conditionListener = null;
    }

    /**
     * 第一条不满足的规则, 全部满足时为 null
     */
    public TextViewCondition findFailedCondition() {
        // Null text is checked as "". Example: with rules [Empty, Numberic] and the text "", Empty
        // fails and is returned, and Numberic is never run.
        String text = getText() == null ? "" : getText().toString();
        for (TextViewCondition condition : conditions) {
            if (!condition.check(text)) {
                return condition;
            }
        }
        return null;
    }

    public boolean isConditionsSatisfied() {
        return findFailedCondition() == null;
    }

    private void checkConditions() {
        // Without a listener, edits trigger no checks at all.
        if (conditionListener == null) {
            return;
        }
        // textChange fires on every edit before the check, even when all rules pass. A listener
        // that clears an error there will see conditionError fire again if a rule still fails.
        conditionListener.textChange();
        TextViewCondition failed = findFailedCondition();
        if (failed != null) {
            conditionListener.conditionError(failed);
        }
    }

    public interface ConditionListener {
        /**
         * 有规则不满足
         */
        void conditionError(TextViewCondition error);

        /**
         * 文本变了
         */
        void textChange();
    }
}
