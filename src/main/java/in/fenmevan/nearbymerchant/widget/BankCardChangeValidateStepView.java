/*
 * Draws a bank card change audit timeline from a BankCardModel. initView clears the view, walks
 * getAuditInfos in order and adds one row per step through stepRow, passing whether that step is
 * reached and whether it is the last. stepRow builds the dot, the connector and the text column in
 * code, with sizes scaled by screen density, and text makes each label.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;
import in.fenmevan.nearbymerchant.model.BankCardModel;

import java.util.List;

/**
 * 银行卡变更的审核进度: 按顺序列出各步骤 (圆点 + 标题 + 时间 + 说明), 审核的标题、副标题由页面自己的
 * tv_audit_title / tv_audit_sub_title 显示; 已走到的步骤 (序号小于 process) 为橙色, 其余为灰色.
 */
public class BankCardChangeValidateStepView extends LinearLayout {

    /**
     * Orange fills the dot and line of reached steps and gray the rest; text colors are separate,
     * dark for reached titles and gray for pending titles and all time and info lines.
     */
    private static final int COLOR_DONE = Color.parseColor("#FF8100");
    private static final int COLOR_TODO = Color.parseColor("#C4C6CC");
    private static final int COLOR_TEXT = Color.parseColor("#2F323A");
    private static final int COLOR_TEXT_GRAY = Color.parseColor("#8A8C92");

    /**
     * Each constructor forces vertical orientation after super, so step rows stack top to bottom
     * whatever the XML sets.
     */
    public BankCardChangeValidateStepView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public BankCardChangeValidateStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BankCardChangeValidateStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 按审核信息重新画出进度
     */
    public void initView(BankCardModel model) {
        // Clears old rows first, so calling again rebuilds instead of appending, and a null model
        // or null step list leaves the view empty.
        removeAllViews();
        if (model == null) {
            return;
        }
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        List<BankCardListEntity.BankCardAuditInfo> steps = model.getAuditInfos();
        if (steps == null) {
            return;
        }
        for (int i = 0; i < steps.size(); i++) {
            BankCardListEntity.BankCardAuditInfo step = steps.get(i);
            // A step is reached when its index is below process: with process 2 and four steps,
            // steps 0 and 1 are orange and steps 2 and 3 are gray.
            boolean done = i < model.getProcess();
            // The last row gets no connecting line below its dot.
            addView(stepRow(context, step, done, i == steps.size() - 1, density), matchWrap());
        }
    }

    /**
     * Builds one horizontal row: a 20dp marker column and a text column that takes the remaining
     * width.
     */
    private View stepRow(Context context, BankCardListEntity.BankCardAuditInfo step, boolean done,
                         boolean last, float density) {
        int color = done ? COLOR_DONE : COLOR_TODO;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        int padding = (int) (12 * density);
        row.setPadding(padding, 0, padding, 0);

        // Left column: the dot, and below it the line to the next step.
        LinearLayout marker = new LinearLayout(context);
        marker.setOrientation(VERTICAL);
        marker.setGravity(Gravity.CENTER_HORIZONTAL);
        View dot = new View(context);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(color);
        dot.setBackground(dotBg);
        int dotSize = (int) (10 * density);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        dotParams.topMargin = (int) (4 * density);
        marker.addView(dot, dotParams);
        // The connector takes this row's color, so the line below a reached step is orange even
        // when the next step is gray.
        if (!last) {
            View line = new View(context);
            line.setBackgroundColor(color);
            // The line is at least 1px wide, because density is truncated to an int after max with
            // 1, and it is a fixed 40dp tall.
            marker.addView(line, new LayoutParams((int) Math.max(1, density), (int) (40 * density)));
        }
        row.addView(marker, new LayoutParams((int) (20 * density), ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // 6dp of left padding separates the text from the marker, and 6dp of bottom padding spaces
        // the rows.
        texts.setPadding(padding / 2, 0, 0, padding / 2);
        texts.addView(text(context, step.getTitle(), 14, done ? COLOR_TEXT : COLOR_TEXT_GRAY), matchWrap());
        // Time and info lines are added only when non-empty, so a step may show just its title.
        if (!TextUtils.isEmpty(step.getTime())) {
            texts.addView(text(context, step.getTime(), 12, COLOR_TEXT_GRAY), matchWrap());
        }
        if (!TextUtils.isEmpty(step.getInfo())) {
            texts.addView(text(context, step.getInfo(), 12, COLOR_TEXT_GRAY), matchWrap());
        }
        // Zero width with weight 1 lets the text column fill the space left after the marker.
        row.addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }

    private static TextView text(Context context, String text, float sizeSp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    private static LayoutParams matchWrap() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
