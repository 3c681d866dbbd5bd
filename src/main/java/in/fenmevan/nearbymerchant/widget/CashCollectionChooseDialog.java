/*
 * Shows a bottom dialog as wide as the screen, with one full-width button per collection type
 * string passed to the constructor. onCreate builds the rows from that list. A type matching the
 * WX or Alipay enum value, ignoring case, gets its own background, label and icon; any other type
 * gets an orange row with the raw string. Tapping a row calls onChoose with the original string
 * and then dismisses. The back key calls onCancel and dismisses. Outside taps are ignored, so the
 * back key is the only cancel path, and the listener must be set before the user acts.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.CashCollectionType;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class CashCollectionChooseDialog extends Dialog {

    private Context context;
    private ChooseListener listener;
    private List<String> items;
    public CashCollectionChooseDialog(@NonNull Context context, List<String> list) {
        // The style comes from R.style.publish_dialog, and the list reference is stored for
        // onCreate to read.
        super(context, R.style.publish_dialog);
        this.context = context;
        items = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With outside taps disabled, the user can only leave by choosing a row or pressing back,
        // which keeps each exit routed through the listener.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_cash_collection_type_choose);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) { // dialog placed at the bottom of the screen
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // The width is set to the full screen width in pixels, and the gravity pins the window
            // to the bottom edge.
            lp.width = ScreenUtil.getScreenWidth(getContext());
            dialogWindow.setAttributes(lp);
            onWindowAttributesChanged(lp);
        }
        // Rows are created here, so the list is read when the dialog is first created, not when it
        // is constructed.
        addItemViews(items);
    }

    public void setOnClickListener(ChooseListener listener){
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface ChooseListener{
        void onChoose(String type);
        void onCancel();
    }

    /**
     * add different type collection items's views
     */
    private void addItemViews(List<String> list) {
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_type_container);
        // A null or empty list leaves the container empty, and the dialog shows only its layout.
        if (list != null && list.size() > 0) {
            for (String type : list) {
                View itemView = createItemView(type);
                if (itemView != null) {
                    itemView.setOnClickListener((View view) -> {
                        if (listener != null) {
                            // The string from the list is passed back unchanged, in its original
                            // case.
                            listener.onChoose(type);
                        }
                        // Dismisses on every tap, even when no listener is set.
                        this.dismiss();
                    });
                    container.addView(itemView);
                }
            }
        }
    }

    /**
     * use different type to create the item's views
     * @param type different type(wx,alipay,cash)
     * @return view
     */
    private View createItemView(String type) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Each row is 44 dp tall with a 15 dp gap above it, and its text is centred.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44));
        layoutParams.topMargin = ScreenUtil.dip2px(context,15);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);

        TextView tv = new TextView(context);
        tv.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.typography_f17));
        tv.setCompoundDrawablePadding(ScreenUtil.dip2px(context, 5));
        tv.setGravity(Gravity.CENTER);
        layout.addView(tv);
        
        // equalsIgnoreCase returns false for a null type, so a null entry falls through to the
        // generic branch.
        if (CashCollectionType.PAY_TYPE_WX.getValue().equalsIgnoreCase(type)) { // WX
            layout.setBackgroundResource(R.drawable.selector_green_gray_soild_corner);
            tv.setText(context.getString(R.string.wx_collection));
            Drawable drawable = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_wx_pay);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; otherwise the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable,null,null,null);
        } else if (CashCollectionType.PAY_TYPE_ALIPAY.getValue().equalsIgnoreCase(type)) { // ALIPAY
            layout.setBackgroundResource(R.drawable.selector_blue_gray_soild_corner);
            tv.setText(context.getString(R.string.alipay_collection));
            Drawable drawable = ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_alipay_transparent);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable,null,null,null);
        } else { // other TYPE
            layout.setBackgroundResource(R.drawable.selector_orange_solid_corner_btn);
            // A null type is shown as empty text instead of causing an error.
            tv.setText(type == null ? "" : type);
        }
        return layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the key-down of the back key counts, so onCancel fires once per press and not again
        // on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onCancel();
            }
            this.dismiss();
        }
        // The event still goes to the superclass after the dismiss.
        return super.onKeyDown(keyCode, event);
    }
}
